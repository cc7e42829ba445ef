/*
 * Loads today's work time from dashboard/worktime into seconds, running and loaded. Nothing has a
 * value until refresh is called and its first reply arrives.
 */
package worktime

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanmenia.app.dashboard.DashboardRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** The driver's work time today, from the server. */
class WorktimeCounter {
    /** What the counter's screen reports to its host. */
    interface WorktimeListener {
        fun onWorktimeRequested()
        fun onWorktimeClicked()
        fun onTrackerStateChanged(started: Boolean)
    }

    private val loaded = MutableLiveData<Boolean>()
    val seconds = MutableLiveData<Long>()
    val running = MutableLiveData<Boolean>()

    fun isLoaded(): LiveData<Boolean> = loaded

    fun refresh() {
        MainScope().launch {
            // A null reply leaves all three values unchanged; missing keys read as 0 and false,
            // and loaded is set last, after both.
            val json = DashboardRepository.get("dashboard/worktime") ?: return@launch
            seconds.value = json.optLong("seconds")
            running.value = json.optBoolean("running")
            loaded.value = true
        }
    }
}
