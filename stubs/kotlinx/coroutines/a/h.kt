// Stands in for kotlinx.coroutines.flow.FlowKt (R8-renamed kotlinx.coroutines.a.h): a(flow) is
// asStateFlow() and a(flow, scope, started, initial) is stateIn.
package kotlinx.coroutines.a

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

object h {
    fun <T> a(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

    fun <T> a(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)
}
