/*
 * Turns a topic into an action on the requests flow: TopicNotFound when reason is true, and
 * otherwise TopicError carrying the file-level prefix.
 */
package app.queue

import app.model.Action
import app.model.Topic
import app.model.TopicError
import app.model.TopicNotFound

private var requestLogPrefix: String =
    StringDecryptor.decrypt(
        "")

suspend fun RequestQueue2.emitRequest(reason: Boolean, request: Topic) {
    val action: Action =
        if (reason) {
            TopicNotFound(request.name)
        } else {
            TopicError(request.name, requestLogPrefix)
        }

    requests.emit(action)
}
