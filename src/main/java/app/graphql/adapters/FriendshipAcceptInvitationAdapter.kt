/*
 * Reads and writes the result of an accept-invitation mutation, whose concrete type is known only
 * from __typename. fromJson first scans for __typename. It then rewinds and lets each of three
 * fragment adapters read the same object when the typename matches that fragment's single possible
 * type, so a given typename fills at most one result. toJson writes the typename and then the
 * fields of whichever results are set.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.*
import yc.AcceptInvitationData

@StabilityInferred(parameters = 0)
internal object FriendshipAcceptInvitationAdapter : Adapter<AcceptInvitationData> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptInvitationData {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response without __typename cannot be matched to any fragment, so reading fails here with
    // an IllegalStateException carrying this message.
    check(typename != null) {
      "__typename was not found"
    }

    // Each fragment matching the typename is read again from the start of the object
    reader.rewind()
    // For example, typename "NGPFriendship_AcceptInvitationSuccess" makes only this branch read
    // through SenderIdAdapter, and the other two results stay null. A typename outside all three
    // checks leaves every result null.
    val acceptInvitationSuccess = if
        (possibleTypes("NGPFriendship_AcceptInvitationSuccess").evaluate(customScalarAdapters.variables(),
            typename)) {
      SenderIdAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    // Rewinding again before each check is needed because the previous adapter may already have
    // moved the reader past fields this one reads.
    reader.rewind()
    val invitationNotFound = if
        (possibleTypes("NGPFriendship_InvitationNotFoundError").evaluate(customScalarAdapters.variables(),
            typename)) {
      InvitationNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    reader.rewind()
    val acceptError = if
        (possibleTypes("NGPFriendship_AcceptInvitationError").evaluate(customScalarAdapters.variables(),
            typename)) {
      AcceptInvitationErrorAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }
    // typename is non-null here because of the check above, and at most one of the three results
    // is expected to be set.
    return AcceptInvitationData(
        typename = typename,
        acceptInvitationSuccess = acceptInvitationSuccess,
        invitationNotFound = invitationNotFound,
        acceptError = acceptError
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AcceptInvitationData,
  ) {
    // __typename is always written first, ahead of any result's fields.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    // No enclosing name is written before the results, so each set result writes its fields into
    // the same object as __typename.
    if (value.acceptInvitationSuccess != null) {
      SenderIdAdapter.toJson(writer, customScalarAdapters, value.acceptInvitationSuccess)
    }
    if (value.invitationNotFound != null) {
      InvitationNotFoundErrorAdapter.toJson(writer, customScalarAdapters,
          value.invitationNotFound)
    }
    if (value.acceptError != null) {
      AcceptInvitationErrorAdapter.toJson(writer, customScalarAdapters, value.acceptError)
    }
  }
}
