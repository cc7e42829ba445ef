/*
 * Loads the car list from the server once the view exists and shows each car's number. On a tap it
 * reports that car's id and number to the host activity, then navigates up. The cars array and the
 * adapter keep one order, so a list position indexes the array.
 */
package com.lanmenia.app.dashboard.ui.selectcar

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.ListFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import api.ApiResult
import kotlinx.coroutines.launch

/** Lists the cars from the server and hands the chosen one to its host, then goes back. */
class GeneralChooseCarFragment : ListFragment() {

    interface CarSelectionListener {
        fun onCarSelected(carId: Int, carNumber: String)
    }

    private var cars: Array<Car> = emptyArray()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view's lifecycle scope, so the request is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = CarRepository().getCars()
            // On a failed result, cars keeps its previous value, which is empty at first, so the
            // list is shown empty.
            if (result is ApiResult.Success) cars = result.data as Array<Car>
            listAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, cars.map { it.number })
        }
    }

    /**
     * If the host activity does not implement CarSelectionListener, nothing is reported, but the
     * fragment still navigates up.
     */
    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        (activity as? CarSelectionListener)?.onCarSelected(cars[position].id, cars[position].number)
        NavHostFragment.findNavController(this).navigateUp()
    }
}
