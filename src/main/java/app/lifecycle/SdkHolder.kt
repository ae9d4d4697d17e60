/*
 * Holds one process-wide ConfigProvider, built from the settings of the agent found through the
 * platform's service locator. initialize acts only while sdk is null. It leaves sdk null if the
 * agent lookup returns null or the settings have no Android SDK config, so a later call can try
 * again.
 */
package app.lifecycle

import agent.state.Agent2
import agent.state.NfgAgent
import agent.state.SettingsStore
import android.content.Context
import model.AndroidSdkConfig
import app.userinit.ServiceLocator
import com.netflix.mediaclient.service.NetflixPlatform
import qoe.QoeController

object SdkHolder {
    /**
     * Assigned only inside initialize, because the setter is private.
     */
    var sdk: ConfigProvider? = null
        private set

    // Lookup table for decode(), built on first use.
    @JvmField
    var decodeTable: CharArray? = null

    // Reverses the position-keyed XOR encoding of string constants.
    @JvmStatic
    fun decode(s: String): String {
        if (decodeTable == null) {
            val table = CharArray(32767)
            decodeTable = table
            var key = 3
            for (i in 0 until 32767) {
                // Entries stay in 0..62, so XOR flips only the low six bits of each character.
                // Input longer than 32767 characters would index past the table.
                key = (key + (key xor i) + 27) % 63
                table[i] = key.toChar()
            }
        }
        val table = decodeTable!!
        val out = CharArray(s.length)
        val chars = s.toCharArray()
        for (i in s.indices) {
            out[i] = (chars[i].code xor table[i].code).toChar()
        }
        return String(out)
    }

    fun initialize(
        applicationContext: Context,
        netflixPlatform: NetflixPlatform,
    ) {
        if (sdk == null) {
            (netflixPlatform.serviceLocator().let {
                // The casts assume the locator is a ServiceLocator and the Agent2 is an NfgAgent.
                // A mismatch in either throws ClassCastException.
                it as ServiceLocator
            }.lookup(Agent2::class.java) as Agent2?)?.let {
                // The six sample percentages are passed by position, so their order must match the
                // AccessClientDefaults parameters.
                val config =
                    ((it as NfgAgent).settingsLazy.value as SettingsStore).settings.androidSdkConfig?.let { config: AndroidSdkConfig ->
                        AccessClientDefaults(
                            config.navigationLevelTrackingSamplePercentage,
                            config.cpuTrackingSamplePercentage,
                            config.batteryTrackingSamplePercentage,
                            config.memoryTrackingSamplePercentage,
                            config.fpsPerfTrackingSamplePercentage,
                            config.networkPerfTrackingSamplePercentage
                        )
                    }
                if (config != null) {
                    // The new controller is stored in sdk and also passed to ConfigProvider::set.
                    sdk = QoeController(applicationContext, netflixPlatform, config).also(ConfigProvider::set)
                }
            }
        }
    }
}
