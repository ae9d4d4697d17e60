/*
 * Handles a flag change for a topic on the request queue. When the flag is off, it logs and drops
 * the store's batches for that topic. When the flag is on, it logs, adds the topic to the store's
 * queue only if it is not already there, and sends a one-entry batch as JSON, then logs the result
 * of the send. The file-level text values build these log lines and the batch id.
 */
package app.queue

import app.model.Topic
import app.model.serial.Batch
import app.model.serial.EventManager
import app.model.serial.EventQueue
import app.model.serial.JsonConfig
import app.model.serial.Reference2
import com.netflix.mediaclient.Log
import kotlinx.serialization.encodeToString

suspend fun RequestQueue2.invokeForFlag(enabled: Boolean, request: Topic) {
    if (!enabled) {
        Log.debug(
            RequestQueue2.log.logTag,
            "$hashLogPrefix${request.hashCode()}$hashSeparator$request$flagSuffix${store.connected}" +
                "$separatorText$enabled$trailingLogSuffix",
        )
        // Drops the batches for this topic so that nothing stays queued for it once it is
        // disabled.
        store.removeBatchesFor(request)
    } else {
        Log.debug(
            RequestQueue2.log.logTag,
            "$enabledLogPrefix${request.hashCode()}$hashSeparator$request$disabledLogPrefix${store.connected}" +
                "$separatorText$enabled,",
        )
        Log.debug(EventManager.logTag, "$registerLogPrefix$request")
        val queue = store.queue
        // Registers the topic only once and sends it as a new batch.
        synchronized(queue) {
            // Owners are matched with equals, so a topic equal to one already queued counts as a
            // duplicate. The check and the add run under the same lock, so two callers in this
            // block cannot both add the topic.
            val existing = queue.entries.firstOrNull { it.owner == request }
            if (existing != null) {
                Log.warn(EventQueue.logTag, "$duplicateLogPrefix$request$duplicateLogSuffix")
            } else {
                val entry = Reference2(request, null, null)
                queue.entries.add(entry)
                // getAndIncrement gives each batch its own number; a counter at 4 yields the
                // prefix plus 4 and leaves the counter at 5.
                val id = "$batchIdPrefix${queue.counter.getAndIncrement()}"
                val batch = Batch(id, listOf(entry))
                // The batch is stored under its id before it is sent, so it is already registered
                // when the send runs.
                queue.batches[id] = batch
                val sent = queue.send(JsonConfig.create("", false).encodeToString(batch.summary))
                Log.debug(EventQueue.logTag, "$sendResultLogPrefix$sent")
            }
        }
    }
}
/**
 * These values are computed once, when the file's class is loaded.
 */
private val trailingLogSuffix: String = StringDecryptor.decrypt("")
private val enabledLogPrefix: String =
    StringDecryptor.decrypt("")
private val flagSuffix: String = StringDecryptor.decrypt("")
private val separatorText: String = StringDecryptor.decrypt("")
private val disabledLogPrefix: String =
    StringDecryptor.decrypt("")
private val hashSeparator: String = StringDecryptor.decrypt("")
private val hashLogPrefix: String =
    StringDecryptor.decrypt("")
private val registerLogPrefix: String = StringDecryptor.decrypt("")
private val duplicateLogPrefix: String = StringDecryptor.decrypt("")
private val duplicateLogSuffix: String = StringDecryptor.decrypt("")
private val batchIdPrefix: String = StringDecryptor.decrypt("")
private val sendResultLogPrefix: String = StringDecryptor.decrypt("")
