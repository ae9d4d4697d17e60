package app.drm.crypto;

/** The kind of an MSL error, as the server's error header gives it by code. */
public enum Category {
    DEFAULT(0), GENERAL(1), SERVER(2), SESSION(3), CERTIFICATE(4), DATA(5), LICENSE(6), CLIENT(7),
    REAUTH_REQUIRED(8), LOGOUT_REQUIRED(9);

    private final int code;

    Category(int code) {
        this.code = code;
    }

    public int getValue() {
        return code;
    }

    public int code() {
        return code;
    }

    public static Category fromCode(int code) {
        for (Category c : values()) {
            if (c.code == code) return c;
        }
        throw new IllegalArgumentException("unknown MSL error category " + code);
    }
}
