package com.selrerex.admin.ui.orders

import androidx.compose.runtime.MutableState

// The state accessors of the reports screen in the form its compiled pieces call them: the export
// menu's and the pickers' visibility flags and the picked dates.

internal object ReportsSummaryScreen {
    fun setDialogVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }

    fun isDialogVisible(state: MutableState<Boolean>): Boolean = state.value

    /** The end date picker's confirm: the picked day goes into [state]. */
    fun setSelectedTemplateId(state: MutableState<Long?>, millis: Long?) { state.value = millis }

    fun setConfirmVisible(state: MutableState<Boolean>, visible: Boolean) { state.value = visible }
}

internal fun setStartSelected(state: MutableState<Boolean>, selected: Boolean) { state.value = selected }

internal fun setEndSelected(state: MutableState<Boolean>, selected: Boolean) { state.value = selected }

internal fun readStartMillis(state: MutableState<Long?>): Long? = state.value

internal fun readEndMillis(state: MutableState<Long?>): Long? = state.value

internal fun writeStartMillis(state: MutableState<Long?>, millis: Long?) { state.value = millis }
