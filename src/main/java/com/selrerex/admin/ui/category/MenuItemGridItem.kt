/*
 * Handles the entry for items[index] by calling androidx.c.d.o.a, whose first argument wraps a
 * MenuItemSaveAction and whose content is a MenuItemCardContent. The item's isAvailable flag
 * chooses between the plain theme color and a j.a-adjusted one. It also chooses 2f or 0f for
 * androidx.c.f.s.d.c.
 */
package com.selrerex.admin.ui.category

import androidx.c.b.c.av
import androidx.c.b.d.a.l
import androidx.c.b.o
import androidx.c.d.at
import androidx.c.d.bp
import androidx.c.e.ac
import androidx.c.e.k
import androidx.c.f.g.j
import androidx.c.f.l_2
import com.selrerex.admin.network.Category
import com.selrerex.admin.network.MenuItem
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * valueState and errorState go only to MenuItemSaveAction, and viewModel and category go only to
 * MenuItemCardContent. inputState, isEnabled and coroutineScope go to both.
 */
internal class MenuItemGridItem(
  private val items: List<MenuItem>,
  private val isEnabled: Boolean,
  private val coroutineScope: CoroutineScope,
  private val inputState: bp,
  private val valueState: ac<Int?>,
  private val errorState: ac<MenuItem?>,
  private val viewModel: CategoryViewModel,
  private val category: Category
) : Function4<l, Int, k, Int, Unit> {
  override fun invoke(
    itemScope: l,
    index: Int,
    composer: k,
    changed: Int
  ) {
    var changed = changed
    // Each flag is filled in only when its bits are still clear: first 4 or 2 from
    // composer.b(itemScope), then 0x20 or 0x10 from composer.d(index).
    if ((changed and 6 == 0)) {
      changed = changed or if (composer.b(itemScope)) 4 else 2
    }
    if ((changed and 0x30 == 0)) {
      changed = changed or if (composer.d(index)) 0x20 else 0x10
    }
    // Starting from changed 0x80 with both checks false gives 0x92, which masks to 0x92, so
    // composer.c() is consulted. If the itemScope check is true the value is 0x94, which masks to
    // 0x90, so the body runs.
    if ((changed and 0x93 != 0x92 || !composer.c())) {
      // items.get throws IndexOutOfBoundsException if index falls outside the list.
      val item = items.get(index)
      composer.b(-1189987787)
      // The flag is read once so that the color, the 2f/0f value and MenuItemCardContent all see
      // the same availability in one call.
      val isAvailable = item.isAvailable
      androidx.c.d.o.a(
          o.a(
              androidx.c.b.c.a.a(
                  av.a(
                      l_2.b, 0f, 1
                  ), 1f, false, 2
              ), false,
              null, null,
              MenuItemSaveAction(
                  isEnabled,
                  coroutineScope, item,
                  inputState, valueState,
                  errorState
              ), 7
          ), null,
          androidx.c.d.m.a.a(
              if (isAvailable) {
                composer.b(931459518)
                val color = at.a(composer, at.b).r()
                composer.h()
                color
              } else {
                composer.b(931461474)
                val color = j.a(
                    at.a(
                        composer, at.b
                    ).r(), 0.6f,
                    0f, 0f, 0f, 14
                )
                composer.h()
                color
              },
              0, 0, 0, composer, androidx.c.d.m.b shl 12, 14
          ),
          androidx.c.d.m.a(
              if (isAvailable) androidx.c.f.s.d.c(
                  2f
              ) else androidx.c.f.s.d.c(0f),
              0f, 0f, 0f, 0f, 0f, composer, androidx.c.d.m.b shl 18, 62
          ), null,
          androidx.c.e.d.c.a(
              -1376114909, true, MenuItemCardContent(
              item, isAvailable,
              isEnabled, coroutineScope,
              viewModel, category, inputState
          ), composer, 54
          ), composer,
          196608, 18
      )
      composer.h()
    } else {
      composer.m()
    }
  }
}
