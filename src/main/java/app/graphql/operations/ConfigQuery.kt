/*
 * Describes the Config query for the Apollo runtime: a fixed document with no variables whose
 * single root field, value, is decoded into a ValueHolder2 by ValueHolderAdapter.
 */
package app.graphql.operations

import app.graphql.adapters.ValueHolderAdapter
import app.graphql.model.ValueHolder2
import app.graphql.types.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8
import app.graphql.types.String as StringScalar

/** The account's config value (`ConfigFetcher`): no variables, one root field `value`, read by the unused `ValueHolderAdapter`. */
class ConfigQuery : Query<ValueHolder2> {
    /**
     * The id is the hex SHA-256 of the document text, so any edit to OPERATION_DOCUMENT, even to
     * its whitespace, gives a different id.
     */
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Empty because the document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    override fun adapter(): Adapter<ValueHolder2> = ValueHolderAdapter.obj()

    override fun rootField(): CompiledField = rootField(QueryType.schemaType, "value", StringScalar.type)

    companion object {
        const val OPERATION_NAME = "Config"
        const val OPERATION_DOCUMENT = "query Config { value }"
    }
}
