/*
 * Handle suggestion outcome: a __typename with nullable suggestion, pool-exhausted and error
 * payloads.
 */
package app.graphql.models

import model.HandleSuggestionsPoolExhaustedError
import yc.HandleCooldown

data class SuggestedHandleResult(val __typename: String, val suggestedHandle: HandleCooldown?, val poolExhausted: HandleSuggestionsPoolExhaustedError?, val errors: SuggestHandleError?)
