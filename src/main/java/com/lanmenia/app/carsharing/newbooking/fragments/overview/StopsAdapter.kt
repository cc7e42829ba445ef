/*
 * Shows booking stops as a timeline list. setItems replaces the whole backing list and redraws it,
 * and each row's ViewHolder styles its icon and connecting lines by the stop's type and shows the
 * place's address.
 */
package com.lanmenia.app.carsharing.newbooking.fragments.overview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanmenia.app.R
import app.binding.StopItemBinding
import com.lanmenia.app.carsharing.newbooking.models.DestinationStopItem
import extensions.inflate
import enums.StopType
import styling.applyStyle

class StopsAdapter : RecyclerView.Adapter<StopsAdapter.ViewHolder>() {

    private var items: ArrayList<DestinationStopItem> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = R.layout.stop_item.inflate<StopItemBinding>(parent)
        return ViewHolder(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setItems(list: List<DestinationStopItem>) {
        // The passed list is kept by reference, not copied, and every row is rebound because no
        // per-item difference is computed.
        items = list as ArrayList<DestinationStopItem>
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: StopItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * START hides the bottom line and FINISH hides the top one, while STOP shows both; any
         * other type changes nothing, so a recycled row keeps whatever styling it had before.
         */
        private fun init(type: StopType) {
            when (type) {
                StopType.START -> {
                    binding.icon.applyStyle(R.style.CarStart)
                    binding.bottomLine.visibility = View.INVISIBLE
                    binding.topLine.visibility = View.VISIBLE
                }
                StopType.STOP -> {
                    binding.icon.applyStyle(R.style.CarStop)
                    binding.bottomLine.visibility = View.VISIBLE
                    binding.topLine.visibility = View.VISIBLE
                }
                StopType.FINISH -> {
                    binding.icon.applyStyle(R.style.CarFinish)
                    binding.bottomLine.visibility = View.VISIBLE
                    binding.topLine.visibility = View.INVISIBLE
                }
                else -> {}
            }
        }

        fun bind(item: DestinationStopItem) {
            // Every bound item must have its type set; a stop with no place leaves the address
            // text empty.
            init(item.type!!)
            binding.address.text = item.item?.address
        }
    }
}
