package encoding;

/** The encoder format an MSL object is written in; DEFAULT is the only one used. */
public final class MessageOptions {
    public static final MessageOptions DEFAULT = new MessageOptions();

    private MessageOptions() {
    }
}
