/*
 * Builds the action to the vehicle selection, carrying fromDashboard under that key in its
 * arguments bundle.
 */
package com.lanmenia.app.dashboard.ui.home

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanmenia.app.R

/** The home graph's actions from the dashboard. */
object HomeDirections {
    fun openVehicleSelection(fromDashboard: Boolean): NavDirections = object : NavDirections {
        override fun getActionId() = R.id.openVehicleSelection
        override fun getArguments() = Bundle().apply { putBoolean("fromDashboard", fromDashboard) }
    }
}
