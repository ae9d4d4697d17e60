/*
 * Checks the save-language, reset-language and mark-as-read mutations. It checks the variables
 * each sends and the outcomes read back per branch. The language results use accessor functions,
 * the reset result uses properties, and the mark-as-read results come as one list entry per input.
 */
package app.graphql.operations

import app.graphql.types.AchievementReadInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The save-language and mark-achievements-read mutations as sent, and their outcomes read back by branch. */
class LanguageAndReadReceiptTest {
    @Test
    fun savedLanguageOrItsRefusal() {
        // The language tag is sent unchanged as preferredLanguage.
        val save = SetPreferredLanguageMutation("fr-CA")
        assertEquals("""{"preferredLanguage":"fr-CA"}""", variablesOf(save))
        val saved = dataOf(save, """{"ngpPlayer_savePreferredLanguage":{"__typename":"NGPPlayer_SavePreferredLanguageSuccess","preferredLanguageForGame":"fr-CA"}}""")
        // The saved language is read from preferredLanguageForGame through the language()
        // accessor.
        assertEquals("fr-CA", saved.preferredLanguageResult()!!.onSuccess()!!.language())
        // The server sends the invalid-language text as description, and the model exposes it
        // through message().
        val invalid = dataOf(save, """{"ngpPlayer_savePreferredLanguage":{"__typename":"NGPPlayer_PreferredLanguageInvalidError","description":"no such language"}}""")
            .preferredLanguageResult()!!
        assertEquals("NGPPlayer_PreferredLanguageInvalidError", invalid.typename())
        assertEquals("no such language", invalid.onInvalidError()!!.message())
        assertNull(invalid.onSuccess())
        // Only the invalid-language branch is filled, so the general error branch stays null.
        assertNull(invalid.onError())
    }

    @Test
    fun resetGivesTheLanguageInForceOrAnError() {
        val reset = ResetPreferredLanguageMutation()
        // Reset takes no variables and sends an empty object.
        assertEquals("{}", variablesOf(reset))
        val done = dataOf(reset, """{"ngpPlayer_resetPreferredLanguage":{"__typename":"NGPPlayer_ResetPreferredLanguageSuccess","preferredLanguageForGame":"en"}}""")
        assertEquals("en", done.resetPreferredLanguage!!.success!!.preferredLanguageForGame)
        // A reset error carries only its description, so success is null.
        val failed = dataOf(reset, """{"ngpPlayer_resetPreferredLanguage":{"__typename":"NGPPlayer_ResetPreferredLanguageError","description":"try later"}}""")
        assertEquals("try later", failed.resetPreferredLanguage!!.error!!.description)
        assertNull(failed.resetPreferredLanguage!!.success)
    }

    @Test
    fun markAsReadOutcomePerAchievement() {
        val read = AchievementReadRequest(listOf(AchievementReadInput("first_win", "k1"), AchievementReadInput("secret", "k2")))
        // The list is sent under "achievementIds" as objects with a name and an idempotency key,
        // in order.
        assertEquals("""{"achievementIds":[{"achievementName":"first_win","idempotentKey":"k1"},{"achievementName":"secret","idempotentKey":"k2"}]}""", variablesOf(read))
        // Results are indexed in the order the server returns them, one union per achievement.
        val results = dataOf(read, """{"ngpAchievement_unlockedMarkAsRead":[{"__typename":"NGPAchievement_MarkAsReadSuccess","achievementName":"first_win"},
            {"__typename":"NGPAchievement_AchievementLockedError","achievementName":"secret","message":"locked"}]}""").results
        assertEquals("first_win", results[0].success!!.achievementName)
        // A locked achievement fills the locked branch with the server's message.
        assertEquals("locked", results[1].locked!!.message)
        assertNull(results[1].success)
    }
}
