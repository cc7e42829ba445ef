/*
 * Builds the dashboard home screen: it inflates the layout, wires the buttons and keeps the
 * header, driver panel, inspections list, charts and child fragments in step with view models,
 * tracker service state and settings LiveData. onCreateView must run first because every other
 * step reads the lateinit binding. onViewCreated then gets the lateinit view models, wires
 * listeners and calls observeViewModels, whose observers are tied to viewLifecycleOwner so they
 * stop with the view. Several observers write the same views, such as the driver panel's
 * visibility, so the last emission wins. onResume and onDetach share the keepState and
 * skipNextResume flags in HomeViewModel to decide whether a resume reloads everything. The
 * floating action menu keeps its open state in fabMenuOpen and flips it on each card, overlay or
 * sub-button click.
 */
package com.lanmenia.app.dashboard.ui.home

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import carsharing.CarsharingFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lanmenia.app.EventLog
import com.lanmenia.app.R
import com.lanmenia.app.app.App
import com.lanmenia.app.app.UserSettings
import com.lanmenia.app.custom.ChartsView
import com.lanmenia.app.custom.TextViewTranslatable
import com.lanmenia.app.dashboard.ui.DashboardActivity
import com.lanmenia.app.dashboard.ui.driverbehavior.view.DriverBehaviorFragment
import com.lanmenia.app.dashboard.ui.inspections.InspectionListAdapter
import com.lanmenia.app.dashboard.ui.inspections.InspectionViewModel
import com.lanmenia.app.dashboard.ui.inspections.InspectionViewModel.InspectionIsInProgressResult
import com.lanmenia.app.dashboard.ui.inspections.daily.DailyActivity
import com.lanmenia.app.dashboard.ui.worktime.WorktimeActivity
import com.lanmenia.app.tracker.GpsTrackerService
import com.lanmenia.ui.Button
import common.AnalyticsTracker
import common.AnalyticsTracker.Events.AnalyticsEvent
import common.AutoLogoffMessages
import common.ChartEntry
import common.HeaderStatus
import databinding.HomeBinding
import driverbehavior.DriverBehaviorViewModel
import events.ButtonNavigator
import events.EventBus
import fleet.FleetStatusFragment
import fleet.WeightViewModel
import inspections.InspectionItem
import messages.Snackbars
import sos.SosFragment
import widget.TextAppearance
import translations.Translator
import navigation.NavigationHelper
import widgets.TemperatureViewModel
import widgets.TrackerFragment
import worktime.WorktimeCounter
import worktime.WorktimeCounterFragment

class HomeFragment : Fragment(), InspectionListAdapter.OnItemClickListener, WorktimeCounter.WorktimeListener {
    /**
     * Set in onCreateView and read by nearly every other method; reading it before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeBinding

    //viewmodels
    private val homeViewModel: HomeViewModel by viewModels { HomeViewModel.Factory() }

    /**
     * Fragment-scoped; it supplies the inspections list, the visibility flags and the in-progress
     * check result that leads to startInspection.
     */
    private val inspectionViewModel: InspectionViewModel by viewModels { InspectionViewModel.Factory() }

    /**
     * These three are assigned in onViewCreated, and onResume reads them, which works because
     * onViewCreated runs before onResume.
     */
    private lateinit var driverBehaviorViewModel: DriverBehaviorViewModel
    private lateinit var weightViewModel: WeightViewModel
    private lateinit var temperatureViewModel: TemperatureViewModel

    /**
     * Each attach call creates a fresh instance, which is stored here and then passed to replace.
     */
    private var fleetStatusFragment: FleetStatusFragment? = null
    private var trackerFragment: TrackerFragment? = null
    /**
     * Reassigned only when attachDriverBehaviorFragment runs with the feature enabled; otherwise
     * it stays uninitialized, so no other code may read it.
     */
    private lateinit var driverBehaviorFragment: DriverBehaviorFragment
    /**
     * Created per fragment instance and registered with this fragment in onViewCreated.
     */
    private val eventBus = EventBus()
    /**
     * True while the sub-menu is open. toggleFabMenu flips it, but setFabEnabled and the icon
     * choice read the value from before the flip.
     */
    private var fabMenuOpen = false

    // Animations for the main FAB icon
    private var openAnimation: Animation? = null
    /**
     * Both stay null until setupFabAnimations loads them.
     */
    private var closeAnimation: Animation? = null

