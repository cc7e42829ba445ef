/*
 * Shows a panel button that posts an empty JSON object to dashboard/sos and reports the outcome in
 * a long snackbar. Any non-null reply counts as sent; null counts as failed.
 */
package sos

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lanmenia.app.dashboard.DashboardRepository
import com.lanmenia.app.dashboard.ui.PanelFragment
import kotlinx.coroutines.launch
import messages.Snackbars
import org.json.JSONObject
import translations.Translator

/** The SOS button: sends an alarm to the server and says whether it arrived. */
class SosFragment : PanelFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        button.visibility = View.VISIBLE
        button.text = Translator.translate("sos")
        button.setOnClickListener {
            // Ties the coroutine to the view's lifecycle; nothing stops repeated taps, so each tap
            // starts another post.
            viewLifecycleOwner.lifecycleScope.launch {
                val sent = DashboardRepository.post("dashboard/sos", JSONObject()) != null
                Snackbars.show(view, Translator.translate(if (sent) "sos_sent" else "sos_failed"), true)
            }
        }
    }

    companion object {
        fun newInstance() = SosFragment()
    }
}
