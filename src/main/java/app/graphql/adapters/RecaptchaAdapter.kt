/*
 * Reads and writes the reCAPTCHA configuration object field by field. fromJson collects the two
 * values in whatever order the fields arrive, and toJson writes them in a fixed order: siteKey,
 * then timeoutMs.
 */
package app.graphql.adapters

import app.graphql.model.RecaptchaConfig
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** The sign-in form's reCAPTCHA site key and its timeout; both are required when the configuration is present. */
object RecaptchaAdapter : Adapter<RecaptchaConfig> {
    /**
     * The position of each name is the index selectName returns, so 0 must stay siteKey and 1
     * timeoutMs to match the when branches below.
     */
    private val RESPONSE_NAMES = listOf("siteKey", "timeoutMs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecaptchaConfig {
        var siteKey: String? = null
        var timeoutMs: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> siteKey = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> timeoutMs = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A field absent from the object leaves its variable null, and the !! then throws a
        // NullPointerException instead of building a partial config.
        return RecaptchaConfig(siteKey!!, timeoutMs!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecaptchaConfig) {
        writer.name("siteKey")
        StringAdapter.toJson(writer, customScalarAdapters, value.siteKey)
        writer.name("timeoutMs")
        IntAdapter.toJson(writer, customScalarAdapters, value.timeoutMs)
    }
}
