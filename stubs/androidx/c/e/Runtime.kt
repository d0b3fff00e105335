// Stands in for the R8-renamed Compose runtime names (androidx.c.e.*) used by the obfuscated
// Compose-compiler-output files; hands each on to androidx.compose.runtime (Composer, state holders,
// Updater, effects, tracing). The Composer member names (composer.a()/b()/...) are extension functions
// in each consumer package (stubs/ext/**/ObfCompose.kt); androidx.c.e.d is in stubs-clash/.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package androidx.c.e

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import shim.ComposeInternals
import shim.runComposable

/** Composer. */
typealias k = Composer

/** Composer.Companion under its JVM name Composer$Companion. */
object `k$a` {
    /** Composer.Empty */
    fun a(): Any? = Composer.Empty
}

/** Applier (also androidx.c.e.d, compiled apart). */
typealias d_2<T> = Applier<T>

/** MutableState. */
typealias ac<T> = MutableState<T>

/** State. */
typealias aW<T> = State<T>

/** MutableFloatState. */
typealias Y = MutableFloatState

/** MutableIntState. */
typealias Z = MutableIntState

/** CompositionLocalMap. */
typealias u = CompositionLocalMap

/** ComposerKt. */
object m {
    /** isTraceInProgress() */
    fun a(): Boolean = isTraceInProgress()
}

/** Updater. */
object bb {
    /** Updater.set(value, block): writes the value when inserting or when it changed. */
    fun <T, V> a(composer: Composer, value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
}

/** SnapshotStateKt / PrimitiveSnapshotStateKt. */
object t {
    /** mutableFloatStateOf(value) */
    fun a(value: Float): MutableFloatState = mutableFloatStateOf(value)

    /** mutableStateOf$default(value, policy, mask, marker): the files always leave the policy at its default. */
    fun <T> a(value: T, policy: Any?, mask: Int, marker: Any?): MutableState<T> = mutableStateOf(value)
}

/** EffectsKt. */
object G {
    /** createCompositionCoroutineScope(context, composer): the scope behind rememberCoroutineScope. */
    fun a(context: CoroutineContext, composer: Composer): CoroutineScope =
        ComposeInternals.createCompositionCoroutineScope(context, composer)

    /** LaunchedEffect(key1, block) with the explicit composer. */
    fun a(key1: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer, changed: Int) =
        composer.runComposable { androidx.compose.runtime.LaunchedEffect(key1 = key1, block = block) }
}

/** CompositionScopedCoroutineScopeCanceller: cancels the remembered scope when it leaves the composition. */
class w(private val coroutineScope: CoroutineScope) : RememberObserver {
    /** coroutineScope */
    fun a(): CoroutineScope = coroutineScope

    override fun onRemembered() {}

    override fun onForgotten() = coroutineScope.cancel("The coroutine scope left the composition")

    override fun onAbandoned() = coroutineScope.cancel("The coroutine scope left the composition")
}
