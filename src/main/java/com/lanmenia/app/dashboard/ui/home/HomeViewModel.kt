/*
 * Loads the dashboard's status, driver and statistics from three server paths in separate
 * coroutines and publishes each through LiveData. A failed call keeps what was shown before.
 * reload starts the status load, then the driver and statistics loads, and they finish in whatever
 * order the answers arrive. keepState, skipNextResume and trackerRunning are plain fields that
 * only their setters change.
 */
package com.lanmenia.app.dashboard.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmenia.app.app.App
import com.lanmenia.app.dashboard.DashboardRepository
import com.lanmenia.app.dashboard.ServerValueViewModel
import common.HeaderStatus
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/** The dashboard's object, driver and statistics from the server, and its resume flags. */
class HomeViewModel : ViewModel() {
    data class Driver(val name: String)
    data class Item(val value: Double)
    /**
     * Each period's total, duration or items is null when the period or its key is absent. For
     * example, {"today":{"total":5}} gives todayTotal 5, and every week and month field is null.
     */
    class Statistics(json: JSONObject) {
        val todayTotal: Int? = json.total("today")
        val todayDuration: Double? = json.duration("today")
        val todayItems: List<Item>? = json.items("today")
        val weekTotal: Int? = json.total("week")
        val weekDuration: Double? = json.duration("week")
        val weekItems: List<Item>? = json.items("week")
        val monthTotal: Int? = json.total("month")
        val monthDuration: Double? = json.duration("month")
        val monthItems: List<Item>? = json.items("month")
    }

    private val selectedObject = MutableLiveData<String?>()
    private val driver = MutableLiveData<Driver?>()
    private val driverSelectionEnabled = MutableLiveData<Boolean>()
    private val driverPanelHidden = MutableLiveData<Boolean>()
    private val driverPanelCollapsed = MutableLiveData<Boolean>()
    private val signalStrength = MutableLiveData<Int>()
    private val emptyStateVisible = MutableLiveData<Boolean>()
    private val statistics = MutableLiveData<Statistics?>()
    private var trackerRunning: Boolean? = null
    private var keepState = false
    private var skipNextResume = false

    fun selectedObject() = selectedObject
    fun driver() = driver
    fun driverSelectionEnabled() = driverSelectionEnabled
    fun driverPanelHidden() = driverPanelHidden
    fun driverPanelCollapsed() = driverPanelCollapsed
    fun signalStrength() = signalStrength
    fun emptyStateVisible() = emptyStateVisible
    fun statistics() = statistics
    fun keepState() = keepState
    fun setKeepState(keep: Boolean) { keepState = keep }
    fun skipNextResume() = skipNextResume
    fun setSkipNextResume(skip: Boolean) { skipNextResume = skip }
    fun setTrackerRunning(running: Boolean?) { trackerRunning = running }

    /** Clears what the last load showed. */
    fun reset() {
        // Only the object and statistics are cleared; driver, signal and the flags keep their
        // values.
        selectedObject.value = null
        statistics.value = null
    }

    fun init() {
        loadDriver()
        loadStatistics()
    }

    fun reload() {
        refreshStatus()
        init()
    }

    fun refreshStatus() {
        viewModelScope.launch {
            val status = DashboardRepository.get("dashboard/status") ?: return@launch
            // An answer with no object gives a null name, which also turns the empty state on.
            val name = status.optJSONObject("object")?.optString("name")
            selectedObject.value = name
            emptyStateVisible.value = name == null
            // 0 when the answer has no signal.
            signalStrength.value = status.optInt("signal")
            // The whole status answer is passed on to HeaderStatus.
            HeaderStatus.update(status)
        }
    }

    private fun loadDriver() {
        viewModelScope.launch {
            val json = DashboardRepository.get("dashboard/driver") ?: return@launch
            driverSelectionEnabled.value = json.optBoolean("selectionEnabled")
            // Read from the user's settings, not from this answer, so it follows whatever features
            // were loaded last.
            driverPanelHidden.value = App.instance.settings.hidesDriverPanel()
            driverPanelCollapsed.value = json.optBoolean("collapsed")
            // Null when the answer has no driver object.
            driver.value = json.optJSONObject("driver")?.let { Driver(it.optString("name")) }
        }
    }

    private fun loadStatistics() {
        viewModelScope.launch {
            val json = DashboardRepository.get("dashboard/statistics") ?: return@launch
            // An answer without statistics sets null, which clears what was shown.
            statistics.value = json.optJSONObject("statistics")?.let { Statistics(it) }
        }
    }

    /**
     * Reuses the shared factory to build a plain HomeViewModel.
     */
    class Factory : ServerValueViewModel.Factory({ HomeViewModel() })
}

private fun JSONObject.period(p: String) = optJSONObject(p)
/**
 * has guards the key, but a present total must still read as a number, since getInt throws
 * otherwise.
 */
private fun JSONObject.total(p: String) = period(p)?.takeIf { it.has("total") }?.getInt("total")
private fun JSONObject.duration(p: String) = period(p)?.takeIf { it.has("duration") }?.getDouble("duration")
/**
 * Each array element must be a number and becomes one Item, in the same order.
 */
private fun JSONObject.items(p: String) = period(p)?.optJSONArray("items")?.let { a: JSONArray ->
    List(a.length()) { HomeViewModel.Item(a.getDouble(it)) }
}
