/*
 * Converts Access to and from JSON with three fields: an optional expiration number, an optional
 * renewed token object and a required limits object. fromJson fills one local for each index that
 * selectName reports and then requires limits. toJson writes all three fields in list order and
 * hands the nested objects to TokenAdapter2 and NgpLimitsResultAdapter.
 */
package app.graphql.adapters

import app.graphql.model.Access
import app.graphql.data.Limits
import model.RenewedAccessToken
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PlayerLimitsAdapter : Adapter<Access> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpTokenExpirationEpoch", "renewedAccessToken",
            "limits")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Access {
        var ngpTokenExpirationEpoch: Double? = null
        var renewedAccessToken: RenewedAccessToken? = null
        var limits: Limits? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ngpTokenExpirationEpoch = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                // The token object is read through an unbuffered obj() and may be JSON null.
                1 -> renewedAccessToken = TokenAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                // This field is not wrapped in nullable(), so limits is read as an object and
                // never as JSON null.
                2 -> limits = NgpLimitsResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the response leaves out limits, the loop ends with it still null and limits!! throws
        // a NullPointerException.
        return Access(
            ngpTokenExpirationEpoch = ngpTokenExpirationEpoch,
            renewedAccessToken = renewedAccessToken,
            limits = limits!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Access) {
        writer.name("ngpTokenExpirationEpoch")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ngpTokenExpirationEpoch)
        writer.name("renewedAccessToken")
        // A null token is written as JSON null rather than left out.
        TokenAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.renewedAccessToken)
        writer.name("limits")
        NgpLimitsResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.limits)
    }
}
