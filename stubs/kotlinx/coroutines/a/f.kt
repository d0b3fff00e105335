// Stands in for the R8-renamed kotlinx.coroutines.flow.Flow (kotlinx-coroutines 1.10.2).
package kotlinx.coroutines.a

import kotlinx.coroutines.flow.Flow

typealias f<T> = Flow<T>
