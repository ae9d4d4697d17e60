package user.profile.sync

/** Told by a profile sync that the user's profile state may have changed. */
fun interface ProfileCallback {
    fun refreshProfileState()
}
