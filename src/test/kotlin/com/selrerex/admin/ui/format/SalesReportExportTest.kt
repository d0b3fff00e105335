package com.selrerex.admin.ui.format

import com.selrerex.admin.ui.viewmodels.TestApi
import java.io.File
import java.nio.file.Files
import kotlin.test.assertEquals
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/**
 * Exporting a sales report: the save dialog hands the picked file to [downloadSalesReport], which
 * writes the report the API sends for the dates and format. The test JVM has no display, so the
 * "saved" message ends at the JDK's refusal on the event thread.
 */
class SalesReportExportTest {
    private val api = TestApi
    private val dir = Files.createTempDirectory("report-export").toFile()

    @BeforeEach
    fun serveReport() {
        System.setProperty("java.awt.headless", "true")
        api.reset()
        api.on("GET restaurants/r1/reports/sales/download/") { request ->
            "${request.query["file_format"]} report ${request.query["start_date"]} to ${request.query["end_date"]}"
        }
    }

    @AfterEach
    fun removeFiles() {
        dir.deleteRecursively()
    }

    private fun export(format: String, name: String): File {
        val file = File(dir, name)
        runBlocking { downloadSalesReport(file, "r1", "2026-12-01", "2026-12-15", format).join() }
        return file
    }

    @Test
    fun `a PDF export saves the report to the picked file`() {
        assertEquals("pdf report 2026-12-01 to 2026-12-15", export("pdf", "sales.pdf").readText())
    }

    @Test
    fun `an Excel export saves the report to the picked file`() {
        assertEquals("xlsx report 2026-12-01 to 2026-12-15", export("xlsx", "sales.xlsx").readText())
    }
}
