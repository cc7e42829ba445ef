/*
 * Shows a panel button labelled with a translated string; tapping it starts NewBookingActivity
 * from this fragment's context.
 */
package carsharing

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lanmenia.app.carsharing.newbooking.NewBookingActivity
import com.lanmenia.app.dashboard.ui.PanelFragment
import translations.Translator

/** The carsharing panel: opens the booking flow. */
class CarsharingFragment : PanelFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set visible here, so the button appears whatever visibility it had before.
        button.visibility = View.VISIBLE
        button.text = Translator.translate("carsharing_new_booking")
        button.setOnClickListener { startActivity(Intent(requireContext(), NewBookingActivity::class.java)) }
    }

    companion object {
        /**
         * Each call returns a new fragment with no arguments.
         */
        fun newInstance() = CarsharingFragment()
    }
}
