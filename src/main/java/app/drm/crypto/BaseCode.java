/*
 * Holds the fixed MSL error codes as shared constants, each pairing a readable message with a
 * number and a Category. The constructor is public, so further codes can be built beside the
 * twelve declared here.
 */
package app.drm.crypto;

/** An MSL error: its message, number and category. */
public class BaseCode {
    /**
     * The numbers run from 1 to 12 in declaration order and are distinct, so each constant can be
     * told apart by its code alone.
     */
    public static final BaseCode ENCODING_ERROR = new BaseCode("encoding error", 1, Category.DATA);
    /**
     * Entity authentication and signature failures fall under CERTIFICATE, identity failures under
     * CLIENT, and bad or malformed data under DATA.
     */
    public static final BaseCode ENTITY_AUTH_FAILED = new BaseCode("entity not authorized for the scheme", 2, Category.CERTIFICATE);
    public static final BaseCode ENTITY_SCHEME_NOT_FOUND = new BaseCode("entity authentication scheme not found", 3, Category.CERTIFICATE);
    public static final BaseCode IDENTITY_NOT_FOUND = new BaseCode("identity not found", 4, Category.CLIENT);
    public static final BaseCode MALFORMED_RESPONSE = new BaseCode("malformed response", 5, Category.DATA);
    public static final BaseCode MESSAGE_ID_OUT_OF_RANGE = new BaseCode("message id out of range", 6, Category.DATA);
    public static final BaseCode MISSING_ENTITY_DATA = new BaseCode("entity authentication data missing", 7, Category.DATA);
    public static final BaseCode NEGATIVE_INDEX = new BaseCode("negative internal code", 8, Category.DATA);
    public static final BaseCode NULL_IDENTITY = new BaseCode("identity is null", 9, Category.CLIENT);
    public static final BaseCode RESPONSE_ERROR = new BaseCode("error in response", 10, Category.SERVER);
    public static final BaseCode SIGNING_KEY_MISSING = new BaseCode("signing key missing", 11, Category.SESSION);
    public static final BaseCode VERIFICATION_FAILED = new BaseCode("signature verification failed", 12, Category.CERTIFICATE);

    /**
     * All three fields are final, so a code never changes after it is built.
     */
    public final String message;
    public final int code;
    public final Category category;

    public BaseCode(String message, int code, Category category) {
        this.message = message;
        this.code = code;
        this.category = category;
    }

    public String getMessage() {
        return message;
    }
}
