/*
 * Builds a template form with two editable text fields and a third field that carries its own menu
 * listing options. The first field shows getStartDate(nameState) and sends edits to setStartDate;
 * the second shows getEndDate(secondState) and sends edits to setEndDate. The third field shows
 * getFilterName(menuState) and discards typed text. A remembered ac<Boolean> from t.a(false, ...)
 * is shared by TemplateNameField, the dismiss handler and ExportOptionsContent, which ties the
 * menu's open state together. Two nodes are opened with composer.n(), and the two composer.p()
 * calls at the end close them, the inner box first.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.av
import androidx.c.b.c.j
import androidx.c.b.c.q
import androidx.c.d.aO
import androidx.c.d.bk
import androidx.c.e.aW
import androidx.c.e.ac
import androidx.c.e.bb
import androidx.c.e.d_2
import androidx.c.e.k
import androidx.c.e.t
import androidx.c.f.b_2
import androidx.c.f.i_2
import androidx.c.f.l_2

/**
 * menuState and options are also passed on to ExportOptionsContent, which builds the menu's
 * contents.
 */
class TemplateFormContent(
   private val nameState: ac<String>,
   private val secondState: ac<String>,
   private val menuState: ac<String>,
   private val options: List<String>
) : Function2<k, Int, Unit> {

   override fun invoke(composer: k, flags: Int) {
      if ((flags and 0xb) == 2 && composer.c()) {
         composer.m()
      } else {
         val padding = androidx.c.b.c.d.a(androidx.c.f.s.d.c(16.0f))
         // The value of 400 goes to the column node through i_2.a, while the padding of 16 goes to
         // q.a.
         val fieldModifier = av.a(l_2.b, androidx.c.f.s.d.c(400.0f))

         // Layout node that holds all form fields
         val columnLayout = q.a(padding, b_2.a.m(), composer, 6)
         val columnKey = androidx.b.O.d(composer, 0)
         val columnLocals = composer.s()
         val columnModifier = i_2.a(composer, fieldModifier)
         val columnFactory = androidx.c.f.l.g.a.a()
         if (composer.a() !is d_2) {
            androidx.b.O.c()
         }
         composer.n()
         if (composer.b()) {
            composer.a(columnFactory)
         } else {
            composer.o()
         }
         bb.a(composer, columnLayout, androidx.c.f.l.g.a.e())
         bb.a(composer, columnLocals, androidx.c.f.l.g.a.d())
         val setColumnKey = androidx.c.f.l.g.a.f()
         if (composer.b() || composer.r() != columnKey) {
            composer.a(columnKey)
            composer.a(columnKey, setColumnKey)
         }
         bb.a(composer, columnModifier, androidx.c.f.l.g.a.c())

         val name = getStartDate(nameState)
         val fieldStart = av.a(l_2.b, 0.0f, 1)
         composer.b(-1704285154)
         // The handler is not keyed on any input; it is rebuilt only when the stored value is
         // identical to k.a.a(), so the stored lambda keeps the nameState it first captured.
         var nameHandler = composer.r()
         if (nameHandler === k.a.a()) {
            nameHandler = { text: String -> onNameChanged(nameState, text) }
            composer.a(nameHandler)
         }
         composer.h()
         aO.a(
            name,
            nameHandler as (String) -> Unit,
            fieldStart,
            false,
            false,
            null,
            ExpenseComposables.getTemplateNameLabel(),
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            0,
            0,
            null,
            null,
            null,
            composer,
            1573296,
            0,
            0,
            8388536
         )

         // This follows the same pattern as the name field: the handler stored under key
         // -1704280057 is created once and routes edits to setEndDate on secondState.
         val second = getEndDate(secondState)
         val fieldSecond = av.a(l_2.b, 0.0f, 1)
         composer.b(-1704280057)
         var secondHandler = composer.r()
         if (secondHandler === k.a.a()) {
            secondHandler = { text: String -> onSecondFieldChanged(secondState, text) }
            composer.a(secondHandler)
         }
         composer.h()
         aO.a(
            second,
            secondHandler as (String) -> Unit,
            fieldSecond,
            false,
            false,
            null,
            ExpenseComposables.getDefaultAmountLabel(),
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            0,
            0,
            null,
            null,
            null,
            composer,
            1573296,
            0,
            0,
            8388536
         )

         composer.b(-1704275277)
         var menuFlag = composer.r()
         if (menuFlag === k.a.a()) {
            // The flag starts as false, and storing it keeps the same ac<Boolean> across calls, so
            // the trailing TemplateNameField content, dismiss and ExportOptionsContent all refer
            // to one instance.
            menuFlag = t.a(false, null, 2, null)
            composer.a(menuFlag)
         }
         val menuOpen = menuFlag as ac<Boolean>
         composer.h()

         // Layout node that wraps the read-only field and its dropdown menu
         val boxModifier = l_2.b
         val boxLayout = j.a(b_2.a.a(), false)
         val boxKey = androidx.b.O.d(composer, 0)
         val boxLocals = composer.s()
         val boxMaterialized = i_2.a(composer, boxModifier)
         val boxFactory = androidx.c.f.l.g.a.a()
         if (composer.a() !is d_2) {
            androidx.b.O.c()
         }
         composer.n()
         if (composer.b()) {
            composer.a(boxFactory)
         } else {
            composer.o()
         }
         bb.a(composer, boxLayout, androidx.c.f.l.g.a.e())
         bb.a(composer, boxLocals, androidx.c.f.l.g.a.d())
         val setBoxKey = androidx.c.f.l.g.a.f()
         if (composer.b() || composer.r() != boxKey) {
            composer.a(boxKey)
            composer.a(boxKey, setBoxKey)
         }
         bb.a(composer, boxMaterialized, androidx.c.f.l.g.a.c())

         val filter = getFilterName(menuState)
         val fieldMenu = av.a(l_2.b, 0.0f, 1)
         // Typed text goes to ignoreText, which does nothing, so the shown value changes only
         // through menuState.
         aO.a(
            filter,
            { text: String -> ignoreText(text) },
            fieldMenu,
            false,
            true,
            null,
            ExpenseComposables.getTemplateCategoryLabel(),
            null,
            null,
            androidx.c.e.d.c.a(1028848842, true, TemplateNameField(menuOpen), composer, 54),
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            0,
            0,
            null,
            null,
            null,
            composer,
            806904240,
            0,
            0,
            8388008
         )

         // The current open value is read through aW.b() and passed as bk.a's first argument;
         // dismissing sets it back to false via dismissMenu and updateFlag.
         val booleanValue = (menuOpen as aW<*>).b() as Boolean
         composer.b(-1784927932)
         var dismiss = composer.r()
         if (dismiss === k.a.a()) {
            dismiss = { dismissMenu(menuOpen) }
            // Stored as a remembered value, not emitted as a node
            composer.a(dismiss as Any?)
         }
         composer.h()
         bk.a(
            booleanValue,
            dismiss as () -> Unit,
            null,
            0L,
            null,
            null,
            null,
            0L,
            0f,
            0f,
            null,
            androidx.c.e.d.c.a(1040488696, true, ExportOptionsContent(options, menuState, menuOpen), composer, 54),
            composer,
            48,
            48,
            2044
         )
         // The first p() closes the box node and the second closes the column node, matching the
         // two n() calls in reverse order.
         composer.p()
         composer.p()
      }
   }

   private fun ignoreText(text: String) {}

   private fun dismissMenu(flag: ac<Boolean>) {
      updateFlag(flag, false)
   }

   private fun onNameChanged(state: ac<String>, text: String) {
      setStartDate(state, text)
   }

   private fun onSecondFieldChanged(state: ac<String>, text: String) {
      setEndDate(state, text)
   }

   companion object {
      /**
       * This is the public entry to updateFlag, which hands value to flag.a.
       */
      fun setFlag(flag: ac<Boolean>, value: Boolean) {
         updateFlag(flag, value)
      }

      private fun updateFlag(flag: ac<Boolean>, value: Boolean) {
         flag.a(value)
      }
   }
}
