/*
 * Emits one entry per string in items through bx.a, giving each a boolean that is true only where
 * scrollState.q() equals that entry's index and a click lambda that starts scrollState.a(index) in
 * scope. The entry's content comes from ItemTextContent, which passes the string to bG.a.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.e.u
import androidx.c.d.bG
import androidx.c.d.bx
import androidx.c.e.k
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ItemListContent(
    private val items: List<String>,
    private val scrollState: u,
    private val scope: CoroutineScope
) : Function2<k, Int, Unit> {

    override fun invoke(composer: k, changed: Int) {
        // With changed = 2, changed and 11 gives 2, so if composer.c() is also true, composer.m()
        // runs and no entries are emitted.
        if ((changed and 11) == 2 && composer.c()) {
            composer.m()
            return
        }

        // An empty items list emits nothing, and each entry compares scrollState.q() with its own
        // index when it is emitted.
        items.forEachIndexed { index, itemText ->
            bx.a(
                scrollState.q() == index,
                { launchScrollToItem(scope, scrollState, index) },
                null,
                false,
                androidx.c.e.d.c.a(-898355226, true, ItemTextContent(itemText), composer, 54),
                null,
                0L,
                0L,
                null,
                composer,
                24576,
                492
            )
        }
    }

    private fun launchScrollToItem(
        scope: CoroutineScope,
        scrollState: u,
        index: Int
    ) {
        // The click lambda only starts a coroutine and returns, so scrollState.a(index) runs later
        // under scope, not inside the click handler.
        scope.launch { scrollState.a(index) }
    }

    private class ItemTextContent(
        private val text: String
    ) : Function2<k, Int, Unit> {

        override fun invoke(composer: k, changed: Int) {
            if ((changed and 11) == 2 && composer.c()) {
                composer.m()
            } else {
                bG.a(
                    text,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
            }
        }
    }
}
