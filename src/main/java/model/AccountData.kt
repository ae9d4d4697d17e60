package model

import app.catalog.model.Payload
import app.graphql.model.Account2

data class AccountData(val account: Account2) {
    /** The sign-in answer's account as the user agent applies it: its owner as the user; the answer's profile entries hold no profile fields. */
    fun toPayload(): Payload = Payload(account.payload.ownerGuid, emptyList())
}
