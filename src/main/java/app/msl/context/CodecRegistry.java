package app.msl.context;

/** The MSL client's text codec. */
public final class CodecRegistry {
    public static final Object codec = new StringCodec();

    private CodecRegistry() {
    }
}
