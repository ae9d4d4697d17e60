/*
 * Wraps Material3 Scaffold so that omitted arguments get theme-based values: empty singleton
 * slots, FabPosition.End, the Surface and Foreground token colors from LocalTheme, and the
 * scaffold's default content insets. Inside a restart group, each parameter's change state is
 * folded into dirty, which holds three bits per parameter after bit 0, while changed1 has one bit
 * per parameter marking it as defaulted. When every slot reads unchanged and the composer is
 * skipping, the group is skipped. Otherwise defaults are resolved between startDefaults and
 * endDefaults and Scaffold is called. The restart lambda reruns the function with the resolved
 * values.
 */
@file:JvmName("ThemedScaffoldKt")

package app.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.ColorTokenResolver
import app.theme.LocalTheme
import compose.helpers.ComposeInternals
import compose.helpers.composableAs
import compose.helpers.invokeComposable
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token

/**
 * containerColor and contentColor arrive as the raw Long bits of a Color and are rebuilt with
 * Color(toULong()). floatingActionButtonPosition is an Int that fabPosition maps to a FabPosition.
 */
@OptIn(InternalComposeApi::class)
@Suppress("UNCHECKED_CAST")
public fun ThemedScaffold(
  modifier: Modifier?,
  topBar: Function2<Composer, Int, Unit>?,
  bottomBar: Function2<Composer, Int, Unit>?,
  snackbarHost: Function2<Composer, Int, Unit>?,
  floatingActionButton: Function2<Composer, Int, Unit>?,
  floatingActionButtonPosition: Int,
  containerColor: Long,
  contentColor: Long,
  contentWindowInsets: WindowInsets?,
  content: Function3<*, *, *, *>,
  composer: Composer,
  changed: Int,
  changed1: Int,
) {
  // Every path reaches the endRestartGroup below, which closes this group.
  val restartComposer: Composer = composer.startRestartGroup(-501346406)

  val modifierDefault: Int = changed1 and 1
  var dirty: Int

  // The modifier slot is mask 14. A defaulted modifier ORs in 6. If the caller gave no state,
  // changed(modifier) adds 4 when it differs from the stored value and 2 when it is the same.
  if (modifierDefault != 0) {
    dirty = changed or 6
  } else if ((changed and 14) == 0) {
    dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
  } else {
    dirty = changed
  }

  val topBarDefault: Int = changed1 and 2

  if (topBarDefault != 0) {
    dirty = dirty or 48
  } else if ((changed and 112) == 0) {
    dirty = dirty or if (restartComposer.changedInstance(topBar)) 32 else 16
  }

  val bottomBarDefault: Int = changed1 and 4
  var bottomBarSlot: Function2<Composer, Int, Unit>? = bottomBar

  if (bottomBarDefault != 0) {
    dirty = dirty or 384
  } else if ((changed and 896) == 0) {
    dirty = dirty or if (restartComposer.changedInstance(bottomBar)) 256 else 128
  }

  val snackbarHostDefault: Int = changed1 and 8
  var snackbarHostSlot: Function2<Composer, Int, Unit>? = snackbarHost

  if (snackbarHostDefault != 0) {
    dirty = dirty or 3072
  } else if ((changed and 7168) == 0) {
    dirty = dirty or if (restartComposer.changedInstance(snackbarHost)) 2048 else 1024
  }

  val floatingActionButtonDefault: Int = changed1 and 16

  if (floatingActionButtonDefault != 0) {
    dirty = dirty or 24576
  } else if ((changed and 57344) == 0) {
    dirty = dirty or if (restartComposer.changedInstance(floatingActionButton)) 16384 else 8192
  }

  // A parameter with a default expression is compared only when changed1 does not mark it
  // defaulted. A defaulted one is first recorded as "same" (65536 here), and those bits are
  // cleared again once its default is computed.
  if ((changed and 458752) == 0) {
    dirty = dirty or if ((changed1 and 32) == 0 && restartComposer.changed(floatingActionButtonPosition)) 131072 else 65536
  }

  if ((changed and 3670016) == 0) {
    dirty = dirty or if ((changed1 and 64) == 0 && restartComposer.changed(containerColor)) 1048576 else 524288
  }

  if ((changed and 29360128) == 0) {
    dirty = dirty or if ((changed1 and 128) == 0 && restartComposer.changed(contentColor)) 8388608 else 4194304
  }

  if ((changed and 234881024) == 0) {
    dirty = dirty or if ((changed1 and 256) == 0 && restartComposer.changed(contentWindowInsets)) 67108864 else 33554432
  }

  if ((changed1 and 512) != 0) {
    dirty = dirty or 805306368
  } else if ((changed and 1879048192) == 0) {
    dirty = dirty or if (restartComposer.changedInstance(content)) 536870912 else 268435456
  }

  var resolvedModifier: Modifier?
  var resolvedTopBar: Function2<Composer, Int, Unit>?
  var resolvedFloatingActionButton: Function2<Composer, Int, Unit>?
  var resolvedInsets: WindowInsets?
  var fabPosition: Int = floatingActionButtonPosition
  var resolvedContainerColor: Long = containerColor
  var resolvedContentColor: Long = contentColor

  // The mask keeps bit 0 and two of the three bits in each slot. 306783378 is what it reads when
  // every slot holds the "same" answer (2 in the first slot, 16 in the second, and so on) and bit
  // 0 is clear.
  if ((dirty and 0x5b6db6db) == 306783378 && restartComposer.skipping) {
    restartComposer.skipToGroupEnd()
    resolvedModifier = modifier
    resolvedTopBar = topBar
    resolvedFloatingActionButton = floatingActionButton
    resolvedInsets = contentWindowInsets
  } else {
    restartComposer.startDefaults()

    // Bit 0 of changed is set by the restart lambda. While the stored defaults are still valid,
    // the defaults group is skipped and the arguments are used as passed. The defaulted slots'
    // bits are cleared so that those values count as uncertain.
    if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
      restartComposer.skipToGroupEnd()

      if ((changed1 and 32) != 0) {
        dirty = dirty and -458753
      }

      if ((changed1 and 64) != 0) {
        dirty = dirty and -3670017
      }

      if ((changed1 and 128) != 0) {
        dirty = dirty and -29360129
      }

      if ((changed1 and 256) != 0) {
        dirty = dirty and -234881025
      }

      resolvedModifier = modifier
      resolvedTopBar = topBar
      resolvedFloatingActionButton = floatingActionButton
      resolvedInsets = contentWindowInsets
    } else {
      resolvedModifier = if (modifierDefault != 0) Modifier else modifier

      resolvedTopBar = if (topBarDefault != 0) ComposableSingletonsKt.`lambda-1` else topBar

      bottomBarSlot = if (bottomBarDefault != 0) ComposableSingletonsKt.`lambda-2` else bottomBarSlot

      snackbarHostSlot = if (snackbarHostDefault != 0) ComposableSingletonsKt.`lambda-3` else snackbarHostSlot

      resolvedFloatingActionButton = if (floatingActionButtonDefault != 0) ComposableSingletonsKt.`lambda-4` else floatingActionButton

      if ((changed1 and 32) != 0) {
        fabPosition = 2 // FabPosition.End
        dirty = dirty and -458753
      }

      if ((changed1 and 64) != 0) {
        // Reading LocalTheme through the composer ties this call to theme changes. The resolved
        // Color's value is kept as raw Long bits so it fits the Long parameter.
        resolvedContainerColor = ColorTokenResolver.resolve(
              restartComposer.consume(LocalTheme),
              Token.Color.Surface,
        ).value.toLong()

        dirty = dirty and -3670017
      }

      if ((changed1 and 128) != 0) {
        resolvedContentColor = ColorTokenResolver.resolve(
              restartComposer.consume(LocalTheme),
              Token.Color.Foreground,
        ).value.toLong()

        dirty = dirty and -29360129
      }

      if ((changed1 and 256) != 0) {
        resolvedInsets = ComposeInternals.scaffoldContentWindowInsets(restartComposer, 6)

        dirty = dirty and -234881025
      } else {
        resolvedInsets = contentWindowInsets
      }
    }

    restartComposer.endDefaults()

    // Each slot must be non-null here, because every one is asserted with !! before Scaffold runs.
    invokeComposable(restartComposer) { Scaffold(
          resolvedModifier!!,
          resolvedTopBar!! as @Composable () -> Unit,
          bottomBarSlot!! as @Composable () -> Unit,
          snackbarHostSlot!! as @Composable () -> Unit,
          resolvedFloatingActionButton!! as @Composable () -> Unit,
          fabPosition(fabPosition),
          Color(resolvedContainerColor.toULong()),
          Color(resolvedContentColor.toULong()),
          resolvedInsets!!,
          composableAs<@Composable (PaddingValues) -> Unit>(content),
    ) }
  }

  // A null result means nothing in the group needs a restart, so no lambda is registered.
  val scope: ScopeUpdateScope? = restartComposer.endRestartGroup()

  if (scope != null) {
    // The rerun passes the already resolved values with bit 0 set, so it takes the path that keeps
    // the arguments as passed. changed1 is passed through unchanged.
    scope.updateScope { scopeComposer: Composer, _: Int ->
      ThemedScaffold(resolvedModifier, resolvedTopBar, bottomBarSlot, snackbarHostSlot, resolvedFloatingActionButton, fabPosition, resolvedContainerColor, resolvedContentColor, resolvedInsets, content, scopeComposer, ComposeInternals.updateChangedFlags(changed or 1), changed1)
    }
  }
}

/**
 * 0 maps to Start, 1 to Center and 3 to EndOverlay. The value 2, and any other value, maps to End.
 */
private fun fabPosition(value: Int) = when (value) { 0 -> FabPosition.Start; 1 -> FabPosition.Center; 3 -> FabPosition.EndOverlay; else -> FabPosition.End }
