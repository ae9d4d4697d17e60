package app.design.tokens

import androidx.compose.ui.unit.dp

// LargeInsets.java and SmallInsets.java in Kotlin: Java can't call BubbleShape's constructor, whose Dp parameters are mangled.
/** The Big avatar's cut-out for its status dot. */
object LargeInsets : BubbleShape(8.dp, 11.5.dp, (-5.8).dp)

/** The Mini avatar's cut-out for its status dot. */
object SmallInsets : BubbleShape(4.dp, 8.dp, (-5.3).dp)
