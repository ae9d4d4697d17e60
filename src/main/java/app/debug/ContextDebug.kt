/*
 * Reads the application's flags and checks the debuggable bit to report whether this app was built
 * debuggable.
 */
package app.debug

import android.content.Context
import android.content.pm.ApplicationInfo

internal val Context.isDebuggable: Boolean
  get() = 0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE

@PublishedApi
internal inline fun Context.prepare() {
}
