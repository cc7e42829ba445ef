package com.lanmenia.app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/** A view model holding one value that it loads from the server's answer at [path]. */
open class ServerValueViewModel(private val path: String) : ViewModel() {
    private val data = MutableLiveData<JSONObject>()
    val value: LiveData<JSONObject> = data

    protected fun load() {
        viewModelScope.launch { DashboardRepository.get(path)?.let { data.value = it } }
    }

    /** Builds the view model with [create]. */
    open class Factory(private val create: () -> ViewModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
    }
}
