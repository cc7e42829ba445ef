/*
 * Sets up the process-wide application object: onCreate stores the singleton, attaches a process
 * lifecycle observer, builds the managers in a fixed order and, on API 29 and above, applies and
 * reports the saved theme. The observer then reacts to the whole app entering and leaving the
 * foreground. After each stop, the next start registers the push token listener again. Every
 * resume except the first after launch re-syncs localisation for a logged-in user. The managers
 * are lateinit fields, so code that reads them needs onCreate to have finished initDependencies
 * first.
 */
package com.lanmenia.app.app

import android.graphics.Bitmap
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import base.BaseApplication
import com.google.android.libraries.places.api.Places
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanmenia.app.R
import com.lanmenia.app.socket.SocketManager
import common.AnalyticsTracker
import common.ConnectivityManager
import common.EventTracker
import common.UserProperties
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import localisation.LocalisationManager
import localisation.LocalisationSync
import startup.Bootstrap
import worktime.WorktimeManager
import java.util.Locale

class App : BaseApplication(), HasAndroidInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    lateinit var appVersion: String
    lateinit var loginManager: LoginManager
    lateinit var localisationManager: LocalisationManager
    lateinit var worktimeManager: WorktimeManager
    lateinit var connectivityManager: ConnectivityManager
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var socketManager: SocketManager
    lateinit var appUpdater: AppUpdater
    lateinit var reviewController: ReviewController

    /**
     * These two are built with the object, before onCreate, unlike the lateinit managers;
     * eventTracker still needs the init call made in initDependencies.
     */
    val eventTracker: EventTracker = EventTracker()
    val settings = UserSettings()

    private val appScope = MainScope()

    // The first resume right after launch does not trigger a localisation sync.
    private var skipNextResume = true

    /**
     * An inner class so it can read and reset skipNextResume and reach this App's loginManager.
     */
    inner class LifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            // firstStart lives in the companion and starts true, and onStop sets it back, so a
            // token listener is registered on the first start and again each time the app returns
            // after being stopped. A fresh AppUpdater is used here, not the appUpdater field.
            if (firstStart) {
                AppUpdater().registerTokenListener()
            }
            firstStart = false
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            // Only the very first resume is skipped. For example, launch gives a resume that is
            // skipped, then the app goes to the background, and the next resume runs the sync if
            // the user is logged in.
            if (skipNextResume) {
                skipNextResume = false
                return
            }
            if (!loginManager.isLoggedIn()) return

            // appScope uses the main dispatcher and is not cancelled anywhere in this class, so
            // the sync is not tied to any screen.
            appScope.launch {
                LocalisationSync().sync()
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            firstStart = true
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else so App.instance lookups made from initDependencies or
        // Bootstrap find this object.
        instance = this

        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleObserver())
        appVersion = "5.0.0.3060829"
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        initDependencies()
        // The theme mode comes from loginManager, so this has to run after initDependencies.
        if (Build.VERSION.SDK_INT >= 29) {
            applyThemeMode()
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    private fun applyThemeMode() {
        val themeMode = loginManager.getThemeMode()
        AppCompatDelegate.setDefaultNightMode(themeMode)
        // A mode other than these three still sets the night mode but sends no analytics event.
        when (themeMode) {
            AppCompatDelegate.MODE_NIGHT_NO -> {
                AnalyticsTracker().track(AnalyticsTracker.Events.AnalyticsEvent.APP_LAUNCH_THEME_LIGHT_MODE)
            }

            AppCompatDelegate.MODE_NIGHT_YES -> {
                AnalyticsTracker().track(AnalyticsTracker.Events.AnalyticsEvent.APP_LAUNCH_THEME_DARK_MODE)
            }

            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> {
                AnalyticsTracker().track(AnalyticsTracker.Events.AnalyticsEvent.APP_LAUNCH_THEME_SYSTEM_MODE)
            }
        }
    }

    private fun initFirebase() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        // Both user properties are read from loginManager, which is why initFirebase runs only
        // after it is built.
        UserProperties.setUserType(loginManager.getUserType())
        UserProperties.setThemeMode(loginManager.getThemeMode())
    }

    private fun initDependencies() {
        connectivityManager = ConnectivityManager()
        eventTracker.init(this)
        loginManager = LoginManager(applicationContext)

        // Only a launch with no stored language copies the device language, for example "fr".
        // Later launches keep the stored value even if the device language changes.
        if (!loginManager.isLanguageSet()) {
            val language = Locale.getDefault().language
            loginManager.setLanguage(language)
        }

        localisationManager = LocalisationManager()
        socketManager = SocketManager()
        worktimeManager = WorktimeManager()

        // Places is initialised once per process with the stored language as its locale. A later
        // language change is not applied by this block.
        if (!Places.isInitialized()) {
            Places.initialize(
                applicationContext,
                getString(R.string.places_api_key),
                Locale(loginManager.getLanguage())
            )
        }

        initFirebase()

        appUpdater = AppUpdater()
        reviewController = ReviewController(this)

        // Bootstrap runs last, after every lateinit manager has been assigned.
        Bootstrap.init(this)
    }

    companion object {
        lateinit var instance: App
            private set

        private val compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG

        private var firstStart = true
    }
}
