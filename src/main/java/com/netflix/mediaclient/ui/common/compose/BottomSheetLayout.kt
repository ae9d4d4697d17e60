package com.netflix.mediaclient.ui.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/** From this width on, bottom sheets lay their content out side by side. */
val max_threshold_for_alternate_bottom_sheet_layout = 600.dp

/** The screen is at least [max_threshold_for_alternate_bottom_sheet_layout] wide. */
@Composable
fun overWidthThreshold(): Boolean = LocalConfiguration.current.screenWidthDp.dp >= max_threshold_for_alternate_bottom_sheet_layout
