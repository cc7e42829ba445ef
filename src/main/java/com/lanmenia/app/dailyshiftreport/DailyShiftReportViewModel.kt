/*
 * Holds the editable shift report state and submits it through DailyShiftRepository. Each setter
 * replaces the state with a copy that changes one field, and selectCar also fetches car info into
 * error. submit checks that a car is chosen and then calls createShift. It reports the outcome
 * through the loading flag and one-shot DailyShiftEvent values, and it fills fieldErrors before
 * emitting NotifyErrorFieldsEvent.
 */
package com.lanmenia.app.dailyshiftreport

import D5.DailyShiftRepository
import D5.DailyShiftState
import R7.CreateResponse
import localization.StringLookup
import api.ApiResult
import ea.formatDate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import v8.UnitValue
import java.util.ArrayList
import java.util.Calendar

class DailyShiftReportViewModel(
    private val repository: DailyShiftRepository
) : ViewModel() {

    sealed class DailyShiftEvent {
        data class ErrorMessageEvent(
            val errorMsg: String = StringLookup.get("something_went_wrong")
        ) : DailyShiftEvent()

        data object NotifyErrorFieldsEvent : DailyShiftEvent()

        data object CreateSuccessEvent : DailyShiftEvent()
    }

    private val _state = MutableLiveData<DailyShiftState?>(DailyShiftState())
    val state: LiveData<DailyShiftState?> = _state

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<UnitValue?>(null)
    val error: LiveData<UnitValue?> = _error

    /**
     * With no replay and no buffer, emit suspends until the current collectors take the event, and
     * an event emitted with no collector is dropped.
     */
    private val _events = MutableSharedFlow<DailyShiftEvent>()
    val events = _events.asSharedFlow()

    /**
     * submit clears this list at its start and refills it before emitting NotifyErrorFieldsEvent,
     * so readers should check it when that event arrives.
     */
    val fieldErrors: MutableList<String> = ArrayList()

    fun submit() {
        _loading.value = true
        fieldErrors.clear()

        viewModelScope.launch {
            val stateValue = state.value
            // A null state and a missing car both end the submit here with the default error
            // message.
            if (stateValue?.carId == null) {
                _events.emit(DailyShiftEvent.ErrorMessageEvent())
                _loading.value = false
                return@launch
            }

            when (val result = repository.createShift(stateValue)) {
                is ApiResult.Success -> {
                    val data = result.data as CreateResponse
                    val errors = data.errors
                    if (errors.isNullOrEmpty()) {
                        // On success loading stays true, and the Activity finishes when it
                        // receives CreateSuccessEvent.
                        if (data.success == true) _events.emit(DailyShiftEvent.CreateSuccessEvent)
                        else {
                            _events.emit(DailyShiftEvent.ErrorMessageEvent())
                            _loading.value = false
                        }
                    } else {
                        _loading.value = false
                        // For example, errors [{field "plate", message "Bad plate"}, {field null}]
                        // give fieldErrors ["plate", ""] and then an ErrorMessageEvent carrying
                        // "Bad plate".
                        fieldErrors.addAll(errors.map { it.field ?: "" })
                        _events.emit(DailyShiftEvent.NotifyErrorFieldsEvent)
                        val errorMsg = errors.firstOrNull()?.message
                            ?: StringLookup.get("something_went_wrong")
                        _events.emit(DailyShiftEvent.ErrorMessageEvent(errorMsg))
                    }
                }

                is ApiResult.Error -> {
                    _loading.value = false
                    _events.emit(DailyShiftEvent.ErrorMessageEvent(result.message))
                }
            }
        }
    }

    fun selectCar(carId: Int, carNumber: String) {
        _error.value = null
        // If state is null, the copy is skipped and state stays null, so loadCarInfo then does
        // nothing.
        _state.value = _state.value?.copy(carId = carId, carNumber = carNumber)
        loadCarInfo()
    }

    fun loadCarInfo() {
        _state.value?.carId?.toInt()?.let { carId ->
            viewModelScope.launch {
                val result = repository.getCarInfo(carId)
                // A failed lookup leaves error at the null that selectCar set.
                if (result is ApiResult.Success) _error.value = result.data as UnitValue
            }
        }
    }

    fun setNotes(notes: String) {
        _state.value = _state.value?.copy(notes = notes)
    }

    fun setShiftValue(value: String) {
        _state.value = _state.value?.copy(shiftValue = value)
    }

    fun setPlate(value: String) {
        _state.value = _state.value?.copy(plate = value)
    }

    fun setStartTime(calendar: Calendar) {
        // Start and end times are stored as text from formatDate, not as Calendar values.
        _state.value = _state.value?.copy(startTime = formatDate(calendar))
    }

    fun setEndTime(calendar: Calendar) {
        _state.value = _state.value?.copy(endTime = formatDate(calendar))
    }

    class DailyShiftReportViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this view model class or one of its supertypes is accepted, and any other
            // requested class throws.
            if (
                modelClass.isAssignableFrom(DailyShiftReportViewModel::class.java)
            ) {
                @Suppress("UNCHECKED_CAST")
                return DailyShiftReportViewModel(
                    repository = DailyShiftRepository()
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
