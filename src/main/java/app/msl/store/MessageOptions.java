package app.msl.store;

/** The options of the MSL client's messages (MslUtils.defaultStatus); DEFAULT is the only one used. */
public class MessageOptions {
    public static final MessageOptions DEFAULT = new MessageOptions();
}
