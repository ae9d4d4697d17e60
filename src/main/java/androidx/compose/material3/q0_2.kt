/*
 * Builds twelve composable lambda instances, seven taking a Composer and change flags and five
 * also taking a scope parameter, and hands each out through a no-argument accessor. Each lambda
 * masks its change flags and compares the result with a fixed value. On a match, while the
 * composer is skipping, it jumps to its group end; otherwise it opens and closes an empty trace
 * section. Within each lambda the same integer key goes to composableLambdaInstance and to
 * traceEventStart. The fields are mutable, so an accessor returns whatever its field holds when
 * called.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.z1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Shared empty composable lambdas for the app bars: each one either skips or only emits its trace events.
object q0_2 {
    /**
     * Two-argument form: the mask 0xb keeps bits 0, 1 and 3, and a skip needs the result to be
     * exactly 2. For example, changed = 2 gives 2 and skips if the composer is skipping, while
     * changed = 3 gives 3 and runs the body, so a set lowest bit always prevents the skip.
     */
    @JvmField
    var b_4 = composableLambdaInstance(-1023749866, false, { composer: Composer, changed: Int ->
        if (((changed and 0xb) == 2) && composer.skipping)
            // Skipping moves the composer past this lambda's group, so no trace events are
            // produced on this path.
            composer.skipToGroupEnd()
        else {
            // Start and end each test tracing on their own; with tracing off neither call is made
            // and the body does nothing.
            if (isTraceInProgress())
                traceEventStart(-1023749866, changed, -1, "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-1.<anonymous> (AppBar.kt:123)")
            if (isTraceInProgress())
                // Nothing sits between start and end, so the trace section is empty and only
                // records that the lambda ran.
                traceEventEnd()
        }
    }) as Function2<Composer, Int, Unit>

    /**
     * Three-argument form whose scope parameter the body never reads. The mask is 0x51 (bits 0, 4
     * and 6) and the expected value is 16: changed = 16 can skip, while changed = 17 or changed =
     * 80 (16 plus bit 6) fails the test and runs the body.
     */
    @JvmField
    var c_4 = composableLambdaInstance(-1394022792, false, { scope: z1_2, composer: Composer, changed: Int ->
        if (((changed and 0x51) == 16) && composer.skipping)
            // Same skip path as the two-argument lambdas; the scope argument is untouched either
            // way.
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress())
                traceEventStart(-1394022792, changed, -1, "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-2.<anonymous> (AppBar.kt:124)")
            if (isTraceInProgress())
                traceEventEnd()
        }
    }) as Function3<z1_2, Composer, Int, Unit>

    /**
     * Identical in shape to b_4; among the two-argument fields only the key and the trace label
     * differ.
     */
    @JvmField
    var d_4 = composableLambdaInstance(-448652169, false, { composer: Composer, changed: Int ->
        if (((changed and 0xb) == 2) && composer.skipping)
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress())
                traceEventStart(-448652169, changed, -1, "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-3.<anonymous> (AppBar.kt:186)")
            if (isTraceInProgress())
                traceEventEnd()
        }
    }) as Function2<Composer, Int, Unit>

    /**
     * Follows d_4 the way c_4 follows b_4, continuing the pattern of a two-argument field followed
     * by a three-argument one.
     */
    @JvmField
    var e_4 = composableLambdaInstance(2098467925, false, { scope: z1_2, composer: Composer, changed: Int ->
        if (((changed and 0x51) == 16) && composer.skipping)
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress())
                traceEventStart(2098467925, changed, -1, "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-4.<anonymous> (AppBar.kt:187)")
            if (isTraceInProgress())
                traceEventEnd()
        }
    }) as Function3<z1_2, Composer, Int, Unit>

    @JvmField
    var f_4 = composableLambdaInstance(1103559359, false, { composer: Composer, changed: Int ->
        if (((changed and 0xb) == 2) && composer.skipping)
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress())
                traceEventStart(1103559359, changed, -1, "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-5.<anonymous> (AppBar.kt:227)")
            if (isTraceInProgress())
                traceEventEnd()
        }
    }) as Function2<Composer, Int, Unit>

    @JvmField
    var g_4 = composableLambdaInstance(319435933, false, { scope: z1_2, composer: Composer, changed: Int ->
        if (((changed and 0x51) == 16) && composer.skipping)
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress())
                traceEventStart(319435933, changed, -1, "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-6.<anonymous> (AppBar.kt:228)")
            if (isTraceInProgress())
                traceEventEnd()
        }
    }) as Function3<z1_2, Composer, Int, Unit>

    @JvmField
    var h_4 = composableLambdaInstance(1648696171, false, { composer: Composer, changed: Int ->
        if (((changed and 0xb) == 2) && composer.skipping)
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress())
                traceEventStart(1648696171, changed, -1, "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-7.<anonymous> (AppBar.kt:282)")
            if (isTraceInProgress())
                traceEventEnd()
        }
    }) as Function2<Composer, Int, Unit>

    @JvmField
    var i_4 = composableLambdaInstance(-994959539, false, { scope: z1_2, composer: Composer, changed: Int ->
        if (((changed and 0x51) == 16) && composer.skipping)
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress())
                traceEventStart(-994959539, changed, -1, "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-8.<anonymous> (AppBar.kt:283)")
            if (isTraceInProgress())
                traceEventEnd()
        }
    }) as Function3<z1_2, Composer, Int, Unit>

    @JvmField
    var j_4 = composableLambdaInstance(1044424363, false, { composer: Composer, changed: Int ->
        if (((changed and 0xb) == 2) && composer.skipping)
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress())
                traceEventStart(1044424363, changed, -1, "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-9.<anonymous> (AppBar.kt:340)")
            if (isTraceInProgress())
                traceEventEnd()
        }
    }) as Function2<Composer, Int, Unit>

    @JvmField
    var k_3 = composableLambdaInstance(-703422839, false, { scope: z1_2, composer: Composer, changed: Int ->
        if (((changed and 0x51) == 16) && composer.skipping)
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress())
                traceEventStart(-703422839, changed, -1, "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-10.<anonymous> (AppBar.kt:341)")
            if (isTraceInProgress())
                traceEventEnd()
        }
    }) as Function3<z1_2, Composer, Int, Unit>

    /**
     * The alternating pattern ends here: l_3 and m are both two-argument lambdas with no
     * three-argument partner after them.
     */
    @JvmField
    var l_3 = composableLambdaInstance(-2107138081, false, { composer: Composer, changed: Int ->
        if (((changed and 0xb) == 2) && composer.skipping)
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress())
                traceEventStart(-2107138081, changed, -1, "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-11.<anonymous> (AppBar.kt:1246)")
            if (isTraceInProgress())
                traceEventEnd()
        }
    }) as Function2<Composer, Int, Unit>

    @JvmField
    var m = composableLambdaInstance(-535903298, false, { composer: Composer, changed: Int ->
        if (((changed and 0xb) == 2) && composer.skipping)
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress())
                traceEventStart(-535903298, changed, -1, "androidx.compose.material3.ComposableSingletons\$AppBarKt.lambda-12.<anonymous> (AppBar.kt:1247)")
            if (isTraceInProgress())
                traceEventEnd()
        }
    }) as Function2<Composer, Int, Unit>

    /**
     * Accessors do not follow field order: a returns b_4, then b, c and d return k_3, l_3 and m,
     * and e through l walk c_4 to j_4 in sequence.
     */
    fun a(): Function2<Composer, Int, Unit> = b_4

    /**
     * Returns the last three-argument lambda, the one created with key -703422839.
     */
    fun b(): Function3<z1_2, Composer, Int, Unit> = k_3

    fun c(): Function2<Composer, Int, Unit> = l_3

    fun d(): Function2<Composer, Int, Unit> = m

    /**
     * First of the accessors that step through c_4 to j_4 in field order, alternating three- and
     * two-argument types.
     */
    fun e(): Function3<z1_2, Composer, Int, Unit> = c_4

    fun f(): Function2<Composer, Int, Unit> = d_4

    fun g(): Function3<z1_2, Composer, Int, Unit> = e_4

    fun h(): Function2<Composer, Int, Unit> = f_4

    fun i(): Function3<z1_2, Composer, Int, Unit> = g_4

    fun j(): Function2<Composer, Int, Unit> = h_4

    fun k(): Function3<z1_2, Composer, Int, Unit> = i_4

    /**
     * Reads j_4 at call time, so a later reassignment of the field is seen by later callers, while
     * earlier callers keep the instance they already received.
     */
    fun l(): Function2<Composer, Int, Unit> = j_4
}
