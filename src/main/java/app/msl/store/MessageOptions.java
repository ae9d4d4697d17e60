package app.msl.store;

/** The options of the MSL client's messages (MslUtils.buildOptions). */
public class MessageOptions {
}
