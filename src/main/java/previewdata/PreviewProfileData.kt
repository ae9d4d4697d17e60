/*
 * Builds a fixed JSON profile for previews; fakeProfileData returns a new object on each call.
 */
package previewdata

import org.json.JSONObject

/** The profile that previews show. */
object PreviewProfileData {
    fun create(): JSONObject = JSONObject().put("profileGuid", "preview").put("profileName", "Player").put("fullHandle", "player#1")
}

fun fakeProfileData(): JSONObject = PreviewProfileData.create()
