package app.graphql.data

import app.graphql.model.TypedAlert
import app.graphql.models.Handle

/** The upiSetHandle outcome: the saved handle, or the alert of the moderation, unavailable or validation error. */
data class UpiSetHandle(
    val typename: String,
    val onSuccess: Handle?,
    val onModerationError: TypedAlert?,
    val onUnavailableError: TypedAlert?,
    val onValidationError: TypedAlert?,
)