    /**
     * Runs after onCreateView has set binding, so views can be wired here. Listeners and observers
     * are attached again each time the view is recreated.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        eventBus.register(this)

        // Providers owned by this fragment return the same instance across view recreation, so
        // data already loaded is kept.
        driverBehaviorViewModel = ViewModelProvider(
            this,
            DriverBehaviorViewModel.Factory()
        ).get(DriverBehaviorViewModel::class.java)
        weightViewModel =
            ViewModelProvider(this, WeightViewModel.Factory()).get(WeightViewModel::class.java)
        temperatureViewModel =
            ViewModelProvider(this, TemperatureViewModel.Factory()).get(TemperatureViewModel::class.java)

        // Opens vehicle selection through generated navigation directions, passing true as the
        // action's argument.
        binding.header.setOpenSelectVehicle {
            val directions = HomeDirections.openVehicleSelection(true)
            NavigationHelper.navigate(this@HomeFragment, directions)
        }

        // Enabled here. Its visibility is decided further down from tracker availability, and
        // again in onTrackerChanged.
        binding.emptyLayout.actionButton.enable()
        binding.emptyLayout.actionButton.setOnClickListener(object : com.lanmenia.ui.Button.ClickListener {
            override fun onClick() {
                ButtonNavigator.navigate(
                    binding.emptyLayout.actionButton.id,
                    androidx.navigation.fragment.NavHostFragment.findNavController(this@HomeFragment)
                )
            }
        })
        binding.driverLayout.changeDriverButton.setOnClickListener(object :
            com.lanmenia.ui.Button.ClickListener {
            override fun onClick() {
                ButtonNavigator.open(binding.driverLayout.changeDriverButton.id)
            }
        })
        // The button opens its target through ButtonNavigator by view id. It is shown and enabled
        // only by the viewAllInspectionsButton observer.
        binding.inspectionsLayout.viewAllButton.setOnClickListener(object :
            com.lanmenia.ui.Button.ClickListener {
            override fun onClick() {
                ButtonNavigator.open(binding.inspectionsLayout.viewAllButton.id)
            }
        })


        // Observers are attached before carsharing and SOS are first attached. The driver observer
        // attaches both again on every driver emission.
        observeViewModels()
        attachCarsharingFragment()
        attachSosFragment()

        // Same rule as onTrackerChanged: the empty-state action button shows only when a tracker
        // is available.
        if (App.instance.settings.isTrackerAvailable()) {
            binding.emptyLayout.actionButton.visibility = VISIBLE
        } else {
            binding.emptyLayout.actionButton.visibility = GONE
        }
        // Must run before any FAB click, because it installs the click listeners and loads the
        // icon animations.
        setupFabAnimations()

        binding.driverLayout.changeDriverButton.setOnClickListener(object :
            com.lanmenia.ui.Button.ClickListener {
            override fun onClick() {
                // There are three tracker states. Running blocks the change with a toast. Unknown
                // (null) refreshes status and opens driver change. Stopped does the same only when
                // driver change is not locked; otherwise the click does nothing.
                if (GpsTrackerService.isServiceRunning.value == true) {
                    android.widget.Toast.makeText(
                        requireContext(),
                        Translator.translate("stop_tracker_to_change_driver"),
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                } else if (GpsTrackerService.isServiceRunning.value == null) {
                    homeViewModel.refreshStatus()
                    ButtonNavigator.open(binding.driverLayout.changeDriverButton.id)
                } else if (GpsTrackerService.isServiceRunning.value == false) {
                    if (!App.instance.settings.isDriverChangeLocked()) {
                        homeViewModel.refreshStatus()
                        ButtonNavigator.open(binding.driverLayout.changeDriverButton.id)
                    }
                }
            }
        })
    }

    /**
     * Attaches a new FleetStatusFragment only when assignedObjectId is not -1. Otherwise any
     * earlier fleet fragment stays in its container.
     */
    private fun attachFleetStatusFragment() {
        if (App.instance.settings.assignedObjectId() != -1) {
            fleetStatusFragment = FleetStatusFragment()
            val fm: FragmentManager = childFragmentManager
            val ft: FragmentTransaction = fm.beginTransaction()
            ft.replace(binding.fleetStatusFragmentContainer.id, fleetStatusFragment!!)
            ft.commit()
        }
    }

