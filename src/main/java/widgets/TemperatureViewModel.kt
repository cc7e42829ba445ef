package widgets

import com.lanmenia.app.dashboard.ServerValueViewModel

/** The vehicle's temperature sensors, from the server. */
class TemperatureViewModel : ServerValueViewModel("dashboard/temperature") {
    fun loadTemperature() = load()

    class Factory : ServerValueViewModel.Factory({ TemperatureViewModel() })
}
