package codecs;

/** The codecs the MSL client uses. */
public final class Codecs {
    public static final Object BASE64 = new Base64Codec();
}