    /**
     * Acts only once the worktime counter reports loaded as true. With false or null, the
     * container keeps its current visibility and content.
     */
    private fun updateWorktimeFragment() {
        if (App.instance.worktimeManager.counter().isLoaded()
                .value == true
        ) {
            if (App.instance.settings.isWorktimeCounterEnabled()) {
                binding.worktimeFragmentContainer.visibility = VISIBLE
                val worktimeCounterFragment =
                    WorktimeCounterFragment()
                val fm: FragmentManager = childFragmentManager
                val ft: FragmentTransaction = fm.beginTransaction()

                // The tag lets the counter fragment be looked up with findFragmentByTag in the
                // child fragment manager.
                ft.replace(
                    binding.worktimeFragmentContainer.id,
                    worktimeCounterFragment,
                    "ThisIsCounterDashboard"
                )
                // The listener is set in runOnCommit, after the replace has been applied, so the
                // new fragment gets this fragment as its WorktimeListener.
                ft.runOnCommit {
                    worktimeCounterFragment.setWorktimeListener(
                        this
                    )
                }
                ft.commit()
            } else {
                binding.worktimeFragmentContainer.visibility = GONE
            }
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
     * added again on the next onViewCreated. LiveData hands the latest value to each new observer
     * at once.
     */
    private fun observeViewModels() {
        homeViewModel.selectedObject().observe(viewLifecycleOwner) {
            binding.header.setObject(it)
        }

        // Each driver emission marks the header ready and updates the driver panel for vehicle
        // objects only. It then reattaches the five child fragments with fresh instances.
        homeViewModel.driver().observe(viewLifecycleOwner) {
            binding.header.setReady(true)
            if (App.instance
                    .settings.objectType() == UserSettings.ObjectType.VEHICLE
            ) {
                // With a driver, the panel is hidden first and shown again only when
                // hidesDriverPanel is false, so that setting overrides earlier visibility.
                if (it != null) {
                    binding.driverLayout.root.visibility =
                        GONE
                    binding.driverLayout.name.text =
                        it.name
                    TextAppearance.set(
                        binding.driverLayout.name,
                        R.style.TextAppearance_Dashboard_DriverName
                    )
                    binding.driverLayout.driverDetails.visibility =
                        VISIBLE
                    if (!App.instance
                            .settings.hidesDriverPanel()
                    ) {
                        binding.driverLayout.root
                            .visibility = VISIBLE
                    }
                    binding.driverLayout.changeDriverButton.text = Translator
                        .translate("dashboard_change_driver")
                } else {
                    // With no driver, the panel hides only when driver selection is disabled
                    // (false). With true or no value yet, it shows the no-driver text and the
                    // select label.
                    if (homeViewModel.driverSelectionEnabled()
                            .value == false
                    ) {
                        binding.driverLayout.root.visibility = GONE
                    } else {
                        binding.driverLayout.driverDetails.visibility = VISIBLE
                        binding.driverLayout.name.text = Translator.translate("dashboard_no_driver")
                        binding.driverLayout.changeDriverButton.text = Translator
                            .translate("dashboard_select_driver")
                        TextAppearance.set(
                            binding.driverLayout.name,
                            R.style.TextAppearance_Dashboard_NoDriver
                        )
                    }
                }
            } else {
                binding.driverLayout.root.visibility = GONE
            }
            // Runs on every driver emission, not just the first, so each container is replaced
            // anew even when the driver is unchanged.
            attachCarsharingFragment()
            attachDriverBehaviorFragment()
            attachFleetStatusFragment()
            attachTrackerFragment()
            attachSosFragment()
        }

        homeViewModel.driverSelectionEnabled().observe(viewLifecycleOwner) {
            if (it) {
                binding.driverLayout.changeDriverButton.enable()
            } else {
                binding.driverLayout.changeDriverButton.disable()
            }
        }

        // driverPanelHidden, driverPanelCollapsed and the driver observer all set the same root
        // visibility; whichever emits last decides what is shown.
        homeViewModel.driverPanelHidden().observe(viewLifecycleOwner) {
            if (it) {
                binding.driverLayout.root.visibility = GONE
            } else {
                binding.driverLayout.root
                    .visibility = VISIBLE
            }
        }

        homeViewModel.driverPanelCollapsed().observe(viewLifecycleOwner) {
            if (it) {
                binding.driverLayout.root.visibility = GONE
            } else {
                binding.driverLayout.root
                    .visibility = VISIBLE
            }
        }

        // Both the toolbar indicator and the header get the same hidden flag from HeaderStatus.
        HeaderStatus.indicatorHidden().observe(viewLifecycleOwner) {
            if (it) {
                binding.toolbar.indicator.visibility = GONE
            } else {
                binding.toolbar.indicator.visibility =
                    VISIBLE
            }
            binding.header.setIndicatorHidden(it)
        }

        // Only a true request triggers refreshStatus; false is ignored.
        HeaderStatus.refreshRequested().observe(viewLifecycleOwner) {
            if (it) {
                homeViewModel.refreshStatus()
            }
        }

        homeViewModel.signalStrength().observe(viewLifecycleOwner) {
            binding.header.setSignalStrength(it)
        }

        // The empty state and the header exclude each other: after each emission exactly one of
        // them is visible.
        homeViewModel.emptyStateVisible().observe(viewLifecycleOwner) {
            if (it) {
                binding.emptyLayout.root.visibility = VISIBLE
                binding.header.visibility = GONE
            } else {
                binding.emptyLayout.root.visibility = GONE
                binding.header.visibility = VISIBLE
            }
        }

        HeaderStatus.statusText()
            .observe(viewLifecycleOwner) {
                binding.header.setStatusText(it)
            }

        // The running state goes to both the header and homeViewModel. It can be null, as the
        // change-driver click handler also checks.
        GpsTrackerService.isServiceRunning
            .observe(viewLifecycleOwner) {
                binding.header.setTrackerRunning(it)
                homeViewModel.setTrackerRunning(it)
            }

        GpsTrackerService.totalKm
            .observe(viewLifecycleOwner) {
                binding.header.setTotalKm(it)
            }

        // Both socket streams, updates and changes, trigger the same reload of home data and of
        // the inspections list.
        App.instance.socketManager.dataHandler.dataUpdates()
            .observe(viewLifecycleOwner) {
                homeViewModel.reload()
                inspectionViewModel.getInspectionsList()
            }

        App.instance.socketManager.dataHandler.dataChanges()
            .observe(viewLifecycleOwner) {
                homeViewModel.reload()
                inspectionViewModel.getInspectionsList()
            }

        // A completed auto-logoff is logged inline and also refreshes status. Canceled and started
        // events are only logged, by their observer classes.
        App.instance.socketManager.dataHandler
            .autoLogoffCompleted().observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    EventLog.log(
                        Translator.translate("auto_logoff") + " - " + Translator.translate("completed"),
                        AutoLogoffMessages.describeCompleted(it)
                    )
                    homeViewModel.refreshStatus()
                }
            })

