/*
 * Builds the dashboard's outer scaffold. invoke judges from the scope's width whether the layout
 * is a tablet one and builds the navigation item list for that case. It passes one list instance
 * to both the tab bar and the section content, so the two always see the same item order. The body
 * lambda also receives the padding from aX.a, along with every view model and the restaurant id.
 */
package com.selrerex.admin.ui.orders

import androidx.c.b.c.o
import androidx.c.c.a.a_2
import androidx.c.d.aX
import androidx.c.e.Z
import androidx.c.e.aW
import androidx.c.e.d.c
import androidx.c.e.k
import androidx.c.f.s.d
import androidx.f.h
import androidx.compose.foundation.layout.PaddingValues
import shim.runComposable

import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.ReportsViewModel
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardUiState
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardViewModel

internal class DashboardScaffold(
    private val uiState: aW<RestaurantDashboardUiState>,
    private val navigator: h,
    private val viewModel: RestaurantDashboardViewModel,
    private val selectedTab: Z,
    private val categoryViewModel: CategoryViewModel,
    private val restaurantId: String,
    private val reportsViewModel: ReportsViewModel
) : Function3<o, k, Int, Unit> {

   override fun invoke(scope: o, composer: k, changed: Int) {
      var dirty: Int = changed
      // The code calls composer.b(scope) and ORs in 4 or 2 itself only when the caller left these
      // bits of changed at zero.
      if ((changed and 14) == 0) {
         dirty = dirty or if (composer.b(scope)) 4 else 2
      }

      if ((dirty and 91) != 18 || !composer.c()) {
         // Wide layouts (840dp and more) count as tablet
         val isTablet: Boolean = d.a(scope.b(), d.c(840.0f)) >= 0
         composer.b(1038655340)
         val tabletChanged: Boolean = composer.b(isTablet)
         var navItems: Any? = composer.r()
         // A new list is built and passed to composer.a only when composer.b(isTablet) reports a
         // change or composer.r() returned the k.a.a() marker; otherwise the value from
         // composer.r() is reused.
         if (tabletChanged || navItems === k.a.a()) {
            val items = mutableListOf(
               BottomNavigationItem("Menu", androidx.c.c.a.b.x.a(a_2.a())),
               BottomNavigationItem("Tables", androidx.c.c.a.b.B.a(a_2.a())),
               BottomNavigationItem("Orders", androidx.c.c.a.b.v.a(a_2.a())),
               BottomNavigationItem("Counter", androidx.c.c.a.b.I.a(a_2.a()))
            )
            // Inventory is added only on tablet layouts, so a tablet gets eight items and a
            // narrower screen seven; Till, Reports and Settings sit one position later when
            // Inventory is present.
            if (isTablet) {
               items.add(BottomNavigationItem("Inventory", androidx.c.c.a.b.f.a(a_2.a())))
            }

            items.add(BottomNavigationItem("Till", androidx.c.c.a.b.w.a(a_2.a())))
            items.add(BottomNavigationItem("Reports", androidx.c.c.a.b.s.a(a_2.a())))
            items.add(BottomNavigationItem("Settings", androidx.c.c.a.b.G.a(a_2.a())))
            composer.a(items)
            navItems = items
         }

         val navItemList = navItems as List<BottomNavigationItem>
         composer.h()
         // The third lambda receives the padding from aX.a and invokes the DashboardSectionContent
         // result with it.
         aX.a(
            null,
            c.a(1143944477, true, { content: k, _: Int -> content.runComposable { DashboardScaffoldContent(uiState, navigator, viewModel) } }, composer, 54) as Function2<k, Int, Unit>,
            c.a(-1004456354, true, { content: k, _: Int -> content.runComposable { DashboardTabBarContent(isTablet, navItemList, selectedTab) } }, composer, 54) as Function2<k, Int, Unit>,
            null, null, 0, 0L, 0L, null,
            c.a(-229460056, true, { padding: PaddingValues, content: k, _: Int -> content.runComposable { DashboardSectionContent(isTablet, navItemList, selectedTab, uiState, categoryViewModel, navigator, restaurantId, reportsViewModel, viewModel)(padding) } }, composer, 54) as Function3<*, k, Int, Unit>,
            composer, 805306800, 505
         )
      } else {
         composer.m()
      }
   }
}
