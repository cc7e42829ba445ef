/*
 * Fetches the inspection list and, for a chosen item, whether it is already in progress,
 * publishing both through LiveData. isInspectionInProgress starts at Default and keeps its last
 * result until makeIsInspectionInProgressDefault puts Default back.
 */
package com.lanmenia.app.dashboard.ui.inspections

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanmenia.app.app.App
import com.lanmenia.app.dashboard.DashboardRepository
import com.lanmenia.app.dashboard.ServerValueViewModel
import inspections.InspectionItem
import kotlinx.coroutines.launch

/** The vehicle's inspections from the server, and whether a chosen one can be started. */
class InspectionViewModel : ViewModel() {
    sealed class InspectionIsInProgressResult {
        object Default : InspectionIsInProgressResult()
        object IsInProgress : InspectionIsInProgressResult()
        object HasFailed : InspectionIsInProgressResult()
        data class NotInProgress(val item: InspectionItem) : InspectionIsInProgressResult()
    }

    val inspectionsList = MutableLiveData<List<InspectionItem>>()
    val viewAllInspectionsButton = MutableLiveData<Boolean>()
    val inspectionListVisible = MutableLiveData<Boolean>()
    val isInspectionInProgress = MutableLiveData<InspectionIsInProgressResult>(InspectionIsInProgressResult.Default)

    fun getInspectionsList(all: Boolean = false) {
        viewModelScope.launch {
            // all=true asks for every inspection; a failed call leaves all three values as they
            // were.
            val json = DashboardRepository.get("dashboard/inspections" + if (all) "?all=true" else "") ?: return@launch
            // The answer must contain an items array, since getJSONArray throws otherwise.
            val items = json.getJSONArray("items").let { a -> List(a.length()) { InspectionItem(a.getJSONObject(it)) } }
            inspectionsList.value = items
            // True when the server counts more than it sent: a total of 12 with 5 items shows the
            // button, and a missing total counts as 0.
            viewAllInspectionsButton.value = json.optInt("total") > items.size
            // Set last, so it decides the panel: shown only with the inspections feature on.
            inspectionListVisible.value = items.isNotEmpty() && App.instance.settings.isInspectionsEnabled()
        }
    }

    fun checkIfInspectionIsInProgress(item: InspectionItem) {
        viewModelScope.launch {
            val json = DashboardRepository.get("dashboard/inspections/${item.scheduleId}")
            // A failed call gives HasFailed, a true inProgress flag gives IsInProgress, and
            // anything else gives NotInProgress carrying the item back to the observer.
            isInspectionInProgress.value = when {
                json == null -> InspectionIsInProgressResult.HasFailed
                json.optBoolean("inProgress") -> InspectionIsInProgressResult.IsInProgress
                else -> InspectionIsInProgressResult.NotInProgress(item)
            }
        }
    }

    fun makeIsInspectionInProgressDefault() {
        isInspectionInProgress.value = InspectionIsInProgressResult.Default
    }

    class Factory : ServerValueViewModel.Factory({ InspectionViewModel() })
}
