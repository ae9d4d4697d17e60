// Stand-in for Google Play services' reCAPTCHA client, which no package registry serves: the members that the
// sign-in screen calls. There is no reCAPTCHA service here, so a client can't be set up: init fails.
package com.google.android.gms.recaptcha;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static RecaptchaClient getClient(Activity activity) {
        return new RecaptchaClient();
    }

    /** The client: init with a site key gives a handle, execute on it gives a token, close frees it. */
    public static final class RecaptchaClient {
        public Task<RecaptchaHandle> init(String siteKey) {
            return Tasks.forException(new IllegalStateException("reCAPTCHA is not available on this device"));
        }

        public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) {
            return Tasks.forException(new IllegalStateException("reCAPTCHA is not available on this device"));
        }

        public Task<Boolean> close(RecaptchaHandle handle) {
            return Tasks.forResult(true);
        }
    }
}
