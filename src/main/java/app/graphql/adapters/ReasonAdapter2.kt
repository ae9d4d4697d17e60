/*
 * Reads and writes a profile-switch failure: a required reason enum plus an optional localized
 * string object. Reading fills locals as their names come up, in any order, and builds the result
 * when no listed name remains. Writing always emits reason, then localizedString.
 */
package app.graphql.adapters

import app.graphql.model.LocalizedString2
import app.graphql.models.ProfileSwitchFailure
import app.graphql.types.ErrorType2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ReasonAdapter2 : Adapter<ProfileSwitchFailure> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchFailure {
        var reason: ErrorType2? = null
        var localizedString: LocalizedString2? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // The raw string goes through ErrorType2.fromValue into a nullable local; if
                    // that yields null, the reason!! below throws.
                    val var_reason: ErrorType2? = ErrorType2.fromValue(NonNullStringReader.readNonNullString(
                        reader, 
                        "reader", 
                        customScalarAdapters, 
                        "customScalarAdapters"
                    ))
                    reason = var_reason
                }
                1 -> {
                    // obj() opens and closes the nested object around ValueAdapter4, and
                    // nullable() turns a JSON null into a null localizedString.
                    val var_localizedString: LocalizedString2? = ValueAdapter4.obj().nullable(
                    ).fromJson(reader, customScalarAdapters)  as LocalizedString2?
                    localizedString = var_localizedString
                }
                else -> {
                    // A response without reason throws NullPointerException here, while a missing
                    // localizedString only leaves it null.
                    return ProfileSwitchFailure(
                        reason!!, localizedString
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProfileSwitchFailure
    ) {
        
        writer.name("reason")
        val var_reason: ErrorType2 = value.reason
        // The enum is written back as its rawValue string, the form fromValue reads.
        writer.value(var_reason.rawValue)
        writer.name("localizedString")
        ValueAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
        
    }

    private val RESPONSE_NAMES = listOf<String>("reason", 
        "localizedString")
}
