package net;

/** The SDK's connection, as the MSL client checks it on a server's disconnect. */
public interface ConnectionHandle {
}
