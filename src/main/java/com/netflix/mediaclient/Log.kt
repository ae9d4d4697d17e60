/*
 * Routes every SDK log call to android.util.Log.println through one private write. Each public
 * name only fixes a priority, then passes on the tag, an optional Throwable, the message and its
 * arguments unchanged. write drops everything while enabled is false and formats the message with
 * the arguments. It appends the stack trace of the Throwable passed first, or of one found last
 * among the arguments. A null tag falls back to nf_sdk. The enabled setter also copies its value
 * into three public flags.
 */
package com.netflix.mediaclient

import java.util.IllegalFormatException

/**
 * The SDK's log: android.util.Log behind one switch that the host's manifest can turn off
 * (NetflixSdkInitializer). The callers use many names for each level; each name takes a message
 * with optional format arguments, and an optional Throwable (first, or last among the arguments).
 */
object Log {
    /** The switch; the flags below follow it. */
    @JvmStatic
    var enabled: Boolean = true
        set(value) {
            // Setting enabled writes the new value into the three flags below as well. Writing a
            // flag directly leaves enabled, and so write, unchanged.
            field = value
            debugEnabled = value
            isDebugEnabled = value
            loggingEnabled = value
        }

    @JvmField @Volatile var debugEnabled: Boolean = true
    @JvmField @Volatile var isDebugEnabled: Boolean = true
    @JvmField @Volatile var loggingEnabled: Boolean = true

    /**
     * Each name comes in a pair that differs only by a leading Throwable, and that Throwable's
     * trace is logged even when the message has no arguments.
     */
    @JvmStatic fun v(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.VERBOSE, tag, null, msg, args)
    @JvmStatic fun v(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.VERBOSE, tag, t, msg, args)

    @JvmStatic fun verbose(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.VERBOSE, tag, null, msg, args)
    @JvmStatic fun verbose(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.VERBOSE, tag, t, msg, args)

    /**
     * From d down to print, every name logs at DEBUG whatever its wording; none of them formats
     * differently from the others.
     */
    @JvmStatic fun d(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, null, msg, args)
    @JvmStatic fun d(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, t, msg, args)

    @JvmStatic fun debug(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, null, msg, args)
    @JvmStatic fun debug(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, t, msg, args)

    /**
     * a writes at DEBUG priority.
     */
    @JvmStatic fun a(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, null, msg, args)
    @JvmStatic fun a(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, t, msg, args)

    @JvmStatic fun debugf(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, null, msg, args)
    @JvmStatic fun debugf(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, t, msg, args)

    @JvmStatic fun debugFormat(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, null, msg, args)
    @JvmStatic fun debugFormat(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, t, msg, args)

    @JvmStatic fun debugFormatted(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, null, msg, args)
    @JvmStatic fun debugFormatted(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, t, msg, args)

    @JvmStatic fun debugWithCause(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, null, msg, args)
    @JvmStatic fun debugWithCause(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, t, msg, args)

    @JvmStatic fun debugWithThrowable(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, null, msg, args)
    @JvmStatic fun debugWithThrowable(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, t, msg, args)

    @JvmStatic fun debugValue(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, null, msg, args)
    @JvmStatic fun debugValue(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, t, msg, args)

    @JvmStatic fun debugThrowable(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, null, msg, args)
    @JvmStatic fun debugThrowable(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, t, msg, args)

    @JvmStatic fun log(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, null, msg, args)
    @JvmStatic fun log(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, t, msg, args)

    @JvmStatic fun logFormat(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, null, msg, args)
    @JvmStatic fun logFormat(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, t, msg, args)

    @JvmStatic fun logFormatted(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, null, msg, args)
    @JvmStatic fun logFormatted(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, t, msg, args)

    @JvmStatic fun logMessage(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, null, msg, args)
    @JvmStatic fun logMessage(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, t, msg, args)

    @JvmStatic fun logWithArgs(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, null, msg, args)
    @JvmStatic fun logWithArgs(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, t, msg, args)

    /**
     * These public write overloads take no priority and log at DEBUG; the call inside resolves to
     * the private write because its first argument is the Int priority.
     */
    @JvmStatic fun write(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, null, msg, args)
    @JvmStatic fun write(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, t, msg, args)

    @JvmStatic fun print(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, null, msg, args)
    @JvmStatic fun print(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.DEBUG, tag, t, msg, args)

    /**
     * i, info, infof, infoFormat and notice all log at INFO.
     */
    @JvmStatic fun i(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.INFO, tag, null, msg, args)
    @JvmStatic fun i(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.INFO, tag, t, msg, args)

    @JvmStatic fun info(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.INFO, tag, null, msg, args)
    @JvmStatic fun info(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.INFO, tag, t, msg, args)

    @JvmStatic fun infof(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.INFO, tag, null, msg, args)
    @JvmStatic fun infof(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.INFO, tag, t, msg, args)

