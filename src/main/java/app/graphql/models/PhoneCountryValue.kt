/*
 * Country entry holding an optional phone prefix, a non-null code and an optional WrappedValue
 * name.
 */
package app.graphql.models

import app.graphql.model.WrappedValue

data class PhoneCountryValue(val phoneCodePrefix: String?, val code: String, val name: WrappedValue?)
