package app.textfield

/** How a text field's container is drawn. */
enum class DecorationStyle { Standard, Contained, Filled, Outlined }
