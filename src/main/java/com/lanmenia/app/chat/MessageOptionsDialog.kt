/*
 * Shows an options dialog for one chat message, with cancel always wired, delete only when the
 * message is flagged as the user's, and copy only when it has non-empty text. setData must run
 * before the view is created, because onCreateView reads isUser and text once to choose which
 * buttons to show and wire. Delete hands the stored chat item back through the listener, and copy
 * writes the text to the clipboard fetched in onCreate. Each button then dismisses the dialog.
 */
package com.lanmenia.app.chat

import databinding.DialogMessageOptionsBinding
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.lanmenia.app.R
import com.lanmenia.app.app.App
import model.ChatItem

class MessageOptionsDialog : DialogFragment()
{
    interface DeleteDialogListener
    {
        fun onDelete(chatItem: ChatItem)
    }

    private var clipboardManager: ClipboardManager? = null
    lateinit var deleteDialogListener: DeleteDialogListener
    private lateinit var binding: DialogMessageOptionsBinding
    private lateinit var chatItem: ChatItem
    /**
     * Defaults to empty, so without setData the copy button stays unwired.
     */
    private var text: String? = ""
    private var isUser: Boolean? = true

    private fun onCancelClick(view: View?)
    {
        dismiss()
    }

    private fun onDeleteClick(view: View?)
    {
        // The listener gets the item before the dialog is dismissed.
        deleteDialogListener.onDelete(chatItem)
        dismiss()
    }

    private fun onCopyClick(view: View?)
    {
        clipboardManager?.setPrimaryClip(
            ClipData.newPlainText(
                "text",
                text
            )
        )
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
        // Taken from the application context and held as nullable, so copy becomes a no-op through
        // the safe call if no clipboard service is returned.
        clipboardManager =
            App.instance.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as (ClipboardManager?)
    }

    fun setData(chatItem: ChatItem, text: String?, isUser: Boolean?, listener: DeleteDialogListener)
    {
        this.deleteDialogListener = listener
        this.chatItem = chatItem
        this.isUser = isUser
        this.text = text
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_message_options, container, false)
        binding.btnCancel.setOnClickListener { onCancelClick(it) }

        // The delete button is only made visible and given a handler here. Otherwise it keeps the
        // visibility the layout gives it.
        if (isUser!!)
        {
            binding.btnDelete.visibility = View.VISIBLE
            binding.btnDelete.setOnClickListener { onDeleteClick(it) }
        }

        // Both null and "" leave the copy button unwired.
        if (text != null && text?.isNotEmpty() == true)
        {
            binding.btnCopy.visibility = View.VISIBLE
            binding.btnCopy.setOnClickListener { onCopyClick(it) }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Set here because the dialog and its window exist once the view has been created.
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
