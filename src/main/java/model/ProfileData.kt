/*
 * Holds a profile's fields, every one nullable, and turns them into a JSON object.
 */
package model

import org.json.JSONObject

/** A profile's fields, in the order the mock profile gives them; UserProfileImpl keeps them as its JSON. */
data class ProfileData(
    val profileName: String?,
    val fullHandle: String?,
    val avatarUrl: String?,
    val profileGuid: String?,
    val isKids: Boolean?,
    val isPinLocked: Boolean?,
    val gamerProfileId: String?,
    val gamerAccessToken: String?,
    val ucid: String?,
    val primaryLanguage: String?,
    val isHandleRequired: Boolean?,
) {
    /**
     * putOpt skips each null value, so a missing field adds no key rather than a JSON null.
     * isHandleRequired goes into a nested handleConfiguration object, which is left out entirely
     * when the flag is null. For example, isKids=false with isHandleRequired=true gives
     * isKids:false and handleConfiguration:{isHandleRequired:true}.
     */
    fun toJson(): JSONObject = JSONObject()
        .putOpt("profileName", profileName).putOpt("fullHandle", fullHandle).putOpt("avatarUrl", avatarUrl)
        .putOpt("profileGuid", profileGuid).putOpt("isKids", isKids).putOpt("isPinLocked", isPinLocked)
        .putOpt("gamerProfileId", gamerProfileId).putOpt("gamerAccessToken", gamerAccessToken).putOpt("ucid", ucid)
        .putOpt("primaryLanguage", primaryLanguage)
        .putOpt("handleConfiguration", isHandleRequired?.let { JSONObject().put("isHandleRequired", it) })
}
