package com.selrerex.admin.ui.orders

// The labels and icons of the custom range form, as its compiled pieces name them; they stand in
// ExpenseComposables.
internal object ReportRangeSingletons {
    fun startLabel() = ExpenseComposables.fromDateLabel
    fun startTrailingIcon() = ExpenseComposables.selectDatesIcon
    fun endLabel() = ExpenseComposables.toDateLabel
    fun endTrailingIcon() = ExpenseComposables.editIcon
    fun cancelLabel() = ExpenseComposables.cancelFormButton
    fun applyLabel() = ExpenseComposables.generateReportButton
    fun confirmLabel() = ExpenseComposables.okButton
}