        App.instance.socketManager.dataHandler.autoLogoffCanceled()
            .observe(viewLifecycleOwner, AutoLogoffCanceledObserver())

        App.instance.socketManager.dataHandler
            .autoLogoffStarted().observe(viewLifecycleOwner, AutoLogoffStartedObserver())

        // When inspections are enabled, each emission builds a new layout manager and adapter.
        // This fragment is passed as the adapter's OnItemClickListener, so taps reach onItemClick.
        inspectionViewModel.inspectionsList.observe(viewLifecycleOwner) {
            if (App.instance
                    .settings.isInspectionsEnabled()
            ) {
                binding.inspectionsLayout.root
                    .visibility = VISIBLE
                val recyclerView = binding.inspectionsLayout.inspectionsRecycler
                recyclerView.layoutManager =
                    LinearLayoutManager(
                        App.instance.applicationContext
                    )

                val adapter = InspectionListAdapter()
                adapter.setItems(it, this@HomeFragment)
                recyclerView.adapter =
                    adapter
            } else {
                binding.inspectionsLayout.root
                    .visibility = GONE
            }
        }

        // False hides the button without disabling it; true enables it and shows it.
        inspectionViewModel.viewAllInspectionsButton.observe(viewLifecycleOwner) {
            if (it) {
                binding.inspectionsLayout.viewAllButton.enable()
                binding.inspectionsLayout.viewAllButton.visibility =
                    VISIBLE
            } else {
                binding.inspectionsLayout.viewAllButton.visibility = GONE
            }
        }

        // This also sets the inspections root visibility, so depending on emission order it can
        // override the settings check in the list observer.
        inspectionViewModel.inspectionListVisible
            .observe(viewLifecycleOwner) {
                if (it) {
                    binding.inspectionsLayout.root
                        .visibility = VISIBLE
                } else {
                    binding.inspectionsLayout.root
                        .visibility = GONE
                }
            }

        // A non-null statistics object must carry every period field: any null total, duration or
        // item list throws at !!. Durations are turned into Long before the multiplication, so
        // 86400 gives 86400000 computed in Long. Each item value goes through toInt for its
        // ChartEntry.
        homeViewModel.statistics().observe(viewLifecycleOwner) {
            if (it != null) {
                binding.charts.showCharts()
                binding.charts.setData(
                    ChartsView.Chart.Period.TODAY,
                    it.todayTotal!!,
                    it.todayDuration!!
                        .toLong() * 1000L,
                    it.todayItems!!.map {
                        ChartEntry(
                            it.value.toInt()
                        )
                    }
                )
                binding.charts.setData(
                    ChartsView.Chart.Period.WEEK,
                    it.weekTotal!!,
                    it.weekDuration!!
                        .toLong() * 1000L,
                    it.weekItems!!.map {
                        ChartEntry(
                            it.value.toInt()
                        )
                    }
                )
                binding.charts.setData(
                    ChartsView.Chart.Period.MONTH,
                    it.monthTotal!!,
                    it.monthDuration!!
                        .toLong() * 1000L,
                    it.monthItems!!.map {
                        ChartEntry(
                            it.value.toInt()
                        )
                    }
                )
            } else {
                binding.charts.showEmpty()
            }
        }

