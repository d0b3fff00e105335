// Stands in for kotlinx.coroutines.flow.StateFlow (R8-renamed kotlinx.coroutines.a.S); it is the real type.
package kotlinx.coroutines.a

typealias S<T> = kotlinx.coroutines.flow.StateFlow<T>
