/*
 * Keeps ten fixed bodies in one object. Each is built once by composableLambdaInstance from an
 * integer key, the flag false and a body lambda, and the result is cast to a plain function type.
 * Six take a leading `as` argument that the body ignores, plus the Composer and a changed mask.
 * Four take only the Composer and the mask. Each body either skips to the end of its group or
 * passes one fixed label string to bG.a with the same trailing values 6, 0 and 131070. The members
 * share no state except the Composer each call receives.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.`as`
import androidx.c.d.bG
import androidx.compose.runtime.Composer
import androidx.c.e.d.c.a as composableLambdaInstance

/**
 * Every member is a var, so code in the same module can swap any body for another of the same
 * function type.
 */
internal object UpiComposables {
    /**
     * This is the first of the three-argument members. The cast after the closing parenthesis must
     * match this declared type.
     */
    internal var `lambda-1`: (`as`, Composer, Int) -> Unit = composableLambdaInstance(
        712688020,
        false, { _: `as`, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                // The group is skipped only when the masked flags equal exactly 16 and the
                // Composer reports skipping. For example, 16 and 0x51 gives 16, so it may skip,
                // while 17 gives 17 and 80 gives 80, so the label call runs.
                composer.skipToGroupEnd()
            } else {
                // The call is identical in every member except for the label string.
                bG.a(
                    "+ Add UPI", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
            }
        }
    ) as (`as`, Composer, Int) -> Unit

    internal var `lambda-2`: (`as`, Composer, Int) -> Unit = composableLambdaInstance(
        -1224459553,
        false, { _: `as`, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                bG.a(
                    "Set Active", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
            }
        }
    ) as (`as`, Composer, Int) -> Unit

    internal var `lambda-3`: (`as`, Composer, Int) -> Unit = composableLambdaInstance(
        -1888963667,
        false, { _: `as`, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only the label differs from the members above it.
                bG.a(
                    "Delete", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
            }
        }
    ) as (`as`, Composer, Int) -> Unit

    internal var `lambda-4`: (`as`, Composer, Int) -> Unit = composableLambdaInstance(
        -1455169339,
        false, { _: `as`, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                bG.a(
                    "Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
            }
        }
    ) as (`as`, Composer, Int) -> Unit

    /**
     * This is the first member without the leading `as` argument, so it uses a separate mask test
     * below.
     */
    internal var `lambda-5`: (Composer, Int) -> Unit = composableLambdaInstance(
        1261121674,
        false, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // This shape tests 0xb against 2. For example, changed 2 gives 2 and may skip,
                // while 3 gives 3 and 10 gives 10, so both run the label call.
                composer.skipToGroupEnd()
            } else {
                bG.a(
                    "Add New UPI ID", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
            }
        }
    ) as (Composer, Int) -> Unit

    internal var `lambda-6`: (Composer, Int) -> Unit = composableLambdaInstance(
        -648401354,
        false, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The whole hint text, example included, is passed as one literal string.
                bG.a(
                    "UPI ID (e.g., user@bank)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 131070
                )
            }
        }
    ) as (Composer, Int) -> Unit

    internal var `lambda-7`: (Composer, Int) -> Unit = composableLambdaInstance(
        -924361729,
        false, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                bG.a(
                    "4-Digit OTP", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
            }
        }
    ) as (Composer, Int) -> Unit

    /**
     * This repeats the label of lambda-4 but has its own key, so the two stay separate instances.
     */
    internal var `lambda-8`: (`as`, Composer, Int) -> Unit = composableLambdaInstance(
        -976414863,
        false, { _: `as`, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                bG.a(
                    "Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
            }
        }
    ) as (`as`, Composer, Int) -> Unit

    internal var `lambda-9`: (Composer, Int) -> Unit = composableLambdaInstance(
        -30231220,
        false, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                bG.a(
                    "Confirm UPI Deletion", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070
                )
            }
        }
    ) as (Composer, Int) -> Unit

    /**
     * This repeats the label of lambda-7 under a different key. Changing one of them leaves the
     * other unchanged.
     */
    internal var `lambda-10`: (Composer, Int) -> Unit = composableLambdaInstance(
        -1423766629,
        false, { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                bG.a(
                    "4-Digit OTP", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
            }
        }
    ) as (Composer, Int) -> Unit
}
