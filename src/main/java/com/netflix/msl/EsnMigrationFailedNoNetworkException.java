package com.netflix.msl;

/** The ESN migration needs the server and the device is offline. */
public class EsnMigrationFailedNoNetworkException extends Exception {
}
