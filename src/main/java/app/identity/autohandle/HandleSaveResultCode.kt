package app.identity.autohandle

/** How a handle save or availability check ended; IdentityFragment reads the ordinals. */
enum class HandleSaveResultCode {
    Ok, UnavailableError, NetworkError, ModerationError, Unknown, ValidationError, ServerInternalError, ServerUnavailableError
}
