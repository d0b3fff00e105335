// Stands in for the R8-renamed library names (androidx.c.*) of the obfuscated Compose-compiler-output
// files: reaches the @PublishedApi-internal Compose entry points that the files' inlined library code
// calls (ComposeUiNode, materializeModifier, measure policies, scope instances, coroutine scope), which
// Java sees as plain public bytecode. Hands each on to the real Compose 1.10 method.
package shim;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeInternals {
    private ComposeInternals() {}

    public static Function0<Object> nodeConstructor() { return (Function0) ComposeUiNode.Companion.getConstructor(); }
    public static Function2<Object, Object, Unit> setModifier() { return (Function2) ComposeUiNode.Companion.getSetModifier(); }
    public static Function2<Object, Object, Unit> setResolvedCompositionLocals() { return (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals(); }
    public static Function2<Object, Object, Unit> setMeasurePolicy() { return (Function2) ComposeUiNode.Companion.getSetMeasurePolicy(); }
    public static Function2<Object, Object, Unit> setCompositeKeyHash() { return (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash(); }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static int currentCompositeKeyHash(Composer composer) { return ComposablesKt.getCurrentCompositeKeyHash(composer, 0); }

    public static void invalidApplier() { ComposablesKt.invalidApplier(); }

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static RowScope rowScope() { return RowScopeInstance.INSTANCE; }
    public static ColumnScope columnScope() { return ColumnScopeInstance.INSTANCE; }
    public static BoxScope boxScope() { return BoxScopeInstance.INSTANCE; }

    /** AwaitPointerEventScope.awaitPointerEvent() with the caller's continuation (see ObfCompose.kt). */
    public static Object awaitPointerEvent(AwaitPointerEventScope scope, Continuation<? super PointerEvent> continuation) {
        // The pass is always PointerEventPass.Main, which is also the default of the real
        // awaitPointerEvent, so callers of this wrapper cannot ask for the Initial or Final pass
        // as the library method allows.
        return scope.awaitPointerEvent(PointerEventPass.Main, continuation);
    }

    public static CoroutineScope createCompositionCoroutineScope(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }
}
