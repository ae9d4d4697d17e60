// Stand-in (see Recaptcha.java): the action that a reCAPTCHA token is asked for.
package com.google.android.gms.recaptcha;

public final class RecaptchaAction {
    private final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
