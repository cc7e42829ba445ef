/*
 * Shows a list of attachment items in a RecyclerView, one data-bound row per item, with each row's
 * delete button reporting its item to a listener. setItems replaces the list and the listener
 * together and refreshes every row. It must run before any row is bound, because the lateinit
 * listener is read in onBindViewHolder.
 */
package com.lanmenia.app.chat.attachment

import databinding.ItemAttachmentBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lanmenia.app.R
import com.lanmenia.app.chat.attachment.model.AttachmentItem
import java.util.ArrayList

class AttachmentsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    private var items = ArrayList<AttachmentItem>()

    private lateinit var itemClickListener: OnItemClickListener

    private fun <T : ViewDataBinding?> getBinding(layoutId: Int, parent: ViewGroup): T
    {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
    }

    override fun getItemCount(): Int
    {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        return AttachmentViewHolder(getBinding(R.layout.item_attachment, parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        val viewHolder = holder as AttachmentViewHolder
        val item = items[position]
        viewHolder.bind(item, itemClickListener)
    }

    fun setItems(list: List<AttachmentItem>, itemClickListener: OnItemClickListener)
    {
        // The cast keeps the caller's list by reference rather than copying it, so later changes
        // to it show only after another refresh.
        this.items = list as ArrayList<AttachmentItem>
        this.itemClickListener = itemClickListener
        notifyDataSetChanged()
    }

    class AttachmentViewHolder(val binding: ItemAttachmentBinding) : RecyclerView.ViewHolder(binding.root)
    {
        fun bind(item: AttachmentItem, clickListener: OnItemClickListener)
        {
            binding.setItem(item)
            // The lambda captures the item bound now, so a recycled row reports the item from its
            // latest bind.
            binding.btnDelete.setOnClickListener {

                clickListener.onDeleteClick(item)

            }
        }
    }

    interface OnItemClickListener
    {
        fun onDeleteClick(attachment: AttachmentItem)
    }

}
