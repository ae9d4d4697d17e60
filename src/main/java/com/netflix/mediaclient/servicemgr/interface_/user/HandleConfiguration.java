package com.netflix.mediaclient.servicemgr.interface_.user;

/** Whether a profile must have a player handle. */
public interface HandleConfiguration {
    boolean isHandleRequired();
}
