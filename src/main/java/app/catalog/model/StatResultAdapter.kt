/*
 * Decodes a stat submission result, whose concrete type is named by __typename, into a StatOutcome
 * and fills at most one of three type-specific parts. The typename is read first. The object is
 * then reread from its start for each candidate type, and only the adapter whose type matches
 * runs. toJson writes __typename followed by the fields of whichever parts are set, all in the
 * same object.
 */
package app.catalog.model

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object StatResultAdapter : Adapter<StatOutcome> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatOutcome {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    check(typename != null) {
      "__typename was not found"
    }

    // Each possible result type is read again from the start of the object
    reader.rewind()
    // For example, the typename NGPStat_UnknownStatDefinitionError makes this check and the
    // archived check false, so only onNGPStat_UnknownStatDefinitionError is set. An unlisted
    // typename leaves all three null.
    val submitSuccess =
        if (possibleTypes("NGPStat_SubmitStatValueAsIntSuccess")
                .evaluate(customScalarAdapters.variables(), typename)
        ) {
          StatAdapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        }

    // This rewind is needed even when the previous branch did not read, since a branch that did
    // read leaves the reader at the end of the object.
    reader.rewind()
    val unknownStatError =
        if (possibleTypes("NGPStat_UnknownStatDefinitionError")
                .evaluate(customScalarAdapters.variables(), typename)
        ) {
          UnknownStatErrorAdapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        }

    reader.rewind()
    val archivedStatError =
        if (possibleTypes("NGPStat_ArchivedStatDefinitionError")
                .evaluate(customScalarAdapters.variables(), typename)
        ) {
          ArchivedStatErrorAdapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        }

    return StatOutcome(
      __typename = typename,
      onNGPStat_SubmitStatValueAsIntSuccess = submitSuccess,
      onNGPStat_UnknownStatDefinitionError = unknownStatError,
      onNGPStat_ArchivedStatDefinitionError = archivedStatError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatOutcome) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Null parts are skipped, so an outcome of an unlisted type writes only __typename.
    if (value.onNGPStat_SubmitStatValueAsIntSuccess != null) {
      StatAdapter.toJson(writer, customScalarAdapters, value.onNGPStat_SubmitStatValueAsIntSuccess)
    }
    if (value.onNGPStat_UnknownStatDefinitionError != null) {
      UnknownStatErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPStat_UnknownStatDefinitionError)
    }
    if (value.onNGPStat_ArchivedStatDefinitionError != null) {
      ArchivedStatErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPStat_ArchivedStatDefinitionError)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )
}
