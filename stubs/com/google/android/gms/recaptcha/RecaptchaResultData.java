// Stand-in (see Recaptcha.java): the token that a reCAPTCHA execute gives.
package com.google.android.gms.recaptcha;

public final class RecaptchaResultData {
    private final String tokenResult;

    public RecaptchaResultData(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }
}
