package com.selrerex.admin.di

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.sqlite.execSQL

import com.selrerex.admin.data.local.db.AppDatabase
import com.selrerex.admin.data.repository.CashRegisterRepository
import com.selrerex.admin.data.repository.ExpenseRepository
import com.selrerex.admin.data.repository.MenuRepository
import com.selrerex.admin.data.repository.OrderRepository
import com.selrerex.admin.data.repository.ReceiptConfigRepository
import com.selrerex.admin.data.repository.RestaurantRepository
import com.selrerex.admin.data.repository.StaffRepository
import com.selrerex.admin.data.local.db.entities.TableEntity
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

import kotlinx.coroutines.S

import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

// Migration from version 25 to 26
val MIGRATION_25_26: Migration = object : Migration(25, 26) {
    // The body is empty, so moving from version 25 to 26 leaves existing tables and rows
    // untouched.
    override fun migrate(connection: SQLiteConnection) {
        // No schema changes.
    }
}

/**
 * Módulo Koin compartido.
 * La plataforma debe proveer el RoomDatabase.Builder de AppDatabase.
 */
val sharedModule = module {

    // --- Red ---
    single { SelreRexApiClient() }

    // --- Base de datos ---
    single {
        // The builder is resolved from another module. If none is registered, Koin throws when
        // AppDatabase is first requested, and so does every DAO below.
        val builder: RoomDatabase.Builder<AppDatabase> = get()
        // BundledSQLiteDriver uses the SQLite library shipped with androidx.sqlite rather than the
        // one on the device.
        builder.setDriver(BundledSQLiteDriver())
            .setQueryCoroutineContext(S.d())
            .a(true)
            .addCallback(object : RoomDatabase.Callback() {
                // Runs each time the database is opened, so these settings are applied again on
                // every open.
                override fun onOpen(connection: SQLiteConnection) {
                    super.onOpen(connection)
                    // WAL lets readers keep going while a write is in progress, and the mode is
                    // stored in the database file.
                    connection.execSQL("PRAGMA journal_mode = WAL;")
                    // With WAL, NORMAL syncs to disk at checkpoints instead of on every commit. It
                    // comes after the journal-mode change because that durability trade-off relies
                    // on WAL being active.
                    connection.execSQL("PRAGMA synchronous = NORMAL;")
                    // A connection that hits a lock waits up to 5000 ms before failing with
                    // SQLITE_BUSY, instead of failing at once.
                    connection.execSQL("PRAGMA busy_timeout = 5000;")
                }
            })
            .build()
    }
    // AppDatabase is a single, so each of these DAOs is created once and shared by every
    // repository and view model below.
    single { get<AppDatabase>().orderDao() }
    single { get<AppDatabase>().menuDao() }
    single { get<AppDatabase>().restaurantDao() }
    single { get<AppDatabase>().tableDao() }
    single { get<AppDatabase>().receiptConfigDao() }

    // --- Repositorios ---
    // Note: MenuRepository and OrderRepository take the restaurantId as a constructor
    // parameter, so they must be registered as `factory` and called with
    // `parametersOf(restaurantId)` wherever they are injected (e.g. ViewModels).
    factory { RestaurantRepository(get(), get()) }
    factory { StaffRepository(get()) }
    factory { (restaurantId: String) ->
        MenuRepository(get(), restaurantId, get())
    }
    factory { (restaurantId: String) ->
        OrderRepository(get(), restaurantId, get())
    }
    // Unlike the menu and order repositories, this takes no restaurant id. Both dependencies come
    // from the graph.
    factory {
        TableRepository(get(), get())
    }
    factory { CashRegisterRepository(get()) }
    factory { ExpenseRepository(get()) }

    // --- ViewModels ---
    factory { DashboardViewModel(get()) }

    // --- Auth & Setup ViewModels ---
    factory { MyRestaurantsViewModel(get()) } // Inject SelreRexApiClient
    // Each of these auth and setup view models gets a new instance per injection, so none of them
    // shares state with another screen.
    factory { AddRestaurantViewModel(get()) }
    factory { UpiViewModel(get()) }
    factory { TeamViewModel(get()) }
    factory { StaffAuthViewModel(get()) }
    factory { OwnerAuthViewModel(get()) }
    factory { ChefAuthViewModel(get()) }

    // --- Room / Session ViewModels ---
    factory { PrinterViewModel(get()) }

    // printerService has no definition in this module, so another loaded module must provide it or
    // resolution fails.
    factory {
        CounterViewModel(
            orderDao = get(),
            printerService = get(),
            apiClient = get(),
            receiptConfigRepository = get()
        )
    }

    // GlobalNotificationViewModel: Factory to get a new instance every time
    factory {
        GlobalNotificationViewModel(
            orderDao = get(),
            apiClient = get()
        )
    }

    // params.get reads the restaurant id from the caller's parametersOf. Injecting without it
    // fails at resolution.
    factory { params -> StaffViewModel(get(), restaurantId = params.get<String>()) }
    factory { params -> RestaurantDashboardViewModel(
        params.get<String>(),
        restaurantRepository = get(),
        apiClient = get()
    ) }
    // The same restId is passed to the nested MenuRepository lookup, so the view model and its
    // repository are scoped to one restaurant.
    factory { (restId: String) ->
        CategoryViewModel(menuRepository = get { parametersOf(restId) }, restaurantId = restId, apiClient = get())
    }
    // expenseRepository resolves the ExpenseRepository factory, so each ReportsViewModel gets its
    // own repository instance.
    factory { params ->
        ReportsViewModel(
            restaurantId = params.get<String>(),
            apiClient = get(),
            orderDao = get(),
            expenseRepository = get()
        )
    }
    factory { (restaurantId: String) ->
        TablesViewModel(
            tableDao = get(),
            orderDao = get(),
            restaurantDao = get(),
            printerService = get(),
            restaurantId = restaurantId,
            apiClient = get(),
            configs = get()
        )
    }
    // The caller must supply both a String restaurant id and a TableEntity in parametersOf.
    factory { params ->
        TableOrderViewModel(
            orderDao = get(),
            restaurantId = params.get<String>(),
            table = params.get<TableEntity>(),
            apiClient = get(),
            printerService = get()
        )
    }
    // The nested lookup builds a fresh OrderRepository bound to the same restaurantId.
    factory { (restaurantId: String) ->
        ChefViewModel(
            restaurantId = restaurantId,
            orderRepository = get { parametersOf(restaurantId) },
            printerService = get(),
            apiClient = get()
        )
    }
    factory { params -> TablesViewModel2(get(), restaurantId = params.get<String>()) }

    // This is a factory, so CounterViewModel and ReceiptSettingsViewModel each get a separate
    // instance, though both read through the singleton ReceiptConfig DAO.
    factory {
        ReceiptConfigRepository(
            receiptConfigDao = get(),
            apiClient = get()
        )
    }
    factory { (restaurantId: String) ->
        ReceiptSettingsViewModel(
            receiptConfigRepository = get(),
            restaurantDao = get(),
            restaurantId = restaurantId,
            apiClient = get()
        )
    }
    // The menu repository is built with the same restaurantId the view model receives. Passing
    // different ids would mix data from two restaurants.
    factory { (restaurantId: String) ->
        MenuBuilderViewModel(
            menuRepository = get { parametersOf(restaurantId) },
            restaurantId = restaurantId
        )
    }

    factory { (restaurantId: String) -> InventoryViewModel(restaurantId, get(), get()) }

    // Caja
    factory { (restaurantId: String) ->
        CashRegisterViewModel(
            cashRegisterRepository = get(),
            restaurantId = restaurantId
        )
    }

    // Same pattern as MenuBuilderViewModel: one id feeds both the view model and its
    // MenuRepository.
    factory { (restaurantId: String) ->
        MenuScannerViewModel(
            menuRepository = get { parametersOf(restaurantId) },
            restaurantId = restaurantId
        )
    }
}
