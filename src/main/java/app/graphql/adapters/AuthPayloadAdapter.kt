/*
 * Converts an auth payload between JSON and AuthPayload. fromJson walks the object's fields by
 * name, hands each nested object to its own adapter, and builds the result once the fields run
 * out. toJson writes the same three fields back in a fixed order. The access token and profile are
 * required, while the authenticated user may be null.
 */
package app.graphql.adapters

import app.graphql.model.AccessTokenData
import app.graphql.data.AuthPayload
import yc.AuthenticatedUserData
import app.graphql.data.ProfileData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * [Adapter] for the access token, profile and optional authenticated user of an [AuthPayload].
 */
internal object AuthPayloadAdapter : Adapter<AuthPayload> {

    /**
     * The order matters: selectName returns an index into this list, and the when branches in
     * fromJson match it by position.
     */
    private val FIELD_NAMES = listOf("accessToken", "ngpProfile", "ngpAuthenticatedUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthPayload {
        var accessToken: AccessTokenData? = null
        var ngpProfile: ProfileData? = null
        var ngpAuthenticatedUser: AuthenticatedUserData? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> accessToken = TokenAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> ngpProfile = ProfileDataAdapter.obj().fromJson(reader, customScalarAdapters)
                // Only this field goes through nullable(), so a JSON null here is stored as null.
                2 -> ngpAuthenticatedUser = IdRecordAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If accessToken or ngpProfile never appeared in the object, the !! throws a
        // NullPointerException. A missing authenticated user just stays null.
        return AuthPayload(
            accessToken = accessToken!!,
            ngpProfile = ngpProfile!!,
            ngpAuthenticatedUser = ngpAuthenticatedUser,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthPayload) {
        writer.name("accessToken")
        TokenAdapter.obj().toJson(writer, customScalarAdapters, value.accessToken)
        writer.name("ngpProfile")
        ProfileDataAdapter.obj().toJson(writer, customScalarAdapters, value.ngpProfile)
        writer.name("ngpAuthenticatedUser")
        IdRecordAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpAuthenticatedUser)
    }
}
