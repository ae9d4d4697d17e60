package app.lifecycle

/** The QoE sampling percentages of the client configuration (its Android SDK settings, in their order). */
data class AccessClientDefaults(
    val sessionPercentage: Int,
    val friendsPercentage: Int,
    val searchPercentage: Int,
    val blockPercentage: Int,
    val achievementsPercentage: Int,
    val apolloPercentage: Int,
) {
    fun sessionPercentage() = sessionPercentage
    fun friendsPercentage() = friendsPercentage
    fun searchPercentage() = searchPercentage
    fun blockPercentage() = blockPercentage
    fun achievementsPercentage() = achievementsPercentage
    fun apolloPercentage() = apolloPercentage
}
