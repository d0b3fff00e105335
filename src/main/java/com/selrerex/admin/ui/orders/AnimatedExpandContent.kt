/*
 * Builds a composable body that shows one action button whose click sets the shared expanded state
 * to true. The button's enabled argument is the inverse of visible, so a true visible flag passes
 * false. Its click lambda is stored through the composer on the first run and reused on later
 * runs.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.a
import androidx.c.b.c.av
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

internal class AnimatedExpandContent(
    private val visible: Boolean,
    private val expanded: MutableState<Boolean>
) : (androidx.c.b.d.a.l, Composer, Int) -> Unit {
    override fun invoke(
        scope: androidx.c.b.d.a.l,
        composer: Composer,
        i: Int
    ) {
        // When this flag test and composer.c() both pass, composer.m() runs and no button is
        // emitted for this call.
        if ((i and 0x51) == 16 && composer.c()) {
            composer.m()
        } else {
            val modifier = a.a(av.a(Modifier, 0.0f, 1), 1.2f, false, 2)
            val enabled = !visible
            composer.b(1325334740)
            // The click handler is created once and kept in the composition
            val remembered = composer.r()
            // The new handler is made only when the stored value is the very object returned by
            // Composer.a(); any other stored value is cast and reused.
            val onClick = if (remembered === Composer.a()) {
                val created: () -> Unit = { TablesScreen.setState(expanded, true) }
                composer.a(created)
                created
            } else {
                remembered
            }
            composer.h()
            TablesScreen.ActionButton(modifier, enabled, onClick as () -> Unit, composer, 390, 0)
        }
    }
}
