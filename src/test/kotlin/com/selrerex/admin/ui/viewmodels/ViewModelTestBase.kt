package com.selrerex.admin.ui.viewmodels

import androidx.room.Room
import androidx.room.RoomDatabase
import com.selrerex.admin.data.local.db.AppDatabase
import com.selrerex.admin.di.platformModule
import com.selrerex.admin.di.sharedModule
import com.selrerex.admin.util.PrinterService
import java.io.File
import java.nio.file.Files
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** Printer that keeps what it is given, so tests can read the printed text. */
class RecordingPrinter : PrinterService {
    var address: String? = "printer-1"
    val printed = mutableListOf<String>()
    var paired = listOf(PrinterDevice("00:11:22:33:44:55", "Scanner BT"))
    var usb = emptyList<PrinterDevice>()

    override suspend fun getSavedPrinterAddress() = address
    override suspend fun savePrinterAddress(address: String) { this.address = address }
    override suspend fun getPairedBluetoothDevices() = paired
    override suspend fun getConnectedUsbDevices() = usb
    override suspend fun printReceipt(printerAddress: String, receiptText: String): Boolean {
        printed += receiptText
        return true
    }
}

/**
 * A Main dispatcher on one thread, like the desktop's event thread: its immediate form runs at
 * once when already on that thread.
 */
class SingleThreadMain private constructor(
    private val executor: ExecutorService,
    private val thread: Array<Thread?>,
    private val isImmediate: Boolean,
) : MainCoroutineDispatcher() {
    constructor(thread: Array<Thread?> = arrayOfNulls(1)) :
        this(Executors.newSingleThreadExecutor { task -> Thread(task, "test-main").also { thread[0] = it } }, thread, false)

    override val immediate: MainCoroutineDispatcher
        get() = if (isImmediate) this else SingleThreadMain(executor, thread, true)

    override fun isDispatchNeeded(context: CoroutineContext) = !isImmediate || Thread.currentThread() !== thread[0]

    // Once the test is over its leftover coroutines are not resumed; they stay suspended.
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        try {
            executor.execute(block)
        } catch (_: RejectedExecutionException) {
        }
    }

    fun shutdown() = executor.shutdownNow()

    // The default names Dispatchers.Main, which throws once Main is reset.
    override fun toString() = "test-main"
}

/**
 * Starts the app's Koin modules for each test with the database on a fresh temp file, the API
 * on [TestApi] and a [RecordingPrinter]; viewModelScope runs on a single-thread Main.
 */
@OptIn(ExperimentalCoroutinesApi::class)
abstract class ViewModelTestBase {
    protected val api = TestApi
    protected val printer = RecordingPrinter()
    protected lateinit var koin: Koin
    private lateinit var dbDir: File
    private val mainThread = SingleThreadMain()

    @BeforeEach
    fun startApp() {
        api.reset()
        whileMainIsFree { Dispatchers.setMain(mainThread) }
        dbDir = Files.createTempDirectory("vm-test").toFile()
        val testModule = module {
            single<RoomDatabase.Builder<AppDatabase>> {
                Room.databaseBuilder<AppDatabase>(name = File(dbDir, "test.db").absolutePath)
            }
            single<PrinterService> { printer }
        }
        koin = startKoin { modules(sharedModule, platformModule, testModule) }.koin
    }

    @AfterEach
    fun stopApp() {
        runCatching { koin.get<AppDatabase>().close() }
        stopKoin()
        mainThread.shutdown()
        whileMainIsFree { Dispatchers.resetMain() }
        dbDir.deleteRecursively()
    }

    /** Setting Main throws while a previous test's coroutine reads it at that moment; that read is brief. */
    private fun whileMainIsFree(change: () -> Unit) {
        repeat(50) { if (runCatching(change).isSuccess) return; Thread.sleep(20) }
        change()
    }

    /** Waits (up to 10 s) until the state satisfies [predicate] and returns it. */
    protected fun <T> StateFlow<T>.await(predicate: (T) -> Boolean): T = runBlocking {
        withTimeout(10_000) { first(predicate) }
    }

    /** Waits (up to 10 s) until [condition] holds. */
    protected fun eventually(condition: () -> Boolean) = runBlocking {
        withTimeout(10_000) { while (!condition()) delay(20) }
    }
}
