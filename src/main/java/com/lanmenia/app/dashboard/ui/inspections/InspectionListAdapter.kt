/*
 * Shows each InspectionItem as a padded TextView with its title and subtitle on two lines, and
 * sends taps on a row to the listener given with the latest list.
 */
package com.lanmenia.app.dashboard.ui.inspections

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import inspections.InspectionItem

/** Lists inspections as title and subtitle; a tap goes to the listener. */
class InspectionListAdapter : RecyclerView.Adapter<InspectionListAdapter.Holder>() {
    interface OnItemClickListener {
        fun onItemClick(item: InspectionItem)
    }

    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    private var items: List<InspectionItem> = emptyList()
    private var listener: OnItemClickListener? = null

    fun setItems(items: List<InspectionItem>, listener: OnItemClickListener) {
        this.items = items
        this.listener = listener
        // Replaces the list and the listener together and redraws every row.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(0, pad, 0, pad)
    })

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.view.text = "${item.title}\n${item.subtitle}"
        // Set on each bind, so a recycled view reports the item now at its position.
        holder.view.setOnClickListener { listener?.onItemClick(item) }
    }
}
