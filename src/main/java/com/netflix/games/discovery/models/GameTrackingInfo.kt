/*
 * Carries the identifiers that tie one shown game to its request, rank and row, and builds their
 * JSON form once at construction. Both toString and toJSONObject return that same prebuilt object,
 * and fromJson turns such a string back into an instance.
 */
package com.netflix.games.discovery.models

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

data class GameTrackingInfo(
        val videoId: Int,
        val unifiedEntityId: String,
        val requestId: String,
        val rank: Int,
        val row: Int,
        val trackId: Int?,
        val imageKey: String?
) : TrackingInfo {
    /**
     * Built once when the instance is created, so changes made to the object returned by
     * toJSONObject also show up in later toString output.
     */
    private val trackingJson: JSONObject =
            JSONObject().apply {
                put("videoId", videoId)
                put("unifiedEntityId", unifiedEntityId)
                put("requestId", requestId)
                put("rank", rank)
                put("row", row)
                // A null optional field is left out of the JSON rather than written as null.
                if (imageKey != null) {
                    put("imageKey", imageKey)
                }
                if (trackId != null) {
                    put("trackId", trackId)
                }
            }

    override fun toString(): String = this.trackingJson.toString()

    companion object {
        fun fromJson(jsonString: String): GameTrackingInfo {
            val json = JSONObject(jsonString)
            // getInt and getString throw JSONException when a required key is missing.
            val videoId = json.getInt("videoId")
            val unifiedEntityId = json.getString("unifiedEntityId")
            val requestId = json.getString("requestId")
            val rank = json.getInt("rank")
            val row = json.getInt("row")
            // A missing trackId or imageKey comes back as null (a null one is written as absent),
            // so a round trip keeps them absent.
            val trackId = if (json.has("trackId")) json.getInt("trackId") else null
            val imageKey = if (json.has("imageKey")) json.getString("imageKey") else null
            return GameTrackingInfo(
                    videoId,
                    unifiedEntityId,
                    requestId,
                    rank,
                    row,
                    trackId,
                    imageKey
            )
        }
    }

    /**
     * Returns the cached object itself, not a copy.
     */
    override fun toJSONObject(): JSONObject = this.trackingJson
}
