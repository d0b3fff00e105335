/*
 * Supplies fixed Compose content for the expense screens: icons, labels and short icon-plus-text
 * rows that other code passes into button, text-field, menu and dialog slots. Every value is a
 * stateless lambda built once when the object is first used and then shared by all callers. The
 * receiver type decides where a value fits: RowScope values match Material3 button content,
 * ColumnScope values need a column parent, and the plain ones suit icon, label and leading-icon
 * slots. Only the tinted icons read anything at runtime: MaterialTheme colours, resolved on each
 * composition.
 */
package com.selrerex.admin.ui.orders

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Because this is a Kotlin object, no copies are made per screen, and recompositions reuse the
 * same lambda instances.
 */
object ExpenseComposables {
    // Shared composable lambdas used as slot content for buttons, fields and menus.

    val recurringTemplatesSection: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        androidx.compose.material3.Icon(imageVector = androidx.c.c.a.b.G.a(androidx.compose.material.icons.Icons.Default), contentDescription = "Manage Templates")
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(8.dp))
        androidx.compose.material3.Text(text = "Recurring Templates")
    }

    /**
     * The Box adds 12dp above and 12dp below, so each item is 24dp taller than its text. This
     * ColumnScope receiver needs a column-like parent.
     */
    val analyticsMenuItem: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
        androidx.compose.foundation.layout.Box(modifier = androidx.compose.ui.Modifier.padding(vertical = 12.dp)) {
            androidx.compose.material3.Text(text = "Analytics Dashboard", fontWeight = androidx.c.f.r.b.o.f())
        }
    }

    /**
     * Same shape and padding as analyticsMenuItem; only the text differs, so changing the padding
     * in one of the three items makes its row a different height from the others.
     */
    val expenseLedgerItem: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
        androidx.compose.foundation.layout.Box(modifier = androidx.compose.ui.Modifier.padding(vertical = 12.dp)) {
            androidx.compose.material3.Text(text = "Expense Ledger", fontWeight = androidx.c.f.r.b.o.f())
        }
    }

    val menuPerformanceItem: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
        androidx.compose.foundation.layout.Box(modifier = androidx.compose.ui.Modifier.padding(vertical = 12.dp)) {
            androidx.compose.material3.Text(text = "Menu Performance", fontWeight = androidx.c.f.r.b.o.f())
        }
    }


    /**
     * Lays out the same icon, 8dp gap and text as recurringTemplatesSection, using the same icon
     * accessor as addTemplateButton.
     */
    val logExpenseSection: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        androidx.compose.material3.Icon(imageVector = androidx.c.c.a.b.b_2.a(androidx.compose.material.icons.Icons.Default), contentDescription = "Add Expense")
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(8.dp))
        androidx.compose.material3.Text(text = "Log Expense")
    }


    /**
     * Having no receiver lets it fill an icon-button content slot. The tint is read from
     * MaterialTheme when it composes, so outside a MaterialTheme it falls back to the default
     * colour scheme. The content matches editIconButton.
     */
    val editButton: @Composable () -> Unit = {
        androidx.compose.material3.Icon(imageVector = androidx.c.c.a.b.o.a(androidx.compose.material.icons.Icons.Default), contentDescription = "Edit", tint = androidx.compose.material3.MaterialTheme.colorScheme.primary)
    }

    /**
     * The theme's error colour is used here for the destructive action; deleteIconButton draws the
     * same icon, description and tint.
     */
    val deleteButton: @Composable () -> Unit = {
        androidx.compose.material3.Icon(imageVector = androidx.c.c.a.b.n.a(androidx.compose.material.icons.Icons.Default), contentDescription = "Delete", tint = androidx.compose.material3.MaterialTheme.colorScheme.error)
    }

    /**
     * The explicit 12sp overrides the size that the surrounding button text style would give; the
     * other button labels here keep the inherited size.
     */
    val logActualButton: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        androidx.compose.material3.Text(text = "Log Actual", fontSize = 12.sp)
    }

    /**
     * Draws the same text as saveDialogButton but is a separate value, so the two can diverge
     * without affecting each other.
     */
    val saveButton: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        androidx.compose.material3.Text(text = "Save")
    }

    val cancelButton: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        androidx.compose.material3.Text(text = "Cancel")
    }


    /**
     * Plain lambdas like this match the optional label parameter of Material3 text fields.
     */
    val expenseNameLabel: @Composable () -> Unit = { androidx.compose.material3.Text(text = "Expense Name") }

    /**
     * The rupee sign appears in the label only; nothing here formats or checks the amount entered.
     */
    val amountLabel: @Composable () -> Unit = { androidx.compose.material3.Text(text = "Amount (₹)") }

    /**
     * The date pattern is shown as hint text only; parsing the entered value happens elsewhere.
     */
    val dateLabel: @Composable () -> Unit = { androidx.compose.material3.Text(text = "Date (YYYY-MM-DD)") }

    val categoryLabel: @Composable () -> Unit = { androidx.compose.material3.Text(text = "Category") }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it;
     * templateCategoryIcon uses the same accessor.
     */
    val categoryIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(imageVector = androidx.c.c.a.b.d.a(androidx.compose.material.icons.Icons.Default), contentDescription = null)
    }

    val notesLabel: @Composable () -> Unit = { androidx.compose.material3.Text(text = "Notes (Optional)") }

    val saveDialogButton: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text(text = "Save") }

    val cancelDialogButton: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text(text = "Cancel") }


    val templateNameLabel: @Composable () -> Unit = { androidx.compose.material3.Text(text = "Template Name") }

    val defaultAmountLabel: @Composable () -> Unit = { androidx.compose.material3.Text(text = "Default Amount (₹)") }

    val templateCategoryLabel: @Composable () -> Unit = { androidx.compose.material3.Text(text = "Category") }

    val templateCategoryIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(imageVector = androidx.c.c.a.b.d.a(androidx.compose.material.icons.Icons.Default), contentDescription = null)
    }

    val closeButton: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text(text = "Close") }

    /**
     * Uses a 4dp gap, half the 8dp used in logExpenseSection, and leaves the icon without a
     * description so only "Add" is announced.
     */
    val addTemplateButton: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
        androidx.compose.material3.Icon(imageVector = androidx.c.c.a.b.b_2.a(androidx.compose.material.icons.Icons.Default), contentDescription = null)
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(4.dp))
        androidx.compose.material3.Text(text = "Add")
    }

    val editIconButton: @Composable () -> Unit = {
        androidx.compose.material3.Icon(imageVector = androidx.c.c.a.b.o.a(androidx.compose.material.icons.Icons.Default), contentDescription = "Edit", tint = androidx.compose.material3.MaterialTheme.colorScheme.primary)
    }

    val deleteIconButton: @Composable () -> Unit = {
        androidx.compose.material3.Icon(imageVector = androidx.c.c.a.b.n.a(androidx.compose.material.icons.Icons.Default), contentDescription = "Delete", tint = androidx.compose.material3.MaterialTheme.colorScheme.error)
    }

    /**
     * The icon, description and tint are the same as downloadOptionsMenuItem.
     */
    val downloadOptionsButton: @Composable () -> Unit = {
        androidx.compose.material3.Icon(imageVector = androidx.c.c.a.b.t.a(androidx.compose.material.icons.Icons.Default), contentDescription = "Download Options", tint = androidx.compose.material3.MaterialTheme.colorScheme.primary)
    }

    val downloadPdfLabel: @Composable () -> Unit = { androidx.compose.material3.Text(text = "Download PDF") }

    val downloadExcelLabel: @Composable () -> Unit = { androidx.compose.material3.Text(text = "Download Excel") }

    /**
     * Its icon accessor is shared with selectDatesIcon and editIcon; this one has a description,
     * while those two pass null.
     */
    val selectDatesButton: @Composable () -> Unit = {
        androidx.compose.material3.Icon(imageVector = androidx.c.c.a.b.m.a(androidx.compose.material.icons.Icons.Default), contentDescription = "Select Dates", tint = androidx.compose.material3.MaterialTheme.colorScheme.primary)
    }

    val downloadOptionsMenuItem: @Composable () -> Unit = {
        androidx.compose.material3.Icon(imageVector = androidx.c.c.a.b.t.a(androidx.compose.material.icons.Icons.Default), contentDescription = "Download Options", tint = androidx.compose.material3.MaterialTheme.colorScheme.primary)
    }

    val downloadPdfMenuItem: @Composable () -> Unit = { androidx.compose.material3.Text(text = "Download PDF") }

    val downloadExcelMenuItem: @Composable () -> Unit = { androidx.compose.material3.Text(text = "Download Excel") }

    val fromDateLabel: @Composable () -> Unit = { androidx.compose.material3.Text(text = "From Date") }

    val selectDatesIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(imageVector = androidx.c.c.a.b.m.a(androidx.compose.material.icons.Icons.Default), contentDescription = null, tint = androidx.compose.material3.MaterialTheme.colorScheme.primary)
    }

    val toDateLabel: @Composable () -> Unit = { androidx.compose.material3.Text(text = "To Date") }

    /**
     * Despite its name, it calls the same icon accessor as selectDatesButton, not the one used by
     * editButton.
     */
    val editIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(imageVector = androidx.c.c.a.b.m.a(androidx.compose.material.icons.Icons.Default), contentDescription = null, tint = androidx.compose.material3.MaterialTheme.colorScheme.primary)
    }

    val cancelFormButton: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text(text = "Cancel") }

    val generateReportButton: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text(text = "Generate Report") }

    /**
     * Its text is the same as okDialogButton; both take a RowScope receiver, so either fits a
     * Material3 button's content slot.
     */
    val okButton: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text(text = "OK") }

    val okDialogButton: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { androidx.compose.material3.Text(text = "OK") }

}
