package app.sections

import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.internal.c_2
import androidx.compose.runtime.t_2

object SectionComposables {
    @Suppress("UNCHECKED_CAST")
    val itemContent: Function3<d_2, t_2, Int, Unit> =
        c_2.c(564260909, false, LoadingItemContent) as Function3<d_2, t_2, Int, Unit>
}
