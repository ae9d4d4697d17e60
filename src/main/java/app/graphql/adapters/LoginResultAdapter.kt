/*
 * Reads a login result whose shape depends on __typename. The type name is read first, and then
 * the same JSON object is read again: by AccountAdapter when the type matches "LoginSuccess", and
 * by ErrorAdapter when it matches "LoginFailure". The reader must support rewinding to the start
 * of the object. On write, the type name and whichever parts are present go into a single object.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql.model.Account
import app.graphql.models.ErrorResult
import yc.Login

object LoginResultAdapter : Adapter<Login> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Login {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without __typename neither branch can be chosen, so parsing fails here with
    // IllegalStateException instead of returning an empty Login.
    check(__typename != null) {
      "__typename was not found"
    }

    // Each matching fragment reads the same object again from the start
    reader.rewind()

    val account: Account? = if (possibleTypes("LoginSuccess").evaluate(
        customScalarAdapters.variables(), __typename))
        AccountAdapter.fromJson(reader, customScalarAdapters) else {
          null
    }

    reader.rewind()

    // For example, a __typename of "LoginFailure" leaves account null, and only ErrorAdapter reads
    // the object.
    val error: ErrorResult? = if (possibleTypes("LoginFailure").evaluate(
        customScalarAdapters.variables(), __typename)) ErrorAdapter.fromJson(reader,
        customScalarAdapters) else null

    return Login(
      typename = __typename,
      account = account,
      error = error)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Login,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The account and error fields are written flat into the current object next to __typename,
    // not under their own keys.
    if (value.account != null) {
      AccountAdapter.toJson(writer, customScalarAdapters, value.account)
    }
    if (value.error != null) {
      ErrorAdapter.toJson(writer, customScalarAdapters, value.error)
    }
  }
}
