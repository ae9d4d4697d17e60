package app.drm.cipher

import android.content.Context
import app.deviceid3.DrmAgent
import app.deviceid3.DrmCallbacks
import app.msl.keys.KeySet
import app.msl.keys.StoreSession
import app.userinit.AgentBase

/**
 * The MSL client's environment, bound to the DRM agent: the device identity (ESN) and the DRM keys.
 * Stand-in for the key store: the keys live in the Widevine session, which this platform does not
 * have, so the key set is empty.
 */
open class ClientHolderImpl(@JvmField val drmAgent: DrmCallbacks) : StoreSession {
    @JvmField val agent: DrmCallbacks = drmAgent
    @JvmField val keyStore = DrmKeyStore()
    @JvmField val store = keyStore

    fun getContext(): Context = (drmAgent as AgentBase).appContext

    fun getIdentity(): String = (drmAgent as DrmAgent).drmSession.esnValue

    /** The saved DRM key-set id of the session, if any. */
    fun getSessionKey(): String? = keyStore.getKeys().current?.data

    /** A new MSL message id (0..2^53). */
    fun getMessageId(): Long = java.util.concurrent.ThreadLocalRandom.current().nextLong(1L shl 53)

    class DrmKeyStore {
        fun getKeys(): KeySet = KeySet(emptyList())

        /** The newest saved key entry, by its key-set id. */
        fun current(): Current = Current(app.msl.store.StoreEntry(getKeys().current?.data))
    }

    class Current(@JvmField val entry: app.msl.store.StoreEntry)
}

/** The license agent's MSL environment, made from the DRM agent it found. */
class AppInfoAdapter(@JvmField val settingsAgent: DrmCallbacks?) : ClientHolderImpl(settingsAgent!!)
