/*
 * Exposes each stored lambda of InventoryComposables through a one-line extension getter with a
 * get-prefixed name. Each getter returns the property it names and holds no state, so changing a
 * lambda in InventoryComposables changes what every caller of the matching getter draws.
 */
package com.selrerex.admin.ui.orders

// InventoryComposables' lambdas under the getter names the compiled inventory files call.

internal fun InventoryComposables.getSaveButton() = saveButton
internal fun InventoryComposables.getClearSearchIcon() = clearSearchIcon
internal fun InventoryComposables.getScanBarcodeIcon() = scanBarcodeIcon
internal fun InventoryComposables.getClearSearchIconAlt() = clearSearchIconAlt
internal fun InventoryComposables.getScanBarcodeIconAlt() = scanBarcodeIconAlt
internal fun InventoryComposables.getScanBarcodeIconTwo() = scanBarcodeIconTwo
internal fun InventoryComposables.getSearchByBarcodeHint() = searchByBarcodeHint
internal fun InventoryComposables.getStockQtyLabel() = stockQtyLabel
internal fun InventoryComposables.getMinLevelLabel() = minLevelLabel
internal fun InventoryComposables.getProductNameLabel() = productNameLabel
internal fun InventoryComposables.getCancelButton() = cancelButton
