/*
 * Converts an Account between GraphQL response JSON and the model, reading and writing one
 * required "account" object through TypedValueAdapter; toJson and writeValue produce the same
 * output.
 */
package app.graphql.adapters

import app.graphql.model.Account
import app.graphql.model.TypedValue2
import com.apollographql.apollo3.api.obj

@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
object AccountAdapter : com.apollographql.apollo3.api.Adapter<Account> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "account"
  )

  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): Account {
    var account: TypedValue2? = null

    while (true) {
      // selectName yields the position of the matched name in RESPONSE_NAMES, so branch 0 is
      // "account"; any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> account = TypedValueAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The !! throws a NullPointerException when no "account" field was read, because the variable
    // is still null after the loop.
    return Account(account = account!!)
  }

  fun writeValue(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: Account) {
    writer.name("account")
    TypedValueAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: Account) {
    writeValue(writer, customScalarAdapters, value)
  }
}
