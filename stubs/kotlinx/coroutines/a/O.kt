// Stands in for kotlinx.coroutines.flow.SharingStarted (R8-renamed kotlinx.coroutines.a.O): O.a is
// its companion and O.a.a(O.a, stop, replay, mask) is WhileSubscribed with Kotlin's default mask
// (bit 1: stop left out, bit 2: replay left out).
package kotlinx.coroutines.a

import kotlinx.coroutines.flow.SharingStarted

object O {
    object a {
        fun a(companion: a, stopTimeoutMillis: Long, replayExpirationMillis: Long, mask: Int): SharingStarted =
            SharingStarted.WhileSubscribed(
                if (mask and 1 != 0) 0L else stopTimeoutMillis,
                if (mask and 2 != 0) Long.MAX_VALUE else replayExpirationMillis
            )
    }
}
