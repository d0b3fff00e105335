/*
 * Checks that the Koin graph set up by ViewModelTestBase can build every API client, database,
 * DAO, repository and view model the screens ask for. Each one is requested with the same
 * injection parameters those screens pass. Resolving them all in one list means that a definition
 * whose parameters no longer match what it reads fails this test.
 */
package com.selrerex.admin.di

import com.selrerex.admin.data.local.db.AppDatabase
import com.selrerex.admin.data.local.db.dao.MenuDao
import com.selrerex.admin.data.local.db.dao.OrderDao
import com.selrerex.admin.data.local.db.dao.ReceiptConfigDao
import com.selrerex.admin.data.local.db.dao.RestaurantDao
import com.selrerex.admin.data.local.db.dao.TableDao
import com.selrerex.admin.data.local.db.entities.TableEntity
import com.selrerex.admin.data.repository.CashRegisterRepository
import com.selrerex.admin.data.repository.ExpenseRepository
import com.selrerex.admin.data.repository.MenuRepository
import com.selrerex.admin.data.repository.OrderRepository
import com.selrerex.admin.data.repository.ReceiptConfigRepository
import com.selrerex.admin.data.repository.RestaurantRepository
import com.selrerex.admin.data.repository.StaffRepository
import com.selrerex.admin.data.repository.TableRepository
import com.selrerex.admin.network.SelreRexApiClient
import com.selrerex.admin.ui.staff.TablesViewModel2
import com.selrerex.admin.ui.viewmodels.AddRestaurantViewModel
import com.selrerex.admin.ui.viewmodels.CashRegisterViewModel
import com.selrerex.admin.ui.viewmodels.CategoryViewModel
import com.selrerex.admin.ui.viewmodels.ChefAuthViewModel
import com.selrerex.admin.ui.viewmodels.ChefViewModel
import com.selrerex.admin.ui.viewmodels.CounterViewModel
import com.selrerex.admin.ui.viewmodels.DashboardViewModel
import com.selrerex.admin.ui.viewmodels.GlobalNotificationViewModel
import com.selrerex.admin.ui.viewmodels.InventoryViewModel
import com.selrerex.admin.ui.viewmodels.MenuBuilderViewModel
import com.selrerex.admin.ui.viewmodels.MenuScannerViewModel
import com.selrerex.admin.ui.viewmodels.MyRestaurantsViewModel
import com.selrerex.admin.ui.viewmodels.OwnerAuthViewModel
import com.selrerex.admin.ui.viewmodels.PrinterViewModel
import com.selrerex.admin.ui.viewmodels.ReceiptSettingsViewModel
import com.selrerex.admin.ui.viewmodels.ReportsViewModel
import com.selrerex.admin.ui.viewmodels.RestaurantDashboardViewModel
import com.selrerex.admin.ui.viewmodels.StaffAuthViewModel
import com.selrerex.admin.ui.viewmodels.StaffViewModel
import com.selrerex.admin.ui.viewmodels.TableOrderViewModel
import com.selrerex.admin.ui.viewmodels.TablesViewModel
import com.selrerex.admin.ui.viewmodels.TeamViewModel
import com.selrerex.admin.ui.viewmodels.UpiViewModel
import com.selrerex.admin.ui.viewmodels.ViewModelTestBase
import com.selrerex.admin.util.PrinterService
import org.junit.jupiter.api.Test
import org.koin.core.parameter.parametersOf
import kotlin.test.assertNotNull

class AppModuleTest : ViewModelTestBase() {

    @Test
    fun `every definition resolves with the parameters the screens pass`() {
        // TableOrderViewModel is the only definition here that takes two parameters, the
        // restaurant id and a TableEntity; this minimal table supplies the second.
        val table = TableEntity("t1", "T1", "r1", "u-t1")
        // koin.get throws when a definition cannot be built, so a failure surfaces while this list
        // is being built. assertNotNull adds only a check that nothing resolved to null.
        // Definitions fetched without a lambda take no runtime arguments. The restaurant-scoped
        // ones receive r1 through parametersOf, which passes values by position.
        listOf(
            koin.get<SelreRexApiClient>(), koin.get<AppDatabase>(), koin.get<PrinterService>(),
            koin.get<OrderDao>(), koin.get<MenuDao>(), koin.get<RestaurantDao>(), koin.get<TableDao>(), koin.get<ReceiptConfigDao>(),
            koin.get<RestaurantRepository>(), koin.get<StaffRepository>(), koin.get<TableRepository>(),
            koin.get<CashRegisterRepository>(), koin.get<ExpenseRepository>(), koin.get<ReceiptConfigRepository>(),
            koin.get<MenuRepository> { parametersOf("r1") }, koin.get<OrderRepository> { parametersOf("r1") },
            koin.get<DashboardViewModel>(), koin.get<MyRestaurantsViewModel>(), koin.get<AddRestaurantViewModel>(),
            koin.get<UpiViewModel>(), koin.get<TeamViewModel>(), koin.get<StaffAuthViewModel>(),
            koin.get<OwnerAuthViewModel>(), koin.get<ChefAuthViewModel>(), koin.get<PrinterViewModel>(),
            koin.get<CounterViewModel>(), koin.get<GlobalNotificationViewModel>(),
            koin.get<StaffViewModel> { parametersOf("r1") },
            koin.get<RestaurantDashboardViewModel> { parametersOf("r1") },
            koin.get<CategoryViewModel> { parametersOf("r1") },
            koin.get<ReportsViewModel> { parametersOf("r1") },
            koin.get<TablesViewModel> { parametersOf("r1") },
            koin.get<TableOrderViewModel> { parametersOf("r1", table) },
            koin.get<ChefViewModel> { parametersOf("r1") },
            koin.get<TablesViewModel2> { parametersOf("r1") },
            koin.get<ReceiptSettingsViewModel> { parametersOf("r1") },
            koin.get<MenuBuilderViewModel> { parametersOf("r1") },
            koin.get<InventoryViewModel> { parametersOf("r1") },
            koin.get<CashRegisterViewModel> { parametersOf("r1") },
            koin.get<MenuScannerViewModel> { parametersOf("r1") },
        ).forEach { assertNotNull(it) }
    }
}
