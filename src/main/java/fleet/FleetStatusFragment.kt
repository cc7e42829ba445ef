/*
 * Shows one text built from the latest weight and temperature JSON. Both view models are taken
 * from the parent fragment, so any other screen asking that parent gets the same instances. Each
 * change re-renders the whole text from both cached values.
 */
package fleet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.dashboard.ui.PanelFragment
import org.json.JSONObject
import translations.Translator
import widgets.TemperatureViewModel

/** The assigned vehicle's load weight and temperature, as the dashboard loaded them. */
class FleetStatusFragment : PanelFragment() {
    private var weight: JSONObject? = null
    private var temperature: JSONObject? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val provider = ViewModelProvider(requireParentFragment(), WeightViewModel.Factory())
        provider.get(WeightViewModel::class.java).value.observe(viewLifecycleOwner) { weight = it; update() }
        ViewModelProvider(requireParentFragment(), TemperatureViewModel.Factory()).get(TemperatureViewModel::class.java)
            .value.observe(viewLifecycleOwner) { temperature = it; update() }
    }

    private fun update() {
        // A value not yet loaded drops its line, so the text has two, one or no lines; a missing
        // kg or celsius key shows as NaN.
        text.text = listOfNotNull(
            weight?.let { "${Translator.translate("weight")}: ${it.optDouble("kg")} kg" },
            temperature?.let { "${Translator.translate("temperature")}: ${it.optDouble("celsius")} °C" }
        ).joinToString("\n")
    }
}
