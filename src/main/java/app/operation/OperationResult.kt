package app.operation

import com.netflix.games.NetflixResult

/** A slot-id fetch's outcome (the ids or an error code) and the response's trace id. */
class OperationResult(val result: NetflixResult<List<String>>, val guid: String?)
