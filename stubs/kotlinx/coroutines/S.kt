// Stands in for the R8-renamed kotlinx.coroutines.Dispatchers (kotlinx-coroutines 1.10.2):
// d() = Dispatchers.IO.
package kotlinx.coroutines

object S {
    fun d(): CoroutineDispatcher = Dispatchers.IO
}
