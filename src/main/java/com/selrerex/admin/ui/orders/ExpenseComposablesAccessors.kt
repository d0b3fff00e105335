package com.selrerex.admin.ui.orders

// ExpenseComposables' slots under the names the compiled report pieces call them by.

internal fun ExpenseComposables.summaryButtonContent() = selectDatesButton

internal fun ExpenseComposables.downloadButtonContent() = downloadOptionsButton

internal fun ExpenseComposables.pdfOptionText() = downloadPdfMenuItem

internal fun ExpenseComposables.excelOptionText() = downloadExcelMenuItem

internal fun ExpenseComposables.confirmButtonContent() = okDialogButton
