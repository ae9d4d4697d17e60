/*
 * Immutable text, description and icon for one selection card, with generated equals and copy.
 */
package app.calrevel

import com.netflix.hawkins.consumer.icons.HawkinsIcon

data class SelectionCardData(
    val text: String,
    val desc: String,
    val hawkinsIcon: HawkinsIcon
)