    @JvmStatic fun infoFormat(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.INFO, tag, null, msg, args)
    @JvmStatic fun infoFormat(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.INFO, tag, t, msg, args)

    @JvmStatic fun notice(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.INFO, tag, null, msg, args)
    @JvmStatic fun notice(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.INFO, tag, t, msg, args)

    /**
     * w, warn, warnf and warnFormat log at WARN.
     */
    @JvmStatic fun w(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.WARN, tag, null, msg, args)
    @JvmStatic fun w(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.WARN, tag, t, msg, args)

    @JvmStatic fun warn(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.WARN, tag, null, msg, args)
    @JvmStatic fun warn(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.WARN, tag, t, msg, args)

    @JvmStatic fun warnf(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.WARN, tag, null, msg, args)
    @JvmStatic fun warnf(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.WARN, tag, t, msg, args)

    @JvmStatic fun warnFormat(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.WARN, tag, null, msg, args)
    @JvmStatic fun warnFormat(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.WARN, tag, t, msg, args)

    /**
     * f also writes at WARN priority.
     */
    @JvmStatic fun f(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.WARN, tag, null, msg, args)
    @JvmStatic fun f(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.WARN, tag, t, msg, args)

    /**
     * Everything from e down to c writes at ERROR, so names such as logException differ from error
     * only by name.
     */
    @JvmStatic fun e(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, null, msg, args)
    @JvmStatic fun e(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, t, msg, args)

    @JvmStatic fun error(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, null, msg, args)
    @JvmStatic fun error(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, t, msg, args)

    @JvmStatic fun errorf(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, null, msg, args)
    @JvmStatic fun errorf(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, t, msg, args)

    @JvmStatic fun errorFormat(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, null, msg, args)
    @JvmStatic fun errorFormat(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, t, msg, args)

    @JvmStatic fun errorWithArgs(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, null, msg, args)
    @JvmStatic fun errorWithArgs(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, t, msg, args)

    @JvmStatic fun exception(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, null, msg, args)
    @JvmStatic fun exception(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, t, msg, args)

    @JvmStatic fun logException(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, null, msg, args)
    @JvmStatic fun logException(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, t, msg, args)

    @JvmStatic fun logThrowable(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, null, msg, args)
    @JvmStatic fun logThrowable(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, t, msg, args)

    @JvmStatic fun logFailure(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, null, msg, args)
    @JvmStatic fun logFailure(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, t, msg, args)

    /**
     * b and c write at ERROR priority.
     */
    @JvmStatic fun b(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, null, msg, args)
    @JvmStatic fun b(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, t, msg, args)

    @JvmStatic fun c(tag: String?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, null, msg, args)
    @JvmStatic fun c(tag: String?, t: Throwable?, msg: String?, vararg args: Any?) = write(android.util.Log.ERROR, tag, t, msg, args)

    /**
     * Three names for the same call; android.util.Log.getStackTraceString returns an empty string
     * for a null Throwable.
     */
    @JvmStatic fun getStackTraceString(t: Throwable?): String = android.util.Log.getStackTraceString(t)
    @JvmStatic fun stackTraceString(t: Throwable?): String = android.util.Log.getStackTraceString(t)
    @JvmStatic fun stackTraceOf(t: Throwable?): String = android.util.Log.getStackTraceString(t)

    /**
     * priority is an android.util.Log constant, and args is the caller's vararg array passed on as
     * it is.
     */
    private fun write(priority: Int, tag: String?, cause: Throwable?, msg: String?, args: Array<out Any?>) {
        // Checked first, so a disabled log neither formats the message nor builds a stack trace.
        if (!enabled) return
        // An explicit cause wins; otherwise a Throwable in the last argument is taken, so e(tag,
        // "failed %s", id, ex) logs the trace of ex. That Throwable also stays in args for the
        // format.
        val t = cause ?: args.lastOrNull() as? Throwable
        // A null message becomes empty text rather than "null".
        var text = msg.orEmpty()
        // With no arguments the message is not formatted, so a literal % in it, as in "100%",
        // prints as written.
        if (args.isNotEmpty()) {
            // String.format uses the device's default locale, so "%.1f" with 1.5 gives "1,5" under
            // a comma-decimal locale; arguments beyond the specifiers, such as a trailing
            // Throwable, are ignored.
            text = try {
                String.format(text, *args)
            } catch (e: IllegalFormatException) {
                // On a bad format the raw message is kept and the arguments are appended,
                // separated by spaces: "count=%d" with "x" gives "count=%d x". Only the chosen
                // Throwable is left out, compared by identity, so with an explicit cause a
                // Throwable argument is printed by its toString.
                text + args.filter { it !== t }.joinToString(prefix = " ", separator = " ")
            }
        }
        // The trace goes on its own line after the text.
        if (t != null) text += "\n" + android.util.Log.getStackTraceString(t)
        // println takes the priority directly, so this one call serves every level.
        android.util.Log.println(priority, tag ?: "nf_sdk", text)
    }
}
