package com.lanmenia.app.chat.attachment

import databinding.DialogLocationSettingsBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.lanmenia.app.R

/**
 * Offers a shortcut to location settings, with what the button does left to the host's listener.
 * The listener must be set before the settings button is tapped; a recreated dialog takes its host
 * as the listener (see onCreate).
 */
class LocationSettingsDialog : DialogFragment()
{
    lateinit var dialogListener: DialogListener
    private lateinit var binding: DialogLocationSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
        // Recreated after a rotation or a restore, the listener comes from a host that implements
        // it, else the dialog closes.
        if (savedInstanceState != null && !::dialogListener.isInitialized)
        {
            val host = parentFragment as? DialogListener ?: activity as? DialogListener
            if (host != null) dialogListener = host else dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_location_settings, container, false)
        binding.btnSettings.setOnClickListener {
            // The host is notified first, then the dialog closes. Cancel only closes.
            dialogListener.onGSPSettingsClick()
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
        // A transparent window background lets the layout draw its own background instead of the
        // default dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    interface DialogListener
    {
        fun onGSPSettingsClick()
    }

    fun setOnDialogItemClickListener(listener: DialogListener)
    {
        this.dialogListener = listener
    }
}
