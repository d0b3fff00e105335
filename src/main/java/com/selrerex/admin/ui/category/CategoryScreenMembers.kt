package com.selrerex.admin.ui.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shim.runComposable

/**
 * The members of the category screen that its compiled pieces call: the reads and writes of the
 * screen's remembered states, and the add-category name row.
 */
internal object CategoryScreen {
    /** The selected category id held in [selectedIdState]; null while nothing is selected. */
    operator fun invoke(selectedIdState: MutableState<Int?>): Int? = selectedIdState.value

    fun isAvailable(state: MutableState<Boolean>): Boolean = state.value

    fun writeAvailable(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    fun writeEditedIdValue(selectedIdState: MutableState<Int?>, id: Int) {
        selectedIdState.value = id
    }

    fun readSearchText(state: MutableState<String>): String = state.value

    fun writeSearchText(state: MutableState<String>, value: String) {
        state.value = value
    }

    /** The add-category row: a name field and a Save Category button that hands the name to [onSubmit]. */
    fun NameInputRow(onSubmit: (String) -> Unit, composer: Composer, changed: Int) = composer.runComposable {
        NameInputField(onSubmit)
    }

    @Composable
    private fun NameInputField(onSubmit: (String) -> Unit) {
        var name by remember { mutableStateOf("") }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                modifier = Modifier.weight(1f),
                label = MenuComposables.categoryNameLabel,
                singleLine = true
            )
            Button(onClick = { onSubmit(name.trim()) }, content = MenuComposables.saveCategoryAction)
        }
    }
}
