package com.netflix.msl.client.error;

/** A Widevine key operation of the MSL client failed. */
public class ProvideKeyResponseFailedException extends Exception {
}
