package mslclient;

/** The MSL client a message header is built for (MslClientBase). */
public interface MslIdentity {
}
