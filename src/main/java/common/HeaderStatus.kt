package common

import androidx.lifecycle.MutableLiveData
import org.json.JSONObject

/** The selected object's status from the server, shown in the dashboard's header and toolbar. */
object HeaderStatus {
    private val statusText = MutableLiveData<String>()
    private val indicatorHidden = MutableLiveData<Boolean>()
    private val refreshRequested = MutableLiveData<Boolean>()

    fun statusText() = statusText
    fun indicatorHidden() = indicatorHidden
    fun refreshRequested() = refreshRequested

    /** Takes the status answer: its text, and the indicator shown only for an alert. */
    fun update(status: JSONObject) {
        statusText.value = status.optString("statusText")
        indicatorHidden.value = !status.optBoolean("alert")
    }
}
