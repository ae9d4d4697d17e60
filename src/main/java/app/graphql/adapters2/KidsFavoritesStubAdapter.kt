/*
 * Refuses both directions for KidsFavoritesStub. Reading raises the unsupported-input error, and
 * writing passes the value to InputGuard.reject and then throws. HomeScreenAdapter uses it for
 * pinotKidsFavorites, where only a null value gets through.
 */
package app.graphql.adapters2

import guards.InputGuard
import app.graphql.adapters.AdapterErrors
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters

object KidsFavoritesStubAdapter : Adapter<KidsFavoritesStub> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KidsFavoritesStub {
        throw AdapterErrors.unsupported(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KidsFavoritesStub) {
        InputGuard.reject(value)
        throw NullPointerException()
    }
}
