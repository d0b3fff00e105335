// Stands in for kotlinx.coroutines.flow.MutableStateFlow (R8-renamed kotlinx.coroutines.a.U):
// U.a(value) makes one, c() reads its value and a(expect, update) is compareAndSet. It hands every
// call on to a real MutableStateFlow.
package kotlinx.coroutines.a

import kotlinx.coroutines.flow.MutableStateFlow

class U<T> private constructor(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    fun c(): T = flow.value

    fun a(expect: T, update: T): Boolean = flow.compareAndSet(expect, update)

    companion object {
        fun <T> a(value: T): U<T> = U(MutableStateFlow(value))
    }
}
