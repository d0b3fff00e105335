/*
 * Wraps CategoryScreen.NameInputRow so that each submitted name is passed to model.addCategory,
 * after which the shared available flag is written false.
 */
package com.selrerex.admin.ui.category

import androidx.c.e.ac
import androidx.c.e.k
import androidx.f.u
import com.selrerex.admin.ui.viewmodels.CategoryViewModel

/** Name input row for the "add category" form. */
internal class CategoryInputContent(
    private val model: CategoryViewModel,
    private val available: ac<Boolean>,
) : (u.a, k, Int) -> Unit {

    /**
     * helperModel and changed are not read, and the row is built on every call.
     */
    override fun invoke(helperModel: u.a, composer: k, changed: Int) {
        CategoryScreen.NameInputRow({ name -> submitNewCategory(model, available, name) }, composer, 0)
    }

    private fun submitNewCategory(model: CategoryViewModel, available: ac<Boolean>, name: String) {
        model.addCategory(name)
        CategoryScreen.writeAvailable(available, false)
    }
}
