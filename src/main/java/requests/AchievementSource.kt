package requests

/**
 * Volley priority of a GraphQL request, sent in the internal priority header. The class name
 * itself stands for the raised priority that achievement and stat writes use.
 */
open class AchievementSource(private val priority: String) {
    override fun toString(): String = priority

    companion object : AchievementSource("HIGH") {
        @JvmField
        val DEFAULT = AchievementSource("NORMAL")
    }
}
