/*
 * Serializes the login mutation's variables into an already open JSON object. writeInput writes
 * credentials, an optional recaptchaResult and profileIconSize, and the class offers no reading
 * path.
 */
package app.graphql.adapters

import app.graphql.operations.NgpLoginMutation as LoginInput
import app.graphql.types.CoroutineDispatchers
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

abstract class LoginInputAdapter : Adapter<LoginInput> {
    companion object {
        fun writeInput(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginInput) {
            writer.name("credentials")
            // The nested adapter shares this class's simple name, so it is reached by its full
            // package path.
            app.graphql.adapters2.LoginInputAdapter.obj().toJson(writer, customScalarAdapters, value.credentials)
            writer.name("recaptchaResult")
            app.graphql.adapters2.ErrorReportAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recaptchaResult)
            writer.name("profileIconSize")
            val profileIconSize: CoroutineDispatchers = value.profileIconSize
            // profileIconSize is required and goes out as its rawValue string.
            writer.value(profileIconSize.rawValue)

        }
    }
}
