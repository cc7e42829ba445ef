/*
 * Shows the first step of a new booking with two buttons: one leads to the destination search, and
 * the other skips straight to choosing the time. The view binding is created in onCreateView, used
 * in onViewCreated to style, label and wire the buttons, and cleared in onDestroyView. Button
 * labels come from StringLookup by key.
 */
package com.lanmenia.app.carsharing.newbooking.fragments.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanmenia.app.R
import com.lanmenia.ui.Button
import navigation.NavigationHelper
import viewbinding.StartCreateFragmentBinding
import localization.StringLookup

class StartCreateFragment : Fragment() {

    /**
     * Held only while the view exists, so the fragment does not keep the view hierarchy after
     * onDestroyView.
     */
    private var _binding: StartCreateFragmentBinding? = null

    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = StartCreateFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewAvailabilityButton.apply {
            setPrimaryStyle()
            text = StringLookup.get("view_availability")
            setOnClickListener(object : Button.ClickListener {
                override fun onClick() {
                    NavigationHelper.navigate(
                        this@StartCreateFragment,
                        R.id.action_startCreateFragment_to_searchDestinationFragment
                    )
                }
            })
        }

        // Skip bypasses the destination search and goes directly to the time step.
        binding.skipButton.apply {
            setSecondaryStyle()
            text = StringLookup.get("skip")
            setOnClickListener(object : Button.ClickListener {
                override fun onClick() {
                    NavigationHelper.navigate(
                        this@StartCreateFragment,
                        R.id.action_startCreateFragment_to_destinationTimeFragment
                    )
                }
            })
        }

    }
}
