/*
 * Builds a small tracking JSON from a push payload string. The constructor parses the payload and
 * copies trackingUuid, messageUuid and messageGuid into trackingJson, and both toJSONObject and
 * toString expose that same object. A parse failure is logged and keeps whatever was copied before
 * it, and a null payload gives an empty object.
 */
package app.tracking.push

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import org.json.JSONObject

class PushTrackingInfo(payload: String?) : TrackingInfo {
    @JvmField
    val trackingJson = JSONObject()

    init {
        try {
            payload?.let {
                var pushJson = JSONObject(payload)
                // localTrackingGuid seeds all three keys, and the copies below overwrite a key
                // whenever the chosen source has it. For example, localTrackingGuid a plus a
                // trackingInfo holding only messageUuid b gives trackingUuid a, messageUuid b and
                // messageGuid a.
                if (pushJson.has("localTrackingGuid")) {
                    val localTrackingGuid = pushJson.optString("localTrackingGuid")
                    trackingJson.putOpt("trackingUuid", localTrackingGuid)
                    trackingJson.putOpt("messageUuid", localTrackingGuid)
                    trackingJson.putOpt("messageGuid", localTrackingGuid)
                }
                // fields are copied from the nested trackingInfo when it parses, else from the payload itself
                if (pushJson.has("trackingInfo")) {
                    // optString also turns a nested object into its JSON text, so both a string
                    // value and an object value can be parsed again here.
                    val trackingInfo = pushJson.optString("trackingInfo")
                    try {
                        pushJson = JSONObject(trackingInfo)
                    } catch (e: Exception) {
                        Log.d(TAG, "can't parse push trackingInfo ")
                    }
                }
                copyTrackingField(pushJson, "trackingUuid", trackingJson)
                copyTrackingField(pushJson, "messageUuid", trackingJson)
                copyTrackingField(pushJson, "messageGuid", trackingJson)
            }
        } catch (e: Exception) {
            Log.d(TAG, "can't parse push payload")
        }

    }

    fun copyTrackingField(pushJson: JSONObject, fieldName: String, trackingJson: JSONObject) {
        try {
            if (pushJson.has(fieldName)) {
                trackingJson.putOpt(fieldName, pushJson.optString(fieldName))
            }
        } catch (e: Exception) {
            Log.d(TAG, "can't parse $fieldName")
        }
    }

    override fun toJSONObject(): JSONObject {
        return trackingJson
    }

    override fun toString(): String {
        return trackingJson.toString()
    }

    companion object {

        const val TAG = "pushTrackingInfo"
    }
}
