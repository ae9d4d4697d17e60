package tracking

import com.netflix.games.discovery.models.GameTrackingInfo
import org.json.JSONObject

/** Tracking of a game tile with the id of what the press contributed to (a play, a link). */
object TrackingInfoUtils {
    fun withContributionId(trackingInfo: GameTrackingInfo, contributionId: String?): com.netflix.cl.model.TrackingInfo? =
        if (contributionId == null) trackingInfo
        else object : com.netflix.cl.model.TrackingInfo {
            override fun toJSONObject(): JSONObject = JSONObject(trackingInfo.toJSONObject().toString()).put("contributionId", contributionId)
        }
}
