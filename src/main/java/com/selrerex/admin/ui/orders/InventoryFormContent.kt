/*
 * Supplies the save action for the inventory form. It takes a lambda from p1.r() and makes a new
 * one when p1.b(item) or p1.b(onSave) returns true, or when nothing has been stored yet. It passes
 * that lambda, together with InventoryComposables.getSaveButton(), to androidx.c.d.k.a. Running
 * the lambda calls saveItem, which reads the form states and stops at the first failed check by
 * writing a message into errorState. If every check passes, it hands a new InventoryItem to
 * onSave.
 */
package com.selrerex.admin.ui.orders

import androidx.c.e.ac
import com.selrerex.admin.network.InventoryItem

internal class InventoryFormContent(
    private val item: InventoryItem?,
    private val onSave: (InventoryItem) -> Unit,
    private val stockState: ac<String>,
    private val minStockState: ac<String>,
    private val costState: ac<String>,
    private val sellingState: ac<String>,
    private val nameState: ac<String>,
    private val errorState: ac<String>,
    private val barcodeState: ac<String>,
    private val unitState: ac<String>,
    private val activeState: ac<Boolean>
) : (androidx.c.e.k, Int) -> Unit {

    override fun invoke(p1: androidx.c.e.k, p2: Int) {
        if ((p2 and 11) != 2 || !p1.c()) {
            p1.b(-1593938467)
            val invalid = p1.b(this.item) or p1.b(this.onSave)
            var rememberedValue = p1.r()
            // Only item and onSave are checked, so the state holders captured when the lambda was
            // created stay in the stored lambda until one of those two values changes.
            if (invalid || rememberedValue == androidx.c.e.k.a.a()) {
                rememberedValue = { saveItem(this.item, this.onSave, this.stockState, this.minStockState, this.costState, this.sellingState, this.nameState, this.errorState, this.barcodeState, this.unitState, this.activeState) }
                p1.a(rememberedValue as Any)
            }
            p1.h()
            androidx.c.d.k.a(
                rememberedValue as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                InventoryComposables.getSaveButton(),
                p1,
                805306368,
                510
            )
        } else {
            p1.m()
        }
    }

    companion object {
        private fun saveItem(
            item: InventoryItem?,
            onSave: (InventoryItem) -> Unit,
            stockState: ac<String>,
            minStockState: ac<String>,
            costState: ac<String>,
            sellingState: ac<String>,
            nameState: ac<String>,
            errorState: ac<String>,
            barcodeState: ac<String>,
            unitState: ac<String>,
            activeState: ac<Boolean>
        ) {
            // These three values become null when the text does not parse as a Double: "12.5"
            // gives 12.5, while "12,5" or "" gives null.
            val stockQty = readStockText(stockState).toDoubleOrNull()
            val minStock = readMinStockText(minStockState).toDoubleOrNull()
            val costPrice = readCostText(costState).toDoubleOrNull()
            // A blank selling price becomes null and is accepted. Non-blank text that does not
            // parse also becomes null and is saved with no message.
            val sellingPrice = if (readSellingPriceText(sellingState).isBlank()) null else readSellingPriceText(sellingState).toDoubleOrNull()
            // The checks run in a fixed order: name, stock, min stock, then cost. With a blank
            // name and bad stock text, only the name message is written, and nothing here clears
            // errorState on success.
            if (readName(nameState).isBlank()) {
                writeString(errorState, "Product Name is required")
                return
            }
            if (stockQty == null) {
                writeString(errorState, "Valid stock quantity is required")
                return
            }
            if (minStock == null) {
                writeString(errorState, "Valid min stock level is required")
                return
            }
            if (costPrice == null) {
                writeString(errorState, "Valid cost price is required")
                return
            }
            // The id and restaurantId come from item, so they are null when item is null and are
            // kept otherwise. Name and barcode are trimmed, and a blank barcode becomes null. The
            // unit falls back to "pcs": "  kg " gives "kg" and "   " gives "pcs". The last
            // argument is always null.
            onSave(
                InventoryItem(
                    item?.id,
                    item?.restaurantId,
                    readName(nameState).trim(),
                    readBarcodeText(barcodeState).trim().ifBlank { null },
                    stockQty,
                    minStock,
                    costPrice,
                    sellingPrice,
                    readUnitText(unitState).trim().ifBlank { null } ?: "pcs",
                    readBoolean(activeState),
                    null
                )
            )
        }
    }
}
