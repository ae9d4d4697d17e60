package com.netflix.mediaclient.ui

import androidx.lifecycle.ViewModel

/** The SDK screen's view model, whose scope runs the screen's access re-check. */
class VisibilityCounterViewModel : ViewModel()
