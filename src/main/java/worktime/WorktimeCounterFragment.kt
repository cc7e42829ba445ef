/*
 * Builds the work time panel in code as a vertical text above a button and keeps both in step with
 * the shared counter's seconds and running LiveData. Taps on either view and changes in the
 * tracker service state go to whichever listener was last set; until one is set, they go nowhere.
 */
package worktime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lanmenia.app.app.App
import com.lanmenia.app.tracker.GpsTrackerService
import translations.Translator

/** The work time counter panel: a tap on the time opens its details, the button asks to start or stop work. */
class WorktimeCounterFragment : Fragment() {
    /**
     * Null until setWorktimeListener is called; every use is a safe call, so events with no
     * listener are dropped.
     */
    private var listener: WorktimeCounter.WorktimeListener? = null

    fun setWorktimeListener(listener: WorktimeCounter.WorktimeListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val counter = App.instance.worktimeManager.counter()
        val time = TextView(requireContext())
        val button = android.widget.Button(requireContext())
        time.setOnClickListener { listener?.onWorktimeClicked() }
        button.setOnClickListener { listener?.onWorktimeRequested() }
        counter.seconds.observe(viewLifecycleOwner) {
            // Shows hours and minutes only, dropping seconds: 3725 gives 3725 / 3600 = 1 and 3725
            // / 60 % 60 = 2, so the label is followed by 1:02.
            time.text = "${Translator.translate("worktime")}: %d:%02d".format(it / 3600, it / 60 % 60)
        }
        counter.running.observe(viewLifecycleOwner) {
            button.text = Translator.translate(if (it) "worktime_stop" else "worktime_start")
        }
        // Null tracker states are skipped, so the listener only hears true or false.
        GpsTrackerService.isServiceRunning.observe(viewLifecycleOwner) { if (it != null) listener?.onTrackerStateChanged(it) }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(time)
            addView(button)
        }
    }
}
