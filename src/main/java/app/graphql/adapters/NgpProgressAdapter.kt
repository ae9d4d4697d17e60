/*
 * Wraps one optional progress slot, stored under the ngpProgress_slot key, and parses it with
 * ProgressSlotAdapter into an NgpProgress. Reading ends at the first key index other than 0.
 * Writing always emits the key, with JSON null when progressSlot is null.
 */
package app.graphql.adapters

import app.graphql.model.NgpProgress
import app.graphql.model.ProgressSlot
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NgpProgressAdapter : Adapter<NgpProgress> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProgress {
		var _progressSlot: ProgressSlot? = null
		while(true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// obj(true) buffers the nested object so ProgressSlotAdapter may rewind within it.
				// A missing key leaves progressSlot null.
				0 -> 	_progressSlot = ProgressSlotAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		return NgpProgress(
			progressSlot = _progressSlot
		)
	}

	fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgress) {
		writer.name("ngpProgress_slot")
		// The obj wrapper writes the nested object's braces around ProgressSlotAdapter's pairs,
		// and nullable writes JSON null instead when progressSlot is null.
		ProgressSlotAdapter.obj(true).nullable()
				.toJson(writer, customScalarAdapters, value.progressSlot)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpProgress) {
		writeValue(writer, customScalarAdapters, value)
	}

  /**
   * This JSON key differs from the Kotlin property progressSlot, so renaming it means changing it
   * both here and in writeValue.
   */
  private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_slot")
}
