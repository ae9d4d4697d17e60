package com.netflix.mediaclient.util

/** The screen's artwork resolution class; the artwork requests pick image widths by it. */
enum class ImageResolutionClass { LOW, MEDIUM, HIGH }
