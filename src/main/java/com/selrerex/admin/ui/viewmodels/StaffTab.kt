/*
 * Defines the four tabs of the staff screen.
 */
package com.selrerex.admin.ui.viewmodels

enum class StaffTab { LIST, ATTENDANCE, SPLITTER, WAGE_CALCULATOR }
