/*
 * Checks the login input adapter's handling of an optional field and the status enum adapter's
 * fallback for values it does not know.
 */
package app.graphql.adapters2

import app.graphql.types.AppStatusValue
import app.graphql.types.LoginCredentials
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.buildJsonString
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class InputAndEnumAdaptersTest {
    @Test
    fun loginInputWritesTheCredentialsAndLeavesAnAbsentCountryOut() {
        // Optional.Absent leaves countryCode out of the object entirely.
        val absent = write(LoginCredentials("a@b.c", "pw", Optional.Absent))
        assertEquals("{\"userLoginId\":\"a@b.c\",\"password\":\"pw\"}", absent)
        // Optional.Present(null) writes the key with an explicit JSON null, which is distinct from
        // leaving it out.
        val explicitNull = write(LoginCredentials("a@b.c", "pw", Optional.Present(null)))
        assertEquals("{\"userLoginId\":\"a@b.c\",\"password\":\"pw\",\"countryCode\":null}", explicitNull)
    }

    @Test
    fun statusEnumMapsAKnownValueAndAnUnknownOne() {
        assertEquals(AppStatusValue.ONLINE, read("\"ONLINE\""))
        // An unknown enum string maps to UNKNOWN__ instead of throwing.
        assertEquals(AppStatusValue.UNKNOWN__, read("\"SOMETHING_NEW\""))
    }

    /**
     * buildJsonString gathers what the adapter writes into one String.
     */
    private fun write(credentials: LoginCredentials) =
        buildJsonString { LoginInputAdapter.obj().toJson(this, CustomScalarAdapters.Empty, credentials) }

    /**
     * An enum adapter reads a bare JSON string, so it is used directly without obj().
     */
    private fun read(json: String) =
        AppStatusValueAdapter.fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)
}
