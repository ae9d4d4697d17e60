/*
 * Runs the owner's three setup steps in order: clearing the store, ensuring a device ID and
 * initialising DRM. It stops at the first step whose status is not OK. In every case, the last
 * status obtained is passed to reportStatus.
 */
package app.deviceid3

import com.netflix.mediaclient.android.app.Status
import status.StatusCodes

class StatusFlowLambda(private val owner: DrmAgent) {
    suspend fun run() {
        var status: Status = owner.clearStore()

        if (status == StatusCodes.OK) {
            status = owner.ensureDeviceId()
        }

        if (status == StatusCodes.OK) {
            status = owner.initDrm()
        }

        owner.reportStatus(status)
    }

    companion object {
        private lateinit var illegalStateMessage: String
        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(param: Boolean) {
            if (param) {
                initStrings(false)
            }

            illegalStateMessage = XorStringDecoder.decode("")
        }
    }

}
