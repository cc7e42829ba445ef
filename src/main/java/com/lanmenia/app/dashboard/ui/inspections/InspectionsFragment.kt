/*
 * Shows every inspection in a RecyclerView built in code and opens the tapped one in
 * DailyActivity. The view model outlives the view, so each new view attaches a fresh observer that
 * refills the adapter and asks again for the full list.
 */
package com.lanmenia.app.dashboard.ui.inspections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmenia.app.dashboard.ui.inspections.daily.DailyActivity
import inspections.InspectionItem

/** All of the vehicle's inspections; a tap opens one. */
class InspectionsFragment : Fragment(), InspectionListAdapter.OnItemClickListener {
    /**
     * Scoped to the fragment rather than its view, so the same instance serves each recreated
     * view.
     */
    private val viewModel: InspectionViewModel by viewModels { InspectionViewModel.Factory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            val list = InspectionListAdapter()
            adapter = list
            // Tied to the view's lifecycle, so the observer is dropped with the view; each update
            // also passes this fragment as the adapter's click listener.
            viewModel.inspectionsList.observe(viewLifecycleOwner) { list.setItems(it, this@InspectionsFragment) }
            viewModel.getInspectionsList(all = true)
        }

    override fun onItemClick(item: InspectionItem) {
        // Only the extras that DailyActivity.intent copies from the item reach the next screen.
        startActivity(DailyActivity.intent(requireContext(), item))
    }
}
