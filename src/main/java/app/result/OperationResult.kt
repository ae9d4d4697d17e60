package app.result

import com.netflix.games.NetflixResult

/** A stat operation's outcome (its data or an error code) and the response's correlation id. */
class OperationResult(val result: NetflixResult<out Any>, val correlationId: String?)
