package com.selrerex.admin.ui.orders

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

// Runs onEnter and consumes the event when the Enter key goes down.
internal class KeyEnterHandler(
    private val onEnter: () -> Unit
) : Function1<KeyEvent, Boolean> {

    override fun invoke(event: KeyEvent): Boolean {
        // Only KeyDown counts, so one press runs onEnter once. Holding Enter repeats KeyDown and
        // runs it again.
        if (event.type == KeyEventType.KeyDown &&
            event.key == Key.Enter) {
            onEnter()
            return true
        }
        // Returning false leaves every other key, and Enter's KeyUp, to other handlers.
        return false
    }
}
