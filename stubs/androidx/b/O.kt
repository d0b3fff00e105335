// Stands in for the R8-merged static holder androidx.b.O used by the obfuscated Compose-compiler-output
// files and by the Room-generated DAO code. Hands each on to the real library: runtime
// (currentCompositeKeyHash, invalidApplier), ui (alpha, clip, scale), foundation (BorderStroke),
// ui-unit (sp), ui-geometry (Offset) and Room (createFlow).
package androidx.b

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.sp
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow
import shim.ComposeInternals
import shim.color
import shim.dp
import shim.raw

object O {
    /** invalidApplier() */
    fun c(): Nothing {
        ComposeInternals.invalidApplier()
        throw IllegalStateException("Invalid applier")
    }

    /** currentCompositeKeyHash (getter with the explicit composer) */
    fun d(composer: Composer, changed: Int): Int = ComposeInternals.currentCompositeKeyHash(composer)

    /** Int.sp, as the packed TextUnit */
    fun n(value: Int): Long = value.sp.raw()

    /** Modifier.alpha(alpha) */
    fun a(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** Modifier.clip(shape) */
    fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** Modifier.scale(scale) */
    fun c(modifier: Modifier, scale: Float): Modifier = modifier.scale(scale)

    /** BorderStroke(width: Dp, color: Color) */
    fun a(width: Float, color: Long): BorderStroke = BorderStroke(dp(width), color(color))

    /** Offset(x, y), as the packed Long */
    fun d(x: Float, y: Float): Long = Offset(x, y).packedValue

    /** Room: createFlow(db, inTransaction, tableNames, block) */
    fun <R> a(
        db: RoomDatabase,
        inTransaction: Boolean,
        tableNames: Array<String>,
        block: (SQLiteConnection) -> R,
    ): Flow<R> = createFlow(db, inTransaction, tableNames, block)
}