        // Each result is acted on once and then reset to the default. A new observer after view
        // recreation receives the last value again, and the reset stops it from repeating the
        // snackbar or restarting the inspection.
        inspectionViewModel.isInspectionInProgress.observe(viewLifecycleOwner) {
            if (it == InspectionIsInProgressResult.IsInProgress) {
                Snackbars.show(
                    binding.root,
                    Translator.translate("error_inspection_inprogress"),
                    true
                )
                inspectionViewModel.makeIsInspectionInProgressDefault()
            } else if (it == InspectionIsInProgressResult.HasFailed) {
                Snackbars.show(
                    binding.root,
                    Translator.translate("error_inspection_failed"),
                    true
                )
                inspectionViewModel.makeIsInspectionInProgressDefault()
            } else if (it is InspectionIsInProgressResult.NotInProgress) {
                startInspection(it)
                inspectionViewModel.makeIsInspectionInProgressDefault()
            }
        }

        // Each settings stream is routed to a small handler; most handlers ignore the emitted
        // value and re-apply the current settings.
        App.instance.settings.worktimeUpdated()
            .observe(viewLifecycleOwner) { value ->
                this.onWorktimeCounterChanged(value)
            }

        App.instance.settings.fabUpdated()
            .observe(viewLifecycleOwner) {
                this.onFabStateChanged(it)
            }

