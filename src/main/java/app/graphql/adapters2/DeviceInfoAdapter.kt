/*
 * Serializes eight optional device parameters into a JSON request object, one field at a time.
 * Each field is an Optional. Absent fields are skipped entirely; present ones are written as a
 * name followed by a value, and the nullable scalar adapters let a null through. The order of keys
 * in the output follows the order of the checks below, and reading the type throws.
 */
package app.graphql.adapters2

import app.graphql.adapters.AdapterErrors
import app.graphql.types.NgpAndroidSdkConfigParams
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DeviceInfoAdapter : Adapter<NgpAndroidSdkConfigParams> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpAndroidSdkConfigParams = throw AdapterErrors.createError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    /**
     * Example: memoryInMB = Present(4096), manufacturer = Present(null) and all other fields
     * Absent produces "memoryInMB":4096,"manufacturer":null inside the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAndroidSdkConfigParams) {
        if (value.memoryInMB is Optional.Present) {
            writer.name("memoryInMB")
            // writer.name must come before every value, because each member of a JSON object is a
            // key followed by its value; memoryInMB and osApi use the Int adapter and all other
            // fields the String one.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.memoryInMB as Optional.Present)
        }
        if (value.manufacturer is Optional.Present) {
            writer.name("manufacturer")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.manufacturer as Optional.Present)
        }
        if (value.modelName is Optional.Present) {
            writer.name("modelName")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.modelName as Optional.Present)
        }
        if (value.osApi is Optional.Present) {
            writer.name("osApi")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.osApi as Optional.Present)
        }
        if (value.chipset is Optional.Present) {
            writer.name("chipset")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.chipset as Optional.Present)
        }
        if (value.chipsetHardware is Optional.Present) {
            writer.name("chipsetHardware")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.chipsetHardware as Optional.Present)
        }
        if (value.formFactor is Optional.Present) {
            writer.name("formFactor")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.formFactor as Optional.Present)
        }
        if (value.nrdpDeviceModel is Optional.Present) {
            writer.name("nrdpDeviceModel")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.nrdpDeviceModel as Optional.Present)
        }
    }
}
