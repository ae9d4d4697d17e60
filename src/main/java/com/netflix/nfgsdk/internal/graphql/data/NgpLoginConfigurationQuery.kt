/*
 * Describes one GraphQL query without variables for the Apollo runtime: its text, name, id,
 * response adapter and compiled selections. The runtime writes no variables and parses the
 * response into Data through the login-configuration adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data

import app.graphql.adapters.LoginConfigurationDataAdapter
import app.graphql.model.LoginConfigData
import app.graphql.models.PhoneCountryValue
import app.graphql.operations.rootField
import app.graphql.types.QueryType
import app.graphql2.NgpLoginConfigSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import okio.ByteString.Companion.encodeUtf8

/** The sign-in form's configuration (flow key, reCAPTCHA site key and timeout, field rules) and the phone countries. */
class NgpLoginConfigurationQuery : Query<NgpLoginConfigurationQuery.Data> {
    /**
     * The id is the hex SHA-256 of the document text, so any change to OPERATION_DOCUMENT, even
     * whitespace, gives a new id.
     */
    override fun id(): String = OPERATION_DOCUMENT.encodeUtf8().sha256().hex()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Left empty because the document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

    override fun adapter(): Adapter<Data> = LoginConfigurationDataAdapter.obj()

    /**
     * Selections for the root Query type, which the runtime uses to read the response.
     */
    override fun rootField(): CompiledField = rootField(QueryType.schemaType, NgpLoginConfigSelections.selections)

    data class Data(val loginConfig: LoginConfigData?, val countries: List<PhoneCountryValue>?) : Query.Data

    companion object {
        const val OPERATION_NAME = "NgpLoginConfiguration"
        /**
         * Must stay in step with NgpLoginConfigSelections and the adapter, since all three
         * describe the same fields.
         */
        const val OPERATION_DOCUMENT = "query NgpLoginConfiguration { ngpLoginConfiguration { flowKey " +
            "recaptchaConfiguration { siteKey timeoutMs } userLoginId { minLength maxLength validationPattern } " +
            "password { minLength maxLength validationPattern } } countries { phoneCodePrefix code name { value } } }"
    }
}
