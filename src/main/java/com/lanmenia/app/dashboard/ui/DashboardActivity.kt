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
import com.lanmenia.app.dashboard.ui.fuel.FuelActivity
import kotlinx.coroutines.launch

/** The app's start screen: hosts the home graph, whose start is the dashboard, and loads the user's features. */
class DashboardActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.home_graph })
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.navigation.home_graph)
            supportFragmentManager.beginTransaction().replace(R.id.home_graph, host).setPrimaryNavigationFragment(host).commitNow()
        }
        lifecycleScope.launch { App.instance.settings.load() }
    }

    fun openFuel() = startActivity(Intent(this, FuelActivity::class.java))

    fun openDailyShift() = startActivity(Intent(this, DailyShiftReportActivity::class.java))
}
