/*
 * Checks the achievements list query and the unlock mutation end to end. It checks the posted
 * request body, reads locked and unlocked items through their fragment wrappers, and checks that
 * GraphQL errors arrive with null data. Each unlock input is sent as an object in one array and
 * gets its own union outcome back.
 */
package app.graphql.operations

import app.graphql.types.AchievementUnlockInput
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The achievements list query: its request body and its response read into the list items RequestAchievements maps. */
class AchievementListQueryTest {
    /**
     * The query takes no variables, so one instance serves every test.
     */
    private val query = AchievementListQuery()

    @Test
    fun requestCarriesTheDocumentAndNoVariables() {
        val buffer = Buffer()
        // composeJsonRequest writes the whole POST body: operation name, variables and document.
        query.composeJsonRequest(BufferedSinkJsonWriter(buffer))
        val body = buffer.readUtf8()
        assertTrue(body.contains("\"operationName\":\"AchievementList\""))
        // With no variables the body still carries an empty variables object.
        assertTrue(body.contains("\"variables\":{}"))
        assertTrue(body.contains("ngpAchievements"))
    }

    @Test
    fun responseReadsUnlockedAndLockedItems() {
        // parseJsonResponse reads the top-level "data" and "errors" keys through the operation's
        // adapter.
        val data = query.parseJsonResponse(
            """{"data":{"ngpAchievements":[
              {"id":"a1","status":{"__typename":"NGPAchievement_Unlocked","unlockedAt":"2024-01-02T03:04:05Z","markedReadAt":null},
               "definition":{"name":"First","description":"d","iconUrl":"u","progressCurrent":1,"progressTotal":3,"updatedAt":null,"points":10}},
              {"id":"a2","status":{"__typename":"NGPAchievement_Locked","hidden":true},"definition":null}]}}""",
        ).data!!
        // Each list item exposes its fields through its achievement property, and destructuring
        // takes the first two items.
        val (unlocked, locked) = data.achievements!!.map { it.achievement }
        // The status branch's __typename is exposed as statusDetails.type.
        assertEquals("NGPAchievement_Unlocked", unlocked.status.statusDetails.type)
        assertEquals("2024-01-02T03:04:05Z", unlocked.status.statusDetails.unlocked!!.unlockedAt)
        assertNull(unlocked.status.statusDetails.unlocked!!.markedReadAt)
        assertEquals(3, unlocked.content!!.details!!.progressTotal)
        assertEquals(10, unlocked.content!!.details!!.points)
        assertEquals("a2", locked.id)
        assertNull(locked.status.statusDetails.unlocked)
        // A locked status carries hidden through flag.value instead of an unlocked branch.
        assertTrue(locked.status.statusDetails.flag!!.value)
        // A null definition gives null content.
        assertNull(locked.content)
    }

    @Test
    fun graphQlErrorsComeBackWithoutData() {
        // The error extensions come back as a plain map keyed by name.
        val response = query.parseJsonResponse(
            """{"errors":[{"message":"denied","extensions":{"errorType":"PERMISSION_DENIED"}}],"data":null}""",
        )
        assertNull(response.data)
        assertTrue(response.hasErrors())
        assertEquals("PERMISSION_DENIED", response.errors!![0].extensions!!["errorType"])
    }

    @Test
    fun unlockSendsEachInputAsAnObjectAndReadsOneOutcomeEach() {
        // Both inputs are written as objects in one "input" array, in the order given.
        val unlock = UnlockAchievementMutation(listOf(AchievementUnlockInput("First", "k1"), AchievementUnlockInput("Gone", "k2")))
        assertEquals(
            """{"input":[{"achievementName":"First","idempotentKey":"k1"},{"achievementName":"Gone","idempotentKey":"k2"}]}""",
            variablesOf(unlock),
        )
        // The outcomes are read in the order the server lists them, and each element fills only
        // the branch for its __typename.
        val (unlocked, unknown) = dataOf(unlock, """{"ngpAchievement_unlock":[""" +
            """{"__typename":"NGPAchievement_UnlockSuccess","achievementName":"First","idempotentKey":"k1","unlockedAt":"2024-01-02T03:04:05Z"},""" +
            """{"__typename":"NGPAchievement_UnknownAchievementError","achievementName":"Gone","message":"unknown"}]}""").achievements
        assertEquals("k1", unlocked.unlockSuccess!!.idempotentKey)
        assertEquals("unknown", unknown.unknownError!!.message)
        assertNull(unknown.unlockSuccess)
    }
}
