/*
 * Returns a suspend block that makes a stored offset trail the current drag point. With no drag
 * point it only sets the dragging flag. On the first run after that, it snaps the offset onto the
 * point and clears the flag. After that it moves the offset only when the gap exceeds minDistance.
 */
package com.selrerex.admin.ui.orders

import androidx.c.e.ac
import androidx.c.f.f.b_2

import kotlin.math.sqrt

import kotlinx.coroutines.CoroutineScope

internal fun PositionAnimator(
    minDistance: Float,
    stepSize: Float,
    position: ac<b_2>,
    dragging: ac<Boolean>,
    offset: ac<b_2>
): suspend CoroutineScope.() -> Unit {
    return {
        val dragPoint = TablesContentBody.readDragOffset(position)
        if (dragPoint == null) {
            TablesContentBody.setEditing(dragging, true)
        } else {
            if (TablesContentBody.isEditing(dragging)) {
                TablesContentBody.setDragOffsetPacked(offset, dragPoint.a())
                TablesContentBody.setEditing(dragging, false)
            } else {
                val positionP = TablesContentBody.readDragOffsetPacked(offset)
                val dx = b_2.a(dragPoint.a()) - b_2.a(positionP)
                val dy = b_2.b(dragPoint.a()) - b_2.b(positionP)
                // If dragPoint reads 10 and 0 through b_2.a and b_2.b, positionP reads 0 and 0,
                // and stepSize is 4, then dx is 10 and distance is 10, so the new offset is 6 and
                // 0. With a non-negative minDistance, the check below also keeps distance above
                // zero before the division.
                val distance = sqrt(dx * dx + dy * dy)
                // Once farther than minDistance, the offset is pulled to stepSize behind the drag point.
                if (distance > minDistance) {
                    TablesContentBody.setDragOffsetPacked(
                        offset, androidx.b.O.d(
                            b_2.a(dragPoint.a()) - dx / distance * stepSize,
                            b_2.b(dragPoint.a()) - dy / distance * stepSize,
                        )
                    )
                }
            }
        }
    }
}
