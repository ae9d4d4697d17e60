// Stand-in (see Recaptcha.java): a set-up reCAPTCHA client for one site key.
package com.google.android.gms.recaptcha;

public final class RecaptchaHandle {
    private final String siteKey;

    public RecaptchaHandle(String siteKey) {
        this.siteKey = siteKey;
    }

    public String getSiteKey() {
        return siteKey;
    }
}
