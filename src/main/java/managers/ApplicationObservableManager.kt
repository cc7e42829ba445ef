package managers

import androidx.lifecycle.MutableLiveData
import com.lanmenia.app.socket.ConnectionState

/**
 * Values the app's screens observe.
 */
class ApplicationObservableManager {
    val connectionState = MutableLiveData<ConnectionState.State>()
}
