package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.flow.first

/** [modifier] for a list row of [key]: [onImpression] gets the key once [listState] shows the row. */
fun impression(modifier: Modifier, key: String, listState: LazyListState, onImpression: (String) -> Unit): Modifier =
    modifier.composed {
        LaunchedEffect(key, listState) {
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.any { it.key == key } }.first { it }
            onImpression(key)
        }
        Modifier
    }