        App.instance.settings.driverBehaviorUpdated().observe(viewLifecycleOwner) {
            this.onDriverBehaviorChanged(it)
        }
        App.instance.settings.carsharingUpdated().observe(viewLifecycleOwner) {
            this.onCarsharingChanged(it)
        }
        App.instance.settings.sosUpdated().observe(viewLifecycleOwner) {
            this.onSosChanged(it)
        }
        App.instance.settings.trackerUpdated().observe(viewLifecycleOwner) {
            this.onTrackerChanged(it)
        }
        App.instance.settings.inspectionsUpdated().observe(viewLifecycleOwner) {
            this.refreshInspectionsOnChange(it)
        }
        App.instance.settings.vehicleUpdated().observe(viewLifecycleOwner) {
            this.refreshStatusIfVehicle(it)
        }
        // Once the counter has loaded, the counter fragment is updated. The change-driver button
        // is locked for vehicles with driver change locked, and enabled in every other case.
        App.instance.worktimeManager.counter().isLoaded()
            .observe(viewLifecycleOwner) {
                if (it == true) {
                    updateWorktimeFragment()
                    if (App.instance
                            .settings.objectType() == UserSettings.ObjectType.VEHICLE
                    ) {
                        if (App.instance
                                .settings.isDriverChangeLocked()
                        ) {
                            binding.driverLayout.changeDriverButton.lock()
                        } else {
                            binding.driverLayout.changeDriverButton.enable()
                        }
                    } else {
                        binding.driverLayout.changeDriverButton.enable()
                    }
                }
            }
    }

    /**
     * Only true refreshes the counter; false and null do nothing.
     */
    private fun onWorktimeCounterChanged(value: Boolean?) {
        if (value == true) {
            App.instance.worktimeManager.counter().refresh()
        }
    }

    /**
     * The value is ignored; visibility is recomputed from the fuel and daily shift settings.
     */
    private fun onFabStateChanged(value: Boolean?) {
        updateFabVisibility()
    }

    /**
     * Like the carsharing and SOS handlers below, this ignores the value and reattaches based on
     * current settings.
     */
    private fun onDriverBehaviorChanged(value: Boolean?) {
        attachDriverBehaviorFragment()
    }

    private fun onCarsharingChanged(value: Boolean?) {
        attachCarsharingFragment()
    }

    private fun onSosChanged(value: Boolean?) {
        attachSosFragment()
    }

    /**
     * Mirrors the check in onViewCreated, so a change in tracker availability updates the
     * empty-state button.
     */
    private fun onTrackerChanged(value: Boolean?) {
        if (App.instance.settings.isTrackerAvailable()) {
            binding.emptyLayout.actionButton.visibility = VISIBLE
        } else {
            binding.emptyLayout.actionButton.visibility = GONE
        }
    }

    /**
     * Reloads inspections on any emission, whatever the value.
     */
    private fun refreshInspectionsOnChange(value: Boolean?) {
        inspectionViewModel.getInspectionsList()
    }

    /**
     * Refreshes status only for true, on a vehicle object, while the tracker is not running (false
     * or null). A running tracker skips the refresh.
     */
    private fun refreshStatusIfVehicle(value: Boolean?) {
        if (value == true) {
            if (App.instance
                    .settings.objectType() == UserSettings.ObjectType.VEHICLE
            ) {
                if (GpsTrackerService.isServiceRunning.value == null || GpsTrackerService.isServiceRunning
                        .value == false
                ) {
                    homeViewModel.refreshStatus()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.home,
            container,
            false
        )
        // Binding expressions follow the hosting activity's lifecycle, not the view's.
        binding.lifecycleOwner = activity
        return binding.root
    }

    /**
     * Marks state to keep, so the next resume that is not skipped clears the flag instead of
     * resetting and reloading.
     */
    override fun onDetach() {
        super.onDetach()
        homeViewModel.setKeepState(true)
    }

    /**
     * A tap only asks the view model whether an inspection is in progress. The
     * isInspectionInProgress observer then shows an error or calls startInspection.
     */
    override fun onItemClick(item: InspectionItem) {
        inspectionViewModel.checkIfInspectionIsInProgress(item)
    }

    override fun onResume() {
        super.onResume()
        // skipNextResume uses up one resume: when set, it is cleared and nothing else runs, not
        // even the title or analytics.
        if (homeViewModel.skipNextResume()) {
            homeViewModel.setSkipNextResume(false)
        } else {
            setDashboardTitle()

            // Example: after onDetach sets keepState to true, the next counted resume clears it
            // and skips the reset. The resume after that resets, re-inits and reloads all view
            // models and the worktime counter.
            if (!homeViewModel.keepState()) {
                homeViewModel.reset()
                homeViewModel.init()
                driverBehaviorViewModel.loadDriverBehavior()
                weightViewModel.loadWeight()
                homeViewModel.refreshStatus()
                inspectionViewModel.getInspectionsList()
                temperatureViewModel.loadTemperature()
                App.instance.worktimeManager.counter().refresh()
            } else {
                homeViewModel.setKeepState(false)
            }

            // Analytics counts every resume that is not skipped, whether or not data was reloaded.
            AnalyticsTracker().track(
                AnalyticsEvent.DASHBOARD_OPEN_VIEW
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Sets the toolbar title by key; onResume calls it on each resume that is not skipped.
     */
    fun setDashboardTitle() {
        binding.toolbar.setTitleKey("dashboard_title")
    }

    // Update FAB colors based on menu state
    private fun animateFabColor(
        startColor: Int,
        endColor: Int,
        fabColorAnimationClose: ValueAnimator,
        fabColorAnimationOpen: ValueAnimator
    ) {
        // The open state picks the animator: an open menu runs the close animator and a closed one
        // runs the open animator. toggleFabMenu then flips the state.
        if (fabMenuOpen) {
            fabColorAnimationClose.addUpdateListener { animator ->
                binding.fabLayout.fabCard.setCardBackgroundColor(
                    startColor
                )
            }
            fabColorAnimationClose.start()
            toggleFabMenu()
        } else {
            fabColorAnimationOpen.addUpdateListener { animator ->
                binding.fabLayout.fabCard.setCardBackgroundColor(
                    endColor
                )
            }
            fabColorAnimationOpen.start()
            toggleFabMenu()
        }
    }

    /**
     * Runs before fabMenuOpen flips, so the sub-buttons, icon rotation and icon color all follow
     * the state being left. From closed, the buttons appear and the open rotation and color apply.
     */
    private fun toggleFabMenu() {
        if (App.instance
                .settings.isDailyShiftEnabled()
        ) {
            setFabEnabled(
                binding.fabLayout.floatingButtonDailyShift,
                binding.fabLayout.floatingButtonDailyShiftText
            )
        }

        if (App.instance
                .settings.isFuelEnabled()
        ) {
            setFabEnabled(binding.fabLayout.floatingButtonFuel, binding.fabLayout.floatingButtonFuelText)
        }

        // Animate the main FAB icon
        binding.fabLayout.fabIcon.startAnimation(
            if (fabMenuOpen) closeAnimation else openAnimation
        )

        // Update the icon color immediately
        binding.fabLayout.fabIcon.setColorFilter(
            if (fabMenuOpen) PorterDuffColorFilter(
                requireContext().getColor(R.color.fab_icon_closed), PorterDuff.Mode.SRC_IN
            ) else {
                PorterDuffColorFilter(
                    requireContext().getColor(R.color.fab_icon_open),
                    PorterDuff.Mode.SRC_IN
                )
            }
        )

        // Toggle menu state and visibility
        fabMenuOpen = !fabMenuOpen
        // The overlay is shown only while the menu is open, so a tap outside the buttons reaches
        // its closing listener.
        binding.fabLayout.overlay.visibility = if (fabMenuOpen) VISIBLE else GONE
    }

    /**
     * Reads fabMenuOpen before it flips. False means the menu is opening, so the button becomes
     * clickable and both views are shown; true hides them and blocks clicks.
     */
    private fun setFabEnabled(
        floatingBView: FloatingActionButton,
        textView: TextViewTranslatable
    ) {
        // Set FAB visibility and clickability from the menu state
        floatingBView.isClickable = !fabMenuOpen
        textView.visibility = if (fabMenuOpen) GONE else VISIBLE
        floatingBView.visibility = if (fabMenuOpen) GONE else VISIBLE
    }

    /**
     * The card shows if fuel or daily shift is enabled, and is gone only when both are disabled.
     */
    private fun updateFabVisibility() {
        binding.fabLayout.fabCard.visibility =
            if (App.instance.settings.isFuelEnabled() ||
                App.instance
                    .settings.isDailyShiftEnabled()
            ) {
                VISIBLE
            } else {
                GONE
            }
    }

    /**
     * Both animators run 250 ms between the same two colors in opposite directions, and every
     * click listener below shares them.
     */
    private fun setupFabAnimations() {
        // Setup FAB color animation
        val fabColorFrom =
            resources.getColor(R.color.fab_closed, null)
        val fabColorTo = resources.getColor(R.color.fab_open, null)
        val fabColorAnimationClose = ValueAnimator.ofObject(
            ArgbEvaluator(),
            fabColorTo,
            fabColorFrom
        ).apply {
            duration = 250
        }
        val fabColorAnimationOpen = ValueAnimator.ofObject(
            ArgbEvaluator(),
            fabColorFrom,
            fabColorTo
        ).apply {
            duration = 250
        }

        // FAB click listeners
        binding.fabLayout.fabCard.setOnClickListener {
            animateFabColor(
                fabColorFrom,
                fabColorTo,
                fabColorAnimationClose,
                fabColorAnimationOpen
            )
        }

        binding.fabLayout.overlay.setOnClickListener { // Click on overlay should also close the menu
            animateFabColor(
                fabColorFrom,
                fabColorTo,
                fabColorAnimationClose,
                fabColorAnimationOpen
            )
        }

        // Sub-menu item click handlers
        binding.fabLayout.floatingButtonFuel.setOnClickListener {
            animateFabColor(
                fabColorFrom,
                fabColorTo,
                fabColorAnimationClose,
                fabColorAnimationOpen
            )
            // The 300 ms delay lets the 250 ms closing animation finish before the fuel screen
            // opens.
            Handler(Looper.getMainLooper())
                .postDelayed(
                    {
                        openDashboardActivity(this)
                    }, 300
                )
        }
        binding.fabLayout.floatingButtonFuelText.setOnClickListener {
            animateFabColor(
                fabColorFrom,
                fabColorTo,
                fabColorAnimationClose,
                fabColorAnimationOpen
            )
            Handler(Looper.getMainLooper())
                .postDelayed(
                    {
                        openDashboardActivity(this)
                    }, 300
                )
        }
        // The daily shift views follow the same pattern as fuel: close the menu, wait 300 ms, then
        // open.
        binding.fabLayout.floatingButtonDailyShift.setOnClickListener {
            animateFabColor(
                fabColorFrom,
                fabColorTo,
                fabColorAnimationClose,
                fabColorAnimationOpen
            )
            Handler(Looper.getMainLooper())
                .postDelayed(
                    {
                        startDashboardActivityS(this)
                    }, 300
                )
        }
        binding.fabLayout.floatingButtonDailyShiftText.setOnClickListener {
            animateFabColor(
                fabColorFrom,
                fabColorTo,
                fabColorAnimationClose,
                fabColorAnimationOpen
            )
            Handler(Looper.getMainLooper())
                .postDelayed(
                    {
                        startDashboardActivityS(this)
                }, 300
            )
        }

        // Initialize FAB icon animations
        openAnimation = AnimationUtils.loadAnimation(App.instance.applicationContext, R.anim.fab_open_rotate)
        // The icon animations are loaded last; the listeners above read them only when clicked,
        // after both are set.
        closeAnimation = AnimationUtils.loadAnimation(App.instance.applicationContext, R.anim.fab_close_rotate)
    }

    /**
     * Takes the title, subtitle and schedule id from the check result; toInt narrows the schedule
     * id before it goes into the intent. The activity starts with request code 654.
     */
    private fun startInspection(it: InspectionIsInProgressResult.NotInProgress) {
        AnalyticsTracker().track(AnalyticsEvent.DASHBOARD_START_INSPECTION)
        val intent = Intent(activity, DailyActivity::class.java)
        intent.putExtra("title", it.item.title)
        intent.putExtra("subtitle", it.item.subtitle)
        intent.putExtra("schedule_id", it.item.scheduleId.toInt())
        startActivityForResult(intent, 654)
    }

    /**
     * While enabled, each call replaces the container's content with a new DriverBehaviorFragment.
     * When disabled, the container is hidden without removing a fragment already in it.
     */
    private fun attachDriverBehaviorFragment() {
        if (App.instance
                .settings.isDriverBehaviorEnabled()
        ) {
            driverBehaviorFragment =
                DriverBehaviorFragment()
            binding.driverBehaviorContainer.visibility = VISIBLE
            val fm: FragmentManager = childFragmentManager
            val ft: FragmentTransaction = fm.beginTransaction()
            ft.replace(binding.driverBehaviorContainer.id, driverBehaviorFragment)
            ft.commit()
        } else {
            binding.driverBehaviorContainer.visibility = GONE
        }
    }

    /**
     * Carsharing follows the same pattern: a new instance replaces the old one on every call while
     * the feature is enabled.
     */
    private fun attachCarsharingFragment() {
        if (App.instance.settings.isCarsharingEnabled()) {
            binding.carsharingFragmentContainer.visibility = VISIBLE
            val fm: FragmentManager = childFragmentManager
            val ft: FragmentTransaction = fm.beginTransaction()
            ft.replace(
                binding.carsharingFragmentContainer.id,
                CarsharingFragment.newInstance()
            )
            ft.commit()
        } else {
            binding.carsharingFragmentContainer.visibility = GONE
        }
    }

    /**
     * SOS follows the same replace-or-hide pattern. Visibility changes at once, while commit
     * applies the replace later.
     */
    private fun attachSosFragment() {
        if (App.instance.settings.isSosEnabled()) {
            val fm: FragmentManager = childFragmentManager
            val ft: FragmentTransaction = fm.beginTransaction()

            binding.sosFragmentContainer.visibility = VISIBLE
            ft.replace(
                binding.sosFragmentContainer.id,
                SosFragment.newInstance()
            )

            ft.commit()
        } else {
            binding.sosFragmentContainer.visibility = GONE
        }
    }

    /**
     * Unlike the other attach methods, nothing is hidden when no object is assigned (id -1); the
     * container keeps its earlier content.
     */
    private fun attachTrackerFragment() {
        if (App.instance
                .settings.assignedObjectId() != -1
        ) {
            trackerFragment = TrackerFragment()

            val fm: FragmentManager = childFragmentManager
            val ft: FragmentTransaction = fm.beginTransaction()
            ft.replace(binding.trackerFragmentContainer.id, trackerFragment!!)
            ft.commit()
        }
    }

    /**
     * Called through WorktimeListener. With a tracker available but no assigned object (-1),
     * worktime opens at vehicle selection; otherwise it opens at the start destination.
     */
    override fun onWorktimeRequested() {
        val app = App.instance

        if (app.settings.isTrackerAvailable() &&
            app
                .settings.assignedObjectId() == -1
        ) {
            WorktimeActivity.start(app.applicationContext, R.id.worktimeSelectVehicle)
        } else {
            WorktimeActivity.start(app.applicationContext, R.id.worktimeStart)
        }
    }

    /**
     * Opens worktime history from the application context.
     */
    override fun onWorktimeClicked() {
        WorktimeActivity.start(App.instance.applicationContext, R.id.worktimeHistory)
    }

    /**
     * Only vehicle objects react: a started tracker locks the change-driver button and a stopped
     * one enables it.
     */
    override fun onTrackerStateChanged(started: Boolean) {
        if (App.instance
                .settings.objectType() == UserSettings.ObjectType.VEHICLE) {
            if (started) {
                binding.driverLayout.changeDriverButton.lock()
            } else {
                binding.driverLayout.changeDriverButton.enable()
            }
        }
    }

    /**
     * The host must be a DashboardActivity. With any other host, or none once the screen is left,
     * nothing opens.
     */
    private fun openDashboardActivity(homeFragment: HomeFragment) {
        (activity as? DashboardActivity)?.openFuel()
    }

    /**
     * Uses the same safe cast as the fuel path, so daily shift opens only when the host is a
     * DashboardActivity.
     */
    private fun startDashboardActivityS(homeFragment: HomeFragment) {
        (activity as? DashboardActivity)?.openDailyShift()
    }

}
