@file:JvmName("TestTagKt")

package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag as platformTestTag

/** Tags the element for UI tests. */
fun Modifier.testTag(tag: String): Modifier = platformTestTag(tag)

/** [modifier] with the test tag [tag], by which tests find a screen. */
fun withTestTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
