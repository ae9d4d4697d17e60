/*
 * Reads and writes the result of rejecting an invitation, which can come as one of three typed
 * shapes told apart by __typename. fromJson scans for __typename, then tries each type in turn,
 * rewinding before each so the matching adapter reads the whole object from its start. The model
 * keeps the typename and one nullable slot per shape. toJson writes __typename and then the fields
 * of whichever slots are set into the same object.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql.model.Description7
import models.InvitationNotFoundError
import models.RejectInvitationData
import models.RejectInvitationSuccess

@StabilityInferred(parameters = 0)
object RejectInvitationDataAdapter : Adapter<RejectInvitationData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectInvitationData {
        var typename: String? = null
        while (true)  {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A result without __typename cannot be matched to any shape, so checkNotNull throws an
        // IllegalStateException.
        checkNotNull(typename) {
            "__typename was not found"
        }

        // Each possible type reads the object again from the start
        reader.rewind()
        // Each possibleTypes check names a single distinct type, so for one typename at most one
        // of the three slots is filled. An unknown typename leaves all three null.
        var rejectInvitationSuccess: RejectInvitationSuccess? = null
        if (possibleTypes("NGPFriendship_RejectInvitationSuccess").evaluate(customScalarAdapters.variables(), typename)) {
            rejectInvitationSuccess = RejectInvitationSuccessAdapter.fromJson(reader, customScalarAdapters)
        }

        // This returns to the start whether or not the previous adapter ran, so each check sees
        // the same input.
        reader.rewind()
        var invitationNotFoundError: InvitationNotFoundError? = null
        if (possibleTypes("NGPFriendship_InvitationNotFoundError").evaluate(customScalarAdapters.variables(), typename)) {
            invitationNotFoundError = InvitationNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        var rejectInvitationError: Description7? = null
        // Example: a typename of NGPFriendship_RejectInvitationError sets only
        // rejectInvitationError, which DescriptionAdapter9 parses.
        if (possibleTypes("NGPFriendship_RejectInvitationError").evaluate(customScalarAdapters.variables(), typename)) {
            rejectInvitationError = DescriptionAdapter9.fromJson(reader, customScalarAdapters)
        }

        return RejectInvitationData(
            typename = typename,
            rejectInvitationSuccess = rejectInvitationSuccess,
            invitationNotFoundError = invitationNotFoundError,
            rejectInvitationError = rejectInvitationError
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RejectInvitationData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No field name is written before the nested adapter, so its fields land beside __typename
        // in the same object.
        if (value.rejectInvitationSuccess != null) {
            RejectInvitationSuccessAdapter.toJson(writer, customScalarAdapters, value.rejectInvitationSuccess)
        }
        if (value.invitationNotFoundError != null) {
            InvitationNotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.invitationNotFoundError)
        }
        if (value.rejectInvitationError != null) {
            DescriptionAdapter9.toJson(writer, customScalarAdapters, value.rejectInvitationError)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
