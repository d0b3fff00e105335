// Stands in for the R8-renamed Compose foundation lazy-list names (androidx.c.b.d.*) used by the
// obfuscated Compose-compiler-output files: LazyColumn, LazyListScope, LazyItemScope, LazyListState.
// Hands each on to androidx.compose.foundation.lazy. The files' list and item scopes are the wrappers s
// and c, because the renamed names also serve as static holders (s.a(scope, ...), c.a(scope, ...)).
@file:Suppress("ClassName")

package androidx.c.b.d

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shim.isDefault
import shim.lazyItemContent
import shim.lazySingleItemContent
import shim.runComposable

/** LazyListState. */
typealias t = LazyListState

/** LazyItemScope, as the files' wrapper (also the holder of LazyItemScope.fillParentMaxWidth$default). */
class c(private val scope: LazyItemScope) : LazyItemScope by scope {
    companion object {
        /** LazyItemScope.fillParentMaxWidth$default(scope, modifier, fraction, mask, marker) */
        fun a(scope: c, modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
            with(scope) { modifier.fillParentMaxWidth(if (mask.isDefault(0)) 1f else fraction) }
    }
}

/** LazyListScope, as the files' wrapper (also the holder of items$default and item$default). */
class s(private val scope: LazyListScope) {
    /** items(count, key, contentType, itemContent) */
    fun a(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
        scope.items(count, key, contentType, lazyItemContent(itemContent))

    companion object {
        /** LazyListScope.items$default(scope, count, key, contentType, itemContent, mask, marker) */
        fun a(scope: s, count: Int, key: ((Int) -> Any)?, contentType: ((Int) -> Any?)?, itemContent: Any, mask: Int, marker: Any?) =
            scope.scope.items(
                count,
                if (mask.isDefault(1)) null else key,
                if (mask.isDefault(2)) { _: Int -> null } else contentType!!,
                lazyItemContent(itemContent),
            )

        /** LazyListScope.item$default(scope, key, contentType, content, mask, marker) */
        fun a(scope: s, key: Any?, contentType: Any?, content: Any, mask: Int, marker: Any?) =
            scope.scope.item(
                if (mask.isDefault(0)) null else key,
                if (mask.isDefault(1)) null else contentType,
                lazySingleItemContent(content),
            )
    }
}

/** LazyDslKt. */
object b_2 {
    /** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content) */
    fun a(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: (s) -> Unit,
        composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        val reverse = if (default.isDefault(3)) false else reverseLayout
        LazyColumn(
            modifier = if (default.isDefault(0)) Modifier else modifier!!,
            state = if (default.isDefault(1)) rememberLazyListState() else state!!,
            contentPadding = if (default.isDefault(2)) PaddingValues(0.dp) else contentPadding!!,
            reverseLayout = reverse,
            verticalArrangement = if (!default.isDefault(4)) verticalArrangement!! else if (reverse) Arrangement.Bottom else Arrangement.Top,
            horizontalAlignment = if (default.isDefault(5)) Alignment.Start else horizontalAlignment!!,
            flingBehavior = if (default.isDefault(6)) ScrollableDefaults.flingBehavior() else flingBehavior!!,
            userScrollEnabled = if (default.isDefault(7)) true else userScrollEnabled,
            content = { content(s(this)) },
        )
    }
}
