package com.lanmenia.app.dashboard.ui

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.lanmenia.app.R
import com.lanmenia.app.app.App
import com.lanmenia.app.dailyshiftreport.DailyShiftReportActivity
import com.lanmenia.app.dashboard.DashboardRepository
import com.lanmenia.app.dashboard.ui.fuel.FuelActivity
import com.lanmenia.app.dashboard.ui.selectcar.GeneralChooseCarFragment.CarSelectionListener
import common.HeaderStatus
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The app's start screen: loads the user's features, then hosts the home graph, whose start is the
 * dashboard. A vehicle chosen there is sent to the server as the user's, then the header refreshed.
 */
class DashboardActivity : AppCompatActivity(), CarSelectionListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.home_graph })
        // The dashboard opens once the features are known, since it lays itself out by them.
        lifecycleScope.launch {
            App.instance.settings.load()
            if (savedInstanceState == null) {
                val host = NavHostFragment.create(R.navigation.home_graph)
                supportFragmentManager.beginTransaction().replace(R.id.home_graph, host).setPrimaryNavigationFragment(host).commitNow()
            }
        }
    }

    override fun onCarSelected(carId: Int, carNumber: String) {
        lifecycleScope.launch {
            DashboardRepository.post("dashboard/vehicle", JSONObject().put("vehicleId", carId))
            HeaderStatus.refreshRequested().value = true
        }
    }

    fun openFuel() = startActivity(Intent(this, FuelActivity::class.java))

    fun openDailyShift() = startActivity(Intent(this, DailyShiftReportActivity::class.java))
}
