/*
 * Converts Achievement3 objects to and from JSON, reading the two known fields in whatever order
 * they arrive and writing them back in a fixed order. fromJson fills local variables until
 * selectName returns an index outside FIELD_NAMES, then builds the object. toJson delegates to
 * writeValue, which writes the names and values but no enclosing braces, so the caller must open
 * and close the object.
 */
package app.graphql.adapters

import app.graphql.model.Achievement3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AchievementMessageAdapter2: Adapter<Achievement3> {

    private val FIELD_NAMES = listOf("achievementName","message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Achievement3 {
        var achievementName: String? = null
        var message:String? = null


        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // achievementName is required: if its key never appeared, the !! throws a
        // NullPointerException, while a missing message simply stays null.
        return Achievement3(achievementName=achievementName!!,message=message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Achievement3) {
        writeValue(writer,customScalarAdapters,value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Achievement3) {
        writer.name("achievementName")
        StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

}
