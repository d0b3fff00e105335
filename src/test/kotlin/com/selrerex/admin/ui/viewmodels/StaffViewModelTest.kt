/*
 * Tests StaffViewModel for restaurant r1, covering its initial loads and each staff, attendance,
 * wage, device and geofence action. The BeforeEach replies serve one staff member (Ravi), one
 * attendance record and the restaurant. viewModel() waits until all three loads have landed, so
 * every test starts from that same state. Each test then registers the reply for its own endpoint,
 * calls the action, and waits on uiState for the changed state. Most tests also compare the exact
 * JSON body the view model sent.
 */
package com.selrerex.admin.ui.viewmodels

import com.selrerex.admin.network.StaffAttendanceInput
import io.ktor.http.HttpStatusCode
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.koin.core.parameter.parametersOf
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class StaffViewModelTest : ViewModelTestBase() {
    /**
     * Builds one staff JSON object. The phone is "+91900000000" followed by the id, so id 1 gives
     * +919000000001.
     */
    private fun staff(id: Int, name: String, rate: Double = 500.0) =
        """{"id":$id,"name":"$name","user":{"phone_number":"+91900000000$id"},"salary_rate":$rate,"calculation_type":"DAILY"}"""

    /**
     * Builds one attendance record. The status is always PRESENT and the hours default to 8.0.
     */
    private fun attendance(staffId: Int, date: String, hours: Double = 8.0) =
        """{"staff_id":$staffId,"date":"$date","status":"PRESENT","hours_worked":$hours}"""

    /**
     * Runs before every test, after the base class has reset the API, so these replies are always
     * present.
     */
    @BeforeEach
    fun serveStaff() {
        api.on("GET restaurants/r1/staff/") { "[" + staff(1, "Ravi") + "]" }
        api.on("GET restaurants/r1/staff/attendance/") { "[" + attendance(1, "2026-12-15") + "]" }
        // The restaurant JSON from Json.restaurant() carries the name Spice Hut, as the first test
        // checks.
        api.on("GET restaurants/r1/") { Json.restaurant() }
    }

    /**
     * The wait requires the staff list, the attendance list and the restaurant to be present, with
     * loading off. This way a test's own call never races the initial loads.
     */
    private fun viewModel() = koin.get<StaffViewModel> { parametersOf("r1") }.also { vm ->
        vm.uiState.await { it.staffList.isNotEmpty() && it.attendanceList.isNotEmpty() && it.restaurant != null && !it.isLoading }
    }

    @Test
    fun `loads the staff, their attendance and the restaurant`() {
        val state = viewModel().uiState.value

        assertEquals(listOf("Ravi"), state.staffList.map { it.name })
        assertEquals(listOf("2026-12-15"), state.attendanceList.map { it.date })
        assertEquals("Spice Hut", state.restaurant?.name)
    }

    @Test
    fun `adding staff sends the salary rate and lists the new member`() {
        val vm = viewModel()
        // Registered after the initial loads. The reply is 201 Created with the new member Meena
        // at rate 650.0.
        api.on("POST restaurants/r1/staff/", HttpStatusCode.Created) { staff(2, "Meena", 650.0) }

        vm.addStaff("Meena", "9000000002", 650.0)

        // The wait requires both two members and isAdding being off, so the list is read only
        // after the add has finished.
        assertEquals(listOf("Ravi", "Meena"), vm.uiState.await { it.staffList.size == 2 && !it.isAdding }.staffList.map { it.name })
        // The ten digits typed become +91-prefixed, so "9000000002" is sent as "+919000000002".
        // The rate is sent as given.
        assertEquals(
            """{"name":"Meena","phone_number":"+919000000002","salary_rate":650.0}""",
            api.lastBody("POST restaurants/r1/staff/")
        )
    }

    @Test
    fun `updating a salary replaces the member`() {
        val vm = viewModel()
        api.on("PUT restaurants/r1/staff/1/") { staff(1, "Ravi", 700.0) }

        // The server returns member 1 with rate 700.0, so the list still holds a single member,
        // now at the new rate.
        vm.updateStaffSalary(1, "Ravi", "9000000001", 700.0, "DAILY")

        assertEquals(700.0, vm.uiState.await { it.staffList.single().salaryRate == 700.0 }.staffList.single().salaryRate)
    }

    @Test
    fun `deleting staff removes the member`() {
        val vm = viewModel()
        // Delete answers 204 No Content with an empty body.
        api.on("DELETE restaurants/r1/staff/1/", HttpStatusCode.NoContent) { "" }

        vm.deleteStaff(1)

        // Passes once the list is empty; otherwise await throws after 10 s.
        vm.uiState.await { it.staffList.isEmpty() }
    }

    @Test
    fun `saving a day's attendance replaces that day`() {
        val vm = viewModel()
        // The bulk save returns that day's records: one record for 2026-12-16 with 6.0 hours.
        api.on("POST restaurants/r1/staff/attendance/bulk-save/") { "[" + attendance(1, "2026-12-16", 6.0) + "]" }

        vm.saveAttendance("2026-12-16", listOf(StaffAttendanceInput(1, "PRESENT", 6.0)))

        // The 2026-12-15 record from the initial load stays beside the saved day, so the list
        // grows from 1 record to 2.
        val state = vm.uiState.await { it.attendanceList.size == 2 && !it.isSavingAttendance }
        assertEquals(listOf("2026-12-15", "2026-12-16"), state.attendanceList.map { it.date })
        assertEquals(
            """{"date":"2026-12-16","attendances":[{"staff_id":1,"status":"PRESENT","hours_worked":6.0}]}""",
            api.lastBody("POST restaurants/r1/staff/attendance/bulk-save/")
        )
    }

    @Test
    fun `splitting hours sends the staff and total`() {
        val vm = viewModel()
        api.on("POST restaurants/r1/staff/attendance/split-hours/") { "[" + attendance(1, "2026-12-16", 5.0) + "]" }

        // The split takes the staff ids and one total. The body has no per-member hours.
        vm.splitHours("2026-12-16", listOf(1), 5.0)

        vm.uiState.await { it.attendanceList.size == 2 }
        assertEquals(
            """{"date":"2026-12-16","staff_ids":[1],"total_hours":5.0}""",
            api.lastBody("POST restaurants/r1/staff/attendance/split-hours/")
        )
    }

    @Test
    fun `wages are calculated for the chosen dates`() {
        val vm = viewModel()
        // require makes the reply fail unless start and end arrive as these query parameters. A
        // wrong query therefore never produces the wage list the test waits for.
        api.on("GET restaurants/r1/staff/attendance/calculate-wages/") { request ->
            require(request.query == mapOf("start" to "2026-12-01", "end" to "2026-12-15"))
            """[{"staff_id":1,"staff_name":"Ravi","phone_number":"+919000000001","calculation_type":"DAILY",""" +
                """"salary_rate":500.0,"total_days_present":10.0,"total_hours_worked":80.0,"calculated_wages":5000.0}]"""
        }

        vm.calculateWages("2026-12-01", "2026-12-15")

        val state = vm.uiState.await { it.wageCalculations.isNotEmpty() }
        assertEquals(5000.0, state.wageCalculations.single().calculatedWages)
        // The chosen range is also kept in the state as wageStartDate and wageEndDate.
        assertEquals("2026-12-01" to "2026-12-15", state.wageStartDate to state.wageEndDate)
    }

    @Test
    fun `a registered device signs the biometric check-in`() {
        val vm = viewModel()
        // The server echoes the public key "k". The check at the end shows the state keeps a PEM
        // key instead.
        api.on("POST restaurants/r1/staff/attendance/register-device/") { """{"staff_id":1,"device_id":"d","public_key":"k"}""" }
        api.on("POST restaurants/r1/staff/attendance/check-in/") { attendance(1, "2026-12-16") }

        vm.registerDevice(1, "Till PC")
        val registered = vm.uiState.await { it.isDeviceRegistered }
        vm.biometricCheckIn(1, "PRESENT", 8.0, "WIFI")
        // isCheckingIn is also false before the check-in starts, so the wait additionally needs
        // the check-in body to have arrived.
        vm.uiState.await { !it.isCheckingIn && api.lastBody("POST restaurants/r1/staff/attendance/check-in/") != null }

        // The registered key starts with a PEM header rather than the "k" the server returned, so
        // it comes from the view model's side.
        assertTrue(registered.registeredPublicKey!!.startsWith("-----BEGIN PUBLIC KEY-----"))
        val checkIn = api.lastBody("POST restaurants/r1/staff/attendance/check-in/")!!
        // Only fixed fragments are checked: the device id starts with "dev-", the payload with
        // "checkin:", and a wifi_ssid field goes with WIFI verification.
        listOf("\"device_id\":\"dev-", "\"payload\":\"checkin:", "\"signature\":", "\"location_verification_type\":\"WIFI\"", "\"wifi_ssid\":")
            .forEach { assertTrue(it in checkIn, checkIn) }
    }

    @Test
    fun `the geofence update shows the returned restaurant`() {
        val vm = viewModel()
        // Puts geofence_radius 150 before each closing brace of the restaurant JSON.
        api.on("PATCH restaurants/r1/") { Json.restaurant().replace("}", ",\"geofence_radius\":150}") }

        // The arguments are latitude, longitude and a radius of 150.
        vm.updateRestaurantGeofence(12.9715987, 77.5945627, 150)

        assertEquals(150, vm.uiState.await { it.restaurant?.geofenceRadius == 150 }.restaurant?.geofenceRadius)
    }
}
