// Stand-in for the R8-renamed compose-animation names in package androidx.c.a: AnimatedVisibility inside a
// column, and the AnimatedContentScope type. The bridge runs the real ColumnScope.AnimatedVisibility with
// the composer the renamed call site hands over, honouring its default mask.
package androidx.c.a

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import shim.composableWithReceiver
import shim.isDefault
import shim.runComposable

/** AnimatedContentScope */
typealias b_2 = AnimatedContentScope

/** AnimatedVisibilityKt: ColumnScope.AnimatedVisibility. */
object g {
    fun a(
        columnScope: ColumnScope, visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?,
        label: String?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.runComposable {
        with(columnScope) {
            AnimatedVisibility(
                visible = visible,
                modifier = if (default.isDefault(1)) Modifier else modifier!!,
                enter = if (default.isDefault(2)) fadeIn() + expandVertically() else enter!!,
                exit = if (default.isDefault(3)) fadeOut() + shrinkVertically() else exit!!,
                label = if (default.isDefault(4)) "AnimatedVisibility" else label!!,
                content = composableWithReceiver<AnimatedVisibilityScope>(content),
            )
        }
    }
}
