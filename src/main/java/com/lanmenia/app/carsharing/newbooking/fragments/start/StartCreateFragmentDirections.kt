/*
 * Builds NavDirections without arguments for the two actions that leave the start screen. The
 * private constructor leaves only the companion functions, which use the same action ids that
 * StartCreateFragment navigates by.
 */
package com.lanmenia.app.carsharing.newbooking.fragments.start

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanmenia.app.R

class StartCreateFragmentDirections private constructor() {
  public companion object {
    public fun actionStartCreateFragmentToDestinationTimeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_startCreateFragment_to_destinationTimeFragment)

    public fun actionStartCreateFragmentToSearchDestinationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_startCreateFragment_to_searchDestinationFragment)
  }
}
