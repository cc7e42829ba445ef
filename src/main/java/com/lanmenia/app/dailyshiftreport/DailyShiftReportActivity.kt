/*
 * Hosts the daily shift report flow. It inflates the report navigation graph into a
 * NavHostFragment and shares one DailyShiftReportViewModel with that flow. It forwards car choices
 * from CarSelectionListener to the view model and finishes with RESULT_OK once a submit succeeds.
 * Back presses walk up the navigation stack before closing the screen.
 */
package com.lanmenia.app.dailyshiftreport

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import J6.DailyShiftReportBinding
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.lanmenia.app.R
import com.lanmenia.app.app.BaseActivity
import com.lanmenia.app.dashboard.ui.selectcar.GeneralChooseCarFragment.CarSelectionListener
import common.AnalyticsTracker
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DailyShiftReportActivity : BaseActivity(), CarSelectionListener
{
    private lateinit var navController: NavController
    private lateinit var viewModel: DailyShiftReportViewModel

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        AnalyticsTracker().track(AnalyticsTracker.Events.AnalyticsEvent.DAILY_SHIFT_REPORT_OPEN_VIEW)
        // The provider keeps this instance across configuration changes, so onCarSelected and the
        // event collector both reach the same view model.
        viewModel = ViewModelProvider(
            this,
            DailyShiftReportViewModel.DailyShiftReportViewModelFactory()
        )[DailyShiftReportViewModel::class.java]
        val host = supportFragmentManager.findFragmentById(R.id.ds_report_container) as NavHostFragment
        navController = host.navController
        val graph = navController.navInflater.inflate(R.navigation.ds_report)
        // The launch extras become the graph's start arguments, with an empty Bundle when the
        // Activity was started without extras.
        navController.setGraph(graph, intent.extras ?: Bundle())
        navController.addOnDestinationChangedListener(::onNavDestinationChanged)
        initObservables()
    }

    override fun getViewBinding() = DailyShiftReportBinding.inflate(layoutInflater)

    private fun onNavDestinationChanged(controller: NavController, navDest: NavDestination, bundle: Bundle?)
    {
        // Nothing to do on destination changes
    }

    private fun initObservables()
    {
        lifecycleScope.launch {
            // Events are collected only while the Activity is at least STARTED. The event flow
            // keeps no replay, so an event emitted while the Activity is stopped never arrives
            // here, and collectLatest drops unfinished handling when a newer event comes.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collectLatest { event ->
                    when (event) {
                        is DailyShiftReportViewModel.DailyShiftEvent.CreateSuccessEvent -> {
                            AnalyticsTracker().track(AnalyticsTracker.Events.AnalyticsEvent.DAILY_SHIFT_REPORT_SUBMIT)
                            setResult(RESULT_OK)
                            finish()
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    override fun handleBackNavigation()
    {
        // navigateUp returns false at the graph's start destination, and only then does the
        // Activity close.
        if (!navController.navigateUp()) finish()
    }

    override fun onCarSelected(carId: Int, carNumber: String)
    {
        viewModel.selectCar(carId, carNumber)
    }
}
