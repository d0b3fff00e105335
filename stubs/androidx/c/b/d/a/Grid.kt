// Stands in for the R8-renamed Compose foundation lazy-grid names (androidx.c.b.d.a.*) used by the
// obfuscated Compose-compiler-output files: LazyVerticalGrid, GridCells.Adaptive, LazyGridScope,
// LazyGridItemScope. Hands each on to androidx.compose.foundation.lazy.grid; LazyGridScope.items is an
// extension in each consumer package (stubs/ext/**/ObfCompose.kt).
@file:Suppress("ClassName")

package androidx.c.b.d.a

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shim.dp
import shim.isDefault
import shim.runComposable

/** LazyGridItemScope. */
typealias l = LazyGridItemScope

/** LazyGridScope. */
typealias x = LazyGridScope

/** GridCells.Adaptive. */
object b_2 {
    /** GridCells.Adaptive(minSize) (the synthetic constructor; its marker argument is unused) */
    fun a(minSize: Float, marker: Byte): GridCells = GridCells.Adaptive(dp(minSize))
}

/** LazyGridDslKt. */
object e {
    /** LazyVerticalGrid(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled, content) */
    fun a(
        columns: GridCells, modifier: Modifier?, state: LazyGridState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalArrangement: Arrangement.Horizontal?,
        flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: (LazyGridScope) -> Unit,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        val reverse = if (default.isDefault(4)) false else reverseLayout
        LazyVerticalGrid(
            columns = columns,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            state = if (default.isDefault(2)) rememberLazyGridState() else state!!,
            contentPadding = if (default.isDefault(3)) PaddingValues(0.dp) else contentPadding!!,
            reverseLayout = reverse,
            verticalArrangement = if (!default.isDefault(5)) verticalArrangement!! else if (reverse) Arrangement.Bottom else Arrangement.Top,
            horizontalArrangement = if (default.isDefault(6)) Arrangement.Start else horizontalArrangement!!,
            flingBehavior = if (default.isDefault(7)) ScrollableDefaults.flingBehavior() else flingBehavior!!,
            userScrollEnabled = if (default.isDefault(8)) true else userScrollEnabled,
            content = content,
        )
    }
}
