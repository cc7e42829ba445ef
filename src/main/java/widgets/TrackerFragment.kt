/*
 * A panel with a button that starts or stops GpsTrackerService and a text saying whether it runs.
 * The service's running LiveData drives both the labels and what a click does.
 */
package widgets

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lanmenia.app.dashboard.ui.PanelFragment
import com.lanmenia.app.tracker.GpsTrackerService
import translations.Translator

/** Starts and stops the GPS tracker, and shows whether it runs. */
class TrackerFragment : PanelFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        button.visibility = View.VISIBLE
        // A null value counts as stopped, the same as false.
        GpsTrackerService.isServiceRunning.observe(viewLifecycleOwner) { running ->
            text.text = Translator.translate(if (running == true) "tracker_running" else "tracker_stopped")
            button.text = Translator.translate(if (running == true) "tracker_stop" else "tracker_start")
        }
        button.setOnClickListener {
            val intent = Intent(requireContext(), GpsTrackerService::class.java)
            // The click reads the LiveData's current value, so before it is first set a click
            // starts the service.
            if (GpsTrackerService.isServiceRunning.value == true) requireContext().stopService(intent)
            else requireContext().startService(intent)
        }
    }
}
