package com.netflix.mediaclient.service.deviceauth.esn;

/** The device's Widevine plug-in gives no identity. */
public class WidevinePluginBadStateException extends Exception {
}
