package base

import android.app.Application
import com.lanmenia.app.app.App
import dagger.android.DispatchingAndroidInjector_Factory

/**
 * The app's Application base: fills the dagger-android injector.
 */
abstract class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // The graph the dagger compiler writes for a component of AndroidInjectionModule alone:
        // no injector factories are bound yet.
        (this as? App)?.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(emptyMap(), emptyMap())
    }
}
