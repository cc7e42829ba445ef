package com.lanmenia.app.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** Shows the binding that [getViewBinding] gives and hands the back action to [handleBackNavigation]. */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getViewBinding(): ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getViewBinding().root)
    }

    override fun onBackPressed() = handleBackNavigation()

    abstract fun handleBackNavigation()
}
