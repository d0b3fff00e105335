// Stands in for the R8-renamed Compose UI names (androidx.c.f.*) used by the obfuscated
// Compose-compiler-output files: Modifier, Alignment, ComposeUiNode, materializeModifier, key and pointer
// input. Hands each on to androidx.compose.ui; Key/KeyEventType/PointerEventType/Offset travel as the raw
// Long/Int values of the compiled signatures.
@file:Suppress("ClassName")

package androidx.c.f

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerEventType
import shim.ComposeInternals

/** Modifier. */
typealias l_2 = Modifier

/** Composer.materializeModifier; also the parent of the key (a) and pointer (c) input names. */
object i {
    /** materializeModifier(composer, modifier) */
    fun a(composer: Composer, modifier: Modifier): Modifier = ComposeInternals.materializeModifier(composer, modifier)

    /** androidx.compose.ui.input.key */
    object a {
        /** Key (as its keyCode). */
        object b_2 {
            /** Key.Enter */
            fun S(): Long = Key.Enter.keyCode

            /** Key equality */
            fun a(key: Long, other: Long): Boolean = key == other
        }

        /** KeyEvent. */
        typealias c = KeyEvent

        /** KeyEventType (as Unknown 0, KeyUp 1, KeyDown 2). */
        object d {
            /** KeyEventType.KeyDown */
            fun c(): Int = keyEventType(KeyEventType.KeyDown)

            /** KeyEventType equality */
            fun a(type: Int, other: Int): Boolean = type == other
        }

        /** KeyEvent_desktopKt: the getters take the native event that KeyEvent wraps. */
        object e {
            /** KeyEvent.key */
            fun b(nativeKeyEvent: Any): Long = KeyEvent(nativeKeyEvent).key.keyCode

            /** KeyEvent.type */
            fun d(nativeKeyEvent: Any): Int = keyEventType(KeyEvent(nativeKeyEvent).type)
        }

        private fun keyEventType(type: KeyEventType): Int = when (type) {
            KeyEventType.KeyUp -> 1
            KeyEventType.KeyDown -> 2
            else -> 0
        }
    }

    /** androidx.compose.ui.input.pointer */
    object c {
        /** PointerInputScope. */
        typealias C = androidx.compose.ui.input.pointer.PointerInputScope

        /** AwaitPointerEventScope. */
        typealias a = androidx.compose.ui.input.pointer.AwaitPointerEventScope

        /** PointerEventType (as its position in Unknown, Press, Release, Move, Enter, Exit, Scroll). */
        object o {
            /** PointerEventType.Scroll (the 7th type; the renamed getters a..g follow that order). */
            fun g(): Int = pointerEventType(PointerEventType.Scroll)

            /** PointerEventType equality */
            fun a(type: Int, other: Int): Boolean = type == other
        }
    }
}

private val pointerEventTypes = listOf(
    PointerEventType.Unknown, PointerEventType.Press, PointerEventType.Release, PointerEventType.Move,
    PointerEventType.Enter, PointerEventType.Exit, PointerEventType.Scroll,
)

/** PointerEventType as its position in [pointerEventTypes]. */
fun pointerEventType(type: PointerEventType): Int = pointerEventTypes.indexOf(type)

/** Composer.materializeModifier. */
object i_2 {
    /** materializeModifier(composer, modifier) */
    fun a(composer: Composer, modifier: Modifier): Modifier = ComposeInternals.materializeModifier(composer, modifier)
}

/** Node factory given by ComposeUiNode.Constructor; a type of its own so that only it reaches createNode. */
@JvmInline
value class NodeFactory(val create: () -> Any)

/** Modifier (b) and ComposeUiNode (g, `g$a`). */
object l {
    /** Modifier (the companion, i.e. the empty Modifier) */
    val b: Modifier.Companion get() = Modifier

    /** ComposeUiNode. */
    object g {
        /** ComposeUiNode.Companion: the constructor and the property setters of an inlined Layout. */
        object a {
            /** Constructor */
            fun a(): NodeFactory = NodeFactory(ComposeInternals.nodeConstructor())

            /** SetModifier */
            fun c(): (Any, Any) -> Unit = ComposeInternals.setModifier()

            /** SetResolvedCompositionLocals */
            fun d(): (Any, Any) -> Unit = ComposeInternals.setResolvedCompositionLocals()

            /** SetMeasurePolicy */
            fun e(): (Any, Any) -> Unit = ComposeInternals.setMeasurePolicy()

            /** SetCompositeKeyHash */
            fun f(): (Any, Any) -> Unit = ComposeInternals.setCompositeKeyHash()
        }
    }

    /** ComposeUiNode.Companion under its JVM name ComposeUiNode$Companion. */
    val `g$a`: g.a get() = g.a
}

/** Alignment. */
object b_2 {
    /** Alignment.Horizontal. */
    typealias b_3 = Alignment.Horizontal

    /** Alignment.Companion (getters in class-file order TopStart..End = a..o). */
    object a {
        fun a(): Alignment = Alignment.TopStart
        fun c(): Alignment = Alignment.TopEnd
        fun e(): Alignment = Alignment.Center
        fun h(): Alignment = Alignment.BottomCenter
        fun j(): Alignment.Vertical = Alignment.Top
        fun k(): Alignment.Vertical = Alignment.CenterVertically
        fun m(): Alignment.Horizontal = Alignment.Start
        fun n(): Alignment.Horizontal = Alignment.CenterHorizontally
        fun o(): Alignment.Horizontal = Alignment.End
    }
}

/** Alignment (the same class under a second renamed name). */
object b {
    /** Alignment.Companion */
    val a: b_2.a get() = b_2.a
}
