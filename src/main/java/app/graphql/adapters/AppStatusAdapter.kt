/*
 * Maps an app status object with three optional fields, status, activeAt and app, to and from
 * AppStatus, each through its own adapter wrapped in nullable().
 */
package app.graphql.adapters

import app.graphql.adapters2.AppStatusValueAdapter
import app.graphql.models.AppStatus
import models.AppInfo as ItemTitle
import app.graphql.types.AppStatusValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AppStatusAdapter : Adapter<AppStatus> {
    private val RESPONSE_NAMES = listOf("status", "activeAt", "app")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppStatus {
        var _status: AppStatusValue? = null
        var _activeAt: Any? = null
        var _app: ItemTitle? = null

        // Fields may arrive in any order; selectName returns each one's index in RESPONSE_NAMES (0
        // status, 1 activeAt, 2 app) and -1 ends the loop, so an absent field is left null just
        // like an explicit JSON null.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _status = AppStatusValueAdapter.nullable().fromJson(reader, customScalarAdapters)
                // activeAt is kept as the untyped value NullableAnyAdapter reads, with no
                // conversion to a date or number type.
                1 -> _activeAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> _app = ItemTitleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AppStatus(status = _status, activeAt = _activeAt, app = _app)
    }

    /**
     * All three names are written every time, so a null model field becomes an explicit JSON null
     * rather than being omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppStatus) {
        writer.name("status")
        AppStatusValueAdapter.nullable().toJson(writer, customScalarAdapters, value.status)

        writer.name("activeAt")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.activeAt)

        writer.name("app")
        ItemTitleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.app)
    }
}
