/*
 * Binds the daily shift report form to a view model scoped to the hosting activity. Text fields
 * and time pickers push every edit straight into the view model, and submit hands over to it. The
 * state, error and loading LiveData redraw the car, times, car info and spinner. One-off events
 * are collected only while the view is at least started.
 */
package com.lanmenia.app.dailyshiftreport

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lanmenia.app.R
import com.lanmenia.app.dailyshiftreport.DailyShiftReportViewModel.DailyShiftEvent
import kotlinx.coroutines.launch
import navigation.NavigationHelper
import java.util.Calendar

/** The report form: car, shift value, plate, start and end time, notes and submit. */
class DailyShiftReportFragment : Fragment(R.layout.daily_shift_report_form) {

    /**
     * Kept in the activity's store, so it outlives this fragment's view and is the same instance
     * any other fragment of the activity gets this way.
     */
    private val viewModel: DailyShiftReportViewModel by activityViewModels {
        DailyShiftReportViewModel.DailyShiftReportViewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val car = view.findViewById<TextView>(R.id.car)
        val startTime = view.findViewById<TextView>(R.id.startTime)
        val endTime = view.findViewById<TextView>(R.id.endTime)
        car.setOnClickListener { NavigationHelper.navigate(this, R.id.action_dsReportForm_to_chooseCar) }
        view.findViewById<EditText>(R.id.shiftValue).doAfterTextChanged { viewModel.setShiftValue(it.toString()) }
        view.findViewById<EditText>(R.id.plate).doAfterTextChanged { viewModel.setPlate(it.toString()) }
        view.findViewById<EditText>(R.id.notes).doAfterTextChanged { viewModel.setNotes(it.toString()) }
        startTime.setOnClickListener { pickTime(viewModel::setStartTime) }
        endTime.setOnClickListener { pickTime(viewModel::setEndTime) }
        view.findViewById<View>(R.id.submit).setOnClickListener { viewModel.submit() }

        // A null state clears the car and both times.
        viewModel.state.observe(viewLifecycleOwner) {
            car.text = it?.carNumber
            startTime.text = it?.startTime
            endTime.text = it?.endTime
        }
        viewModel.error.observe(viewLifecycleOwner) {
            // A non-null error is shown as its value and unit in carInfo; null clears it.
            view.findViewById<TextView>(R.id.carInfo).text = it?.let { "${it.value} ${it.unit}" }
        }
        viewModel.loading.observe(viewLifecycleOwner) { view.findViewById<View>(R.id.loading).isVisible = it }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // no toast is shown while the screen is hidden.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is DailyShiftEvent.ErrorMessageEvent ->
                            Toast.makeText(requireContext(), event.errorMsg, Toast.LENGTH_LONG).show()
                        // Each field view carries its field's name as its tag.
                        DailyShiftEvent.NotifyErrorFieldsEvent -> viewModel.fieldErrors.forEach {
                            // A field name that no view carries as its tag is skipped.
                            view.findViewWithTag<TextView>(it)?.error = getString(R.string.ds_invalid_field)
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun pickTime(set: (Calendar) -> Unit) {
        val time = Calendar.getInstance()
        // Opens at the current time in 24-hour mode. The chosen hour and minute are set on today's
        // date, while seconds and milliseconds stay as they were: picking 14:30 at 09:12:45 gives
        // today at 14:30:45.
        TimePickerDialog(requireContext(), { _, hour, minute ->
            time.set(Calendar.HOUR_OF_DAY, hour)
            time.set(Calendar.MINUTE, minute)
            set(time)
        }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true).show()
    }
}
