/*
 * Supplies the click handler for the expense form's confirm control. On a click it reads the five
 * text states and, if title and subtitle are both non-empty, builds an Expense and passes it to
 * onSave. The handler is stored through the composer and reused until onSave or expense changes.
 * An existing expense keeps its id and template, while a null one gives null for both.
 */
package com.selrerex.admin.ui.orders

import androidx.c.e.ac
import androidx.c.e.k

import com.selrerex.admin.network.Expense

internal class ExpenseFormContent(
    private val onSave: (Expense) -> Unit,
    private val expense: Expense?,
    private val titleState: ac<String>,
    private val subtitleState: ac<String>,
    private val footerState: ac<String>,
    private val noteState: ac<String>,
    private val labelState: ac<String>
) : Function2<k, Int, Unit> {
    override fun invoke(composer: k, changed: Int) {
        if ((changed and 11) == 2 && composer.c()) {
            composer.m()
        } else {
            composer.b(621685546)
            // Kotlin's or on Booleans does not short-circuit, so composer.b runs for both onSave
            // and expense on every call.
            val isInvalid = composer.b(onSave) or composer.b(expense)
            val rememberedValue = composer.r()
            // Reuse the remembered click handler unless its inputs changed
            val onClick: () -> Unit
            if (!isInvalid && rememberedValue !== k.a.a()) {
                @Suppress("UNCHECKED_CAST")
                onClick = rememberedValue as () -> Unit
            } else {
                onClick = { saveExpense() }
                composer.a(onClick)
            }
            composer.h()
            androidx.c.d.k.a(
                onClick,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                `ComposableSingletons$ExpenseDialogKt`.getConfirmButtonContent(),
                composer,
                805306368,
                510
            )
        }
    }

    // Saves only when the first two fields are filled in
    private fun saveExpense() {
        // With title "Fuel" and subtitle "", onSave is never called; footer, note and label may be
        // empty and are passed on as they are.
        if (getReportTitle(titleState).isNotEmpty() && getReportSubtitle(subtitleState).isNotEmpty()) {
            onSave(
                Expense(
                    expense?.id,
                    null,
                    expense?.template,
                    null,
                    getReportTitle(titleState),
                    getReportSubtitle(subtitleState),
                    getReportFooter(footerState),
                    getReportNote(noteState),
                    getReportLabel(labelState),
                    null
                )
            )
        }
    }
}
