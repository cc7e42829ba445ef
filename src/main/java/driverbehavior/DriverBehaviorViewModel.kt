package driverbehavior

import com.lanmenia.app.dashboard.ServerValueViewModel

/** The driver's behaviour score and events, from the server. */
class DriverBehaviorViewModel : ServerValueViewModel("dashboard/driver-behavior") {
    fun loadDriverBehavior() = load()

    class Factory : ServerValueViewModel.Factory({ DriverBehaviorViewModel() })
}
