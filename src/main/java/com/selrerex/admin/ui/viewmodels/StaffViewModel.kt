/*
 * Keeps one restaurant's staff screen state in a single StateFlow and changes it through
 * repository calls, each scoped to restaurantId. Construction sets the dates to today and starts
 * three independent loads. Most actions follow the same pattern: set a busy flag and clear error,
 * call the repository, then either merge the result into state or store the exception message.
 * After add, edit, delete and attendance saves, the cached lists are patched in place instead of
 * reloaded, while a biometric check-in triggers a full attendance reload. The two list loads share
 * isLoading through a running counter, so the flag stays raised until both have finished.
 */
package com.selrerex.admin.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerex.admin.data.repository.StaffRepository
import com.selrerex.admin.network.BiometricCheckInRequest
import com.selrerex.admin.network.StaffAttendanceBulkSaveRequest
import com.selrerex.admin.network.StaffAttendanceInput
import com.selrerex.admin.network.StaffAttendanceSplitRequest
import com.selrerex.admin.network.StaffCreateRequest
import com.selrerex.admin.network.StaffDeviceRegisterRequest
import com.selrerex.admin.ui.format.RsaSigner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StaffViewModel(
    private val repository: StaffRepository,
    private val restaurantId: String
) : ViewModel() {

    /**
     * Every write goes through update, so each change is a copy of the latest state rather than of
     * a value read earlier.
     */
    private val _uiState = MutableStateFlow(StaffUiState())
    val uiState = _uiState.asStateFlow()

    // Number of staff/attendance loads still running; isLoading stays true until all finish.
    private var activeLoads = 0

    init {
        // Using Locale.US keeps the digits ASCII whatever the device locale. selectedDate is later
        // the date signed by biometricCheckIn.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        _uiState.update { it.copy(
            selectedDate = today,
            wageStartDate = today,
            wageEndDate = today
        ) }
        // These three coroutines run concurrently, and the order in which they finish is not
        // fixed.
        loadStaff()
        loadAttendance()
        loadRestaurantDetails()
    }

    fun loadStaff() {
        viewModelScope.launch {
            // The counter is incremented before the update so that the activeLoads == 1 test
            // clears error only when no other load is running. An error from a sibling load that
            // is still in flight stays visible.
            activeLoads++
            _uiState.update { it.copy(isLoading = true, error = if (activeLoads == 1) null else it.error) }
            try {
                val staffList = repository.getStaffList(restaurantId)
                // The counter is decremented before isLoading is written, so only the last load to
                // finish lowers the flag. For example, with both loads running the count is 2; the
                // first to finish leaves 1 and isLoading stays true, and the second leaves 0 and
                // sets it false.
                activeLoads--
                _uiState.update { it.copy(staffList = staffList, isLoading = activeLoads > 0) }
            } catch (e: Exception) {
                activeLoads--
                _uiState.update { it.copy(error = e.message, isLoading = activeLoads > 0) }
            }
        }
    }

    /**
     * This shares the isAdding flag with updateStaffSalary, so the UI cannot tell an add from an
     * edit by the flag alone.
     */
    fun addStaff(name: String, phoneNumber: String, salaryRate: Double = 0.0, calculationType: String = "DAILY") {
        viewModelScope.launch {
            _uiState.update { it.copy(isAdding = true, error = null) }
            try {
                // The prefix is added only when the input lacks it. "98765" becomes "+9198765",
                // while "+9198765" is sent unchanged.
                val normalizedPhone = if (phoneNumber.startsWith("+91")) phoneNumber else "+91" + phoneNumber
                val request = StaffCreateRequest(name = name, phoneNumber = normalizedPhone, salaryRate = salaryRate, calculationType = calculationType)
                val newStaff = repository.addStaff(restaurantId, request)
                _uiState.update { 
                    // The server's returned record is appended to the end of the cached list
                    // instead of reloading the whole list.
                    it.copy(staffList = it.staffList + newStaff, isAdding = false)
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message, isAdding = false) }
            }
        }
    }

    fun updateStaffSalary(staffId: Int, name: String, phoneNumber: String, salaryRate: Double, calculationType: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isAdding = true, error = null) }
            try {
                val normalizedPhone = if (phoneNumber.startsWith("+91")) phoneNumber else "+91" + phoneNumber
                val request = StaffCreateRequest(name = name, phoneNumber = normalizedPhone, salaryRate = salaryRate, calculationType = calculationType)
                val updatedStaff = repository.updateStaff(restaurantId, staffId, request)
                // The entry is replaced by matching id. If staffId is not in the cached list,
                // nothing is added and the list stays the same.
                _uiState.update { currentState ->
                    val updatedList = currentState.staffList.map { s -> if (s.id == staffId) updatedStaff else s }
                    currentState.copy(staffList = updatedList, isAdding = false)
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message, isAdding = false) }
            }
        }
    }

    /**
     * No busy flag is set and error is not cleared beforehand. The local list shrinks only after
     * the repository call returns without throwing.
     */
    fun deleteStaff(staffId: Int) {
        viewModelScope.launch {
            try {
                repository.deleteStaff(restaurantId, staffId)
                _uiState.update { currentState ->
                    currentState.copy(staffList = currentState.staffList.filter { s -> s.id != staffId })
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to delete: ${e.message}") }
            }
        }
    }

    fun loadAttendance() {
        viewModelScope.launch {
            activeLoads++
            _uiState.update { it.copy(isLoading = true, error = if (activeLoads == 1) null else it.error) }
            try {
                val attendanceList = repository.getStaffAttendanceList(restaurantId)
                activeLoads--
                _uiState.update { it.copy(attendanceList = attendanceList, isLoading = activeLoads > 0) }
            } catch (e: Exception) {
                activeLoads--
                _uiState.update { it.copy(error = e.message, isLoading = activeLoads > 0) }
            }
        }
    }

    fun saveAttendance(date: String, attendances: List<StaffAttendanceInput>) {
        viewModelScope.launch {
            _uiState.update { it.copy(isSavingAttendance = true, error = null) }
            try {
                val request = StaffAttendanceBulkSaveRequest(date = date, attendances = attendances)
                val savedList = repository.bulkSaveStaffAttendance(restaurantId, request)
                
                // Every cached entry for this date is dropped, then the server's list is appended.
                // Any entry the server leaves out therefore disappears locally for that date, and
                // entries for other dates are untouched.
                _uiState.update { currentState ->
                    val currentList = currentState.attendanceList.filter { it.date != date }
                    val combinedList = currentList + savedList
                    currentState.copy(attendanceList = combinedList, isSavingAttendance = false)
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message, isSavingAttendance = false) }
            }
        }
    }

    /**
     * The division of totalHours among staffIds happens in the repository call. The result is
     * merged with the same replace-by-date rule as saveAttendance.
     */
    fun splitHours(date: String, staffIds: List<Int>, totalHours: Double) {
        viewModelScope.launch {
            _uiState.update { it.copy(isSavingAttendance = true, error = null) }
            try {
                val request = StaffAttendanceSplitRequest(date = date, staffIds = staffIds, totalHours = totalHours)
                val savedList = repository.splitStaffHours(restaurantId, request)
                
                _uiState.update { currentState ->
                    val currentList = currentState.attendanceList.filter { it.date != date }
                    val combinedList = currentList + savedList
                    currentState.copy(attendanceList = combinedList, isSavingAttendance = false)
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message, isSavingAttendance = false) }
            }
        }
    }

    fun calculateWages(startDate: String, endDate: String) {
        viewModelScope.launch {
            // The range is stored before the request. On failure, the state holds the new range
            // next to the previous wageCalculations.
            _uiState.update { it.copy(isCalculatingWages = true, error = null, wageStartDate = startDate, wageEndDate = endDate) }
            try {
                val wages = repository.calculateStaffWages(restaurantId, startDate, endDate)
                _uiState.update { it.copy(wageCalculations = wages, isCalculatingWages = false) }
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message, isCalculatingWages = false) }
            }
        }
    }

    fun selectTab(tab: StaffTab) {
        _uiState.update { it.copy(currentTab = tab) }
        // Attendance is reloaded on every switch to this tab; the other tabs only change
        // currentTab.
        if (tab == StaffTab.ATTENDANCE) loadAttendance()
    }

    /**
     * This only records the date and triggers no reload. biometricCheckIn reads the value when it
     * runs.
     */
    fun changeSelectedDate(date: String) {
        _uiState.update { it.copy(selectedDate = date) }
    }

    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    fun registerDevice(staffId: Int?, deviceName: String?) {
        viewModelScope.launch {
            _uiState.update { it.copy(isRegisteringDevice = true, error = null) }
            try {
                // A new session id is generated for each registration and sent as deviceId. The
                // public key is kept in state only after the server accepts it.
                val devSessionId = RsaSigner.generateDevSessionId()
                val publicKeyPem = RsaSigner.getPublicKeyPem()
                // Only null falls back to the default name; an empty string is sent as given.
                val finalDeviceName = deviceName ?: "My Device"
                
                val request = StaffDeviceRegisterRequest(
                    deviceId = devSessionId,
                    publicKey = publicKeyPem,
                    deviceName = finalDeviceName,
                    staffId = staffId
                )
                
                repository.registerDevice(restaurantId, request)
                
                _uiState.update { it.copy(
                    isDeviceRegistered = true,
                    isRegisteringDevice = false,
                    registeredPublicKey = publicKeyPem
                ) }
            } catch (e: Exception) {
                _uiState.update { it.copy(
                    error = "Device registration failed: ${e.message}",
                    isRegisteringDevice = false
                ) }
            }
        }
    }

    fun biometricCheckIn(
        staffId: Int?,
        status: String,
        hoursWorked: Double,
        locationVerificationType: String,
        latitude: Double? = null,
        longitude: Double? = null
    ) {
        viewModelScope.launch {
            _uiState.update { it.copy(isCheckingIn = true, error = null) }
            try {
                // A new id is also generated for each check-in, independent of the one sent at
                // registration.
                val devSessionId = RsaSigner.generateDevSessionId()
                // The date is read once inside the coroutine, so changing selectedDate after this
                // point does not alter the signed payload.
                val targetDate = _uiState.value.selectedDate
                
                // Construct dynamic payload
                val staffIdStr = staffId?.toString() ?: "me"
                // For staffId 7 and date D the signed string is "checkin:D:7". A null staffId
                // gives "checkin:D:me".
                val dataToSign = "checkin:$targetDate:$staffIdStr"
                
                // Sign the payload
                val signature = RsaSigner.signData(dataToSign)
                
                // If it's a Wi-Fi check, send the Wi-Fi name for validation
                val wifiSSID = if (locationVerificationType == "WIFI") RsaSigner.getStaffWifiName() else null
                
                // The payload field carries the whole signed string, not the bare date, so the value
                // sent next to signature is exactly the one passed to signData.
                val request = BiometricCheckInRequest(
                    deviceId = devSessionId,
                    payload = dataToSign,
                    signature = signature,
                    status = status,
                    hoursWorked = hoursWorked,
                    locationVerificationType = locationVerificationType,
                    wifiSsid = wifiSSID,
                    staffId = staffId,
                    latitude = latitude,
                    longitude = longitude
                )
                
                repository.biometricCheckIn(restaurantId, request)
                // The busy flag is cleared before the reload, which then runs in its own coroutine
                // and manages isLoading through the shared counter.
                _uiState.update { it.copy(isCheckingIn = false) }
                
                // Reload attendance list so UI reflects the new check-in
                loadAttendance()
                
            } catch (e: Exception) {
                _uiState.update { it.copy(
                    error = "Biometric check-in failed: ${e.message}",
                    isCheckingIn = false
                ) }
            }
        }
    }

    /**
     * This is fired from init without touching isLoading, so the screen can show a list before the
     * restaurant arrives.
     */
    fun loadRestaurantDetails() {
        viewModelScope.launch {
            try {
                val restaurant = repository.getRestaurantDetails(restaurantId)
                // On failure the previous restaurant value is kept and error is not
                // touched.
                _uiState.update { it.copy(restaurant = restaurant) }
            } catch (e: Exception) {
                // Ignored silently
            }
        }
    }

    fun updateRestaurantGeofence(latitude: Double?, longitude: Double?, radius: Int) {
        viewModelScope.launch {
            _uiState.update { it.copy(isUpdatingGeofence = true, error = null) }
            try {
                // Coordinates are rounded to six decimals, with rint breaking ties toward even.
                // For example, 12.34567891 becomes 12345678.91 after multiplying, then 12345679.0,
                // then 12.345679. Null stays null.
                val roundedLat = latitude?.let { Math.rint(it * 1000000.0) / 1000000.0 }
                val roundedLon = longitude?.let { Math.rint(it * 1000000.0) / 1000000.0 }
                // radius is passed unchanged; only the coordinates are rounded.
                val updatedRestaurant = repository.updateRestaurantGeofence(restaurantId, roundedLat, roundedLon, radius)
                // The restaurant is replaced with the server's returned copy, so any other fields
                // the server changed show up too.
                _uiState.update { it.copy(isUpdatingGeofence = false, restaurant = updatedRestaurant) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isUpdatingGeofence = false, error = "Failed to update geofence: ${e.message}") }
            }
        }
    }
}
