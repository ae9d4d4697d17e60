/*
 * Converts LoginConfigData to and from JSON: a required flowKey string, a nullable RecaptchaConfig
 * object and two nullable objects for userLoginId and password. fromJson fills local variables as
 * selectName matches each key, stops at the first index outside FIELD_NAMES, then builds the
 * result. writeValue emits all four keys in list order and writes JSON null for absent objects.
 */
package app.graphql.adapters

import app.graphql.model.LoginConfigData
import app.graphql.models.Password
import app.graphql.model.RecaptchaConfig
import app.graphql.models.Password as UserLoginId
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LoginInputAdapter2 : Adapter<LoginConfigData> {

    private val FIELD_NAMES = listOf("flowKey", "recaptchaConfiguration", "userLoginId", "password")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginConfigData {
        var flowKey: String? = null
        var recaptchaConfiguration: RecaptchaConfig? = null
        // UserLoginId is an import alias of Password, so both login fields share one type.
        var userLoginId: UserLoginId? = null
        var password: Password? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> recaptchaConfiguration =
                    RecaptchaAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                // userLoginId and password are both read through ValidationRulesAdapter, which
                // fits their shared type.
                2 -> userLoginId =
                    ValidationRulesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                3 -> password =
                    ValidationRulesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // flowKey!! throws a NullPointerException when that key was absent, while the three object
        // fields may stay null.
        return LoginConfigData(
            flowKey = flowKey!!,
            recaptchaConfiguration = recaptchaConfiguration,
            userLoginId=userLoginId,
            password=password
        )
    }

    override fun toJson(writer: JsonWriter,
                        customScalarAdapters: CustomScalarAdapters,
                        value: LoginConfigData) {
                            writeValue(writer,customScalarAdapters,value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginConfigData) {
        writer.name("flowKey")
        StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
        writer.name("recaptchaConfiguration")
        // nullable() writes JSON null for a null recaptchaConfiguration instead of calling
        // RecaptchaAdapter.
        RecaptchaAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recaptchaConfiguration)
        writer.name("userLoginId")
        ValidationRulesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userLoginId)
        writer.name("password")
        ValidationRulesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.password)
    }

}
