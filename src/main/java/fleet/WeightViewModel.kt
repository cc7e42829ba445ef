package fleet

import com.lanmenia.app.dashboard.ServerValueViewModel

/** The vehicle's load weight, from the server. */
class WeightViewModel : ServerValueViewModel("dashboard/weight") {
    fun loadWeight() = load()

    class Factory : ServerValueViewModel.Factory({ WeightViewModel() })
}
