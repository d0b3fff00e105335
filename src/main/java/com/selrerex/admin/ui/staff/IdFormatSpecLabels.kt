package com.selrerex.admin.ui.staff

import com.selrerex.admin.ui.format.IdFormatSpec

// The receipt settings form names the country's two identifiers primary (tax) and secondary (food safety).
val IdFormatSpec.primaryIdLabel: String get() = taxLabel
val IdFormatSpec.primaryIdHint: String get() = taxPlaceholder
val IdFormatSpec.secondaryIdLabel: String get() = safetyLabel
val IdFormatSpec.secondaryIdHint: String get() = safetyPlaceholder
