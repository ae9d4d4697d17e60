package app.msl.store;

import encoding.MessageCodecImpl;

/** The MSL client's message state, kept in memory; it also gives the client's encoder factory. */
public class MemoryStore extends MessageCodecImpl implements MessageStore {
}
