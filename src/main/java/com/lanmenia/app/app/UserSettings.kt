/*
 * Keeps the latest feature object from the server and reports, per group of keys, when a load
 * changed any key in that group. load swaps in the new object and then compares each watched group
 * with the old one, so the is* accessors already read fresh values when an *Updated LiveData
 * fires. Keys outside every group, such as driverChangeLocked and hideDriverPanel, can be read but
 * never post an update.
 */
package com.lanmenia.app.app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanmenia.app.dashboard.DashboardRepository
import org.json.JSONObject

/**
 * The user's features and object from the server. Each load posts true to the update of every
 * feature whose value changed; a screen that starts observing later still receives it.
 */
class UserSettings {
    enum class ObjectType { VEHICLE, ASSET, PERSON }

    private var features = JSONObject()
    /**
     * Each entry is one or more keys joined by ", ". update matches the whole string exactly, and
     * load splits it apart; a group fires if any of its keys changed.
     */
    private val updates = listOf(
        "worktimeCounter", "fuel, dailyShift", "driverBehavior", "carsharing", "sos", "tracker", "inspections",
        "objectType, assignedObjectId"
    ).associateWith { MutableLiveData<Boolean>() }

    /**
     * A missing value, or one matching no enum name, gives null.
     */
    fun objectType(): ObjectType? = ObjectType.values().firstOrNull { it.name == features.optString("objectType") }
    /**
     * -1 when the key is absent or not a number.
     */
    fun assignedObjectId() = features.optInt("assignedObjectId", -1)
    fun isTrackerAvailable() = features.optBoolean("tracker")
    fun isDriverChangeLocked() = features.optBoolean("driverChangeLocked")
    fun isWorktimeCounterEnabled() = features.optBoolean("worktimeCounter")
    fun hidesDriverPanel() = features.optBoolean("hideDriverPanel")
    fun isDailyShiftEnabled() = features.optBoolean("dailyShift")
    fun isFuelEnabled() = features.optBoolean("fuel")
    fun isDriverBehaviorEnabled() = features.optBoolean("driverBehavior")
    fun isCarsharingEnabled() = features.optBoolean("carsharing")
    fun isSosEnabled() = features.optBoolean("sos")
    fun isInspectionsEnabled() = features.optBoolean("inspections")

    private fun update(keys: String): LiveData<Boolean> = updates.getValue(keys)
    fun worktimeUpdated() = update("worktimeCounter")
    fun fabUpdated() = update("fuel, dailyShift")
    fun driverBehaviorUpdated() = update("driverBehavior")
    fun carsharingUpdated() = update("carsharing")
    fun sosUpdated() = update("sos")
    fun trackerUpdated() = update("tracker")
    fun inspectionsUpdated() = update("inspections")
    fun vehicleUpdated() = update("objectType, assignedObjectId")

    suspend fun load() {
        // A failed call keeps the previous features and posts nothing.
        val loaded = DashboardRepository.get("features") ?: return
        val old = features
        features = loaded
        for ((keys, live) in updates) {
            // Values compare as strings and an absent key counts as null. On the first load old is
            // empty, so for example a loaded {"sos":false} still posts true to sosUpdated.
            if (keys.split(", ").any { old.opt(it)?.toString() != loaded.opt(it)?.toString() }) live.value = true
        }
    }
}
