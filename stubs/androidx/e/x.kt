// Stands in for androidx.lifecycle.ViewModelKt (R8-renamed androidx.e.x): x.a(vm) is vm.viewModelScope.
package androidx.e

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

object x {
    fun a(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
