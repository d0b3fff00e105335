// Stands in for kotlinx.coroutines.BuildersKt (R8-renamed, imported as
// kotlinx.coroutines.CancellableContinuation.a): a.a(scope) { … } is scope.launch { … }.
package kotlinx.coroutines.CancellableContinuation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object a {
    fun a(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}
