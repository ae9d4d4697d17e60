/*
 * Holds a label and items; summary is built once, at construction, from both.
 */
package app.model.serial

class Batch(val label: String, val items: List<*>) {

    val summary: Section = SectionFactory.create(label, items)

}
