@file:JvmName("TestTagKt")

package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag as platformTestTag

/** Tags the element for UI tests. */
fun Modifier.testTag(tag: String): Modifier = platformTestTag(tag)
