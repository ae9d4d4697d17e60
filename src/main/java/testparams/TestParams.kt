package testparams

import android.content.Context

/** Made first at the SDK's start (TestParamsInitializer), from the host's context. */
class TestParams(val context: Context)
