/*
 * Checks the suggest-handle and set-handle operations. It checks the variables they send and reads
 * each outcome, from a suggestion, a throttle message, a saved handle or a moderation refusal with
 * its alert dialog, through the branch that matches __typename.
 */
package app.graphql.operations

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Gamer-handle operations as the client sends them and reads their outcomes back. */
class HandleOperationsTest {
    @Test
    fun suggestedHandleOrThrottled() {
        // prefetch goes out as a plain boolean variable.
        val suggest = SuggestHandleOperation(prefetch = true)
        assertEquals("""{"prefetch":true}""", variablesOf(suggest))
        val offered = dataOf(suggest, """{"ngpPlayer_suggestHandle":{"__typename":"NGPPlayer_SuggestedHandle","handle":"Fox42","nextAvailableAfterMillis":500}}""")
        // The result union is reached through the suggestedHandleResult() accessor, not a
        // property.
        assertEquals("Fox42", offered.suggestedHandleResult().suggestedHandle!!.handle)
        assertEquals(500, offered.suggestedHandleResult().suggestedHandle!!.nextAvailableAfterMillis)

        val throttled = dataOf(suggest, """{"ngpPlayer_suggestHandle":{"__typename":"NGPPlayer_SuggestHandleThottledError","message":"later"}}""")
        // The throttle message sits on the errors branch, and no suggestion is returned.
        assertEquals("later", throttled.suggestedHandleResult().errors!!.message)
        assertNull(throttled.suggestedHandleResult().suggestedHandle)
    }

    @Test
    fun setHandleSavedOrRefusedWithAnAlert() {
        val set = SetHandleMutation("Fox42")
        assertEquals("""{"handle":"Fox42"}""", variablesOf(set))
        // On success the saved handle carries the full handle string, suffix included.
        val saved = dataOf(set, """{"upiSetHandle":{"__typename":"UPISetHandleSuccess","handle":{"__typename":"UPIHandle","fullHandle":"Fox42#7"}}}""").upiSetHandle!!
        assertEquals("Fox42#7", saved.onSuccess!!.handle!!.fullHandle)
        assertNull(saved.onModerationError)

        // A moderation refusal carries an alert dialog with a title, a message, an error code and
        // a button label.
        val refused = dataOf(set, """{"upiSetHandle":{"__typename":"UPIHandleModerationError","alert":{"__typename":"AlertDialog",""" +
            """"title":{"text":"Not allowed"},"message":{"text":"Pick another"},"errorCode":"-201","button":{"label":{"text":"OK"}}}}}""").upiSetHandle!!
        // The dialog fields are read through its fields wrapper, and each text through
        // textFields().
        val alert = refused.onModerationError!!.alert!!.fields
        assertEquals("Not allowed", alert.title!!.textFields().text)
        assertEquals("-201", alert.errorCode)
        assertEquals("OK", alert.button!!.label()!!.textFields().text)
        assertNull(refused.onSuccess)
        // Only the moderation branch is filled, so the validation error is null too.
        assertNull(refused.onValidationError)
    }
}
