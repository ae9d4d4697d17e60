package com.netflix.mediaclient.service;

/** A part of the platform that the SDK creates, registers and starts. */
public interface Agent {
    String getAgentName();

    boolean isReady();
}
