package com.lanmenia.app.chat.attachment

import databinding.DialogAddAttachmentBinding
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.lanmenia.app.R
import com.lanmenia.app.app.App

/**
 * Lets the user pick an attachment source. The mode flags, the title and the listener must be set
 * before onCreateView, which reads them once; a recreated dialog restores them (see onCreate).
 */
class AddAttachmentDialog : DialogFragment()
{
    companion object
    {
        val BUNDLE_FORM_ATTACHMENT = "form_attachment"
    }

    interface DialogListener
    {
        fun onItemClick(type: AddAttachmentViewModel.CLICKED)
    }

    lateinit var dialogListener: DialogListener

    private lateinit var binding: DialogAddAttachmentBinding

    private lateinit var viewModel: AddAttachmentViewModel

    private var isFormAttachments: Boolean = false

    private var isInspectionAttachments: Boolean = false

    private var appbarTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Without arguments the dialog is shown full screen
        val isFullScreen = if (arguments != null) requireNotNull(arguments?.getBoolean("fullScreen")) else true
        // If arguments exist but lack "fullScreen", getBoolean returns false and the default
        // dialog style is kept.
        if (isFullScreen)
        {
            setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
        }

        // Recreated after a rotation or a restore: the mode flags and the title come back from the
        // saved state, and the listener from a host that implements it, else nothing can take a
        // choice and the dialog closes.
        savedInstanceState?.let {
            isFormAttachments = it.getBoolean("isFormAttachments")
            isInspectionAttachments = it.getBoolean("isInspectionAttachments")
            appbarTitle = it.getString("appbarTitle", "")
            if (!::dialogListener.isInitialized)
            {
                val host = parentFragment as? DialogListener ?: activity as? DialogListener
                if (host != null) dialogListener = host else dismiss()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isFormAttachments", isFormAttachments)
        outState.putBoolean("isInspectionAttachments", isInspectionAttachments)
        outState.putString("appbarTitle", appbarTitle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_attachment, container, false)

        // The ViewModel is scoped to this dialog, so it is shared by nothing outside it.
        viewModel = ViewModelProvider(this).get(AddAttachmentViewModel::class.java)
        binding.setViewModel(viewModel)

        binding.toolbar.btnClose.visibility = View.VISIBLE
        binding.toolbar.btnClose.setOnClickListener { dismiss() }

        if(appbarTitle.isNotEmpty())
        {
            binding.toolbar.setTitle(appbarTitle)
        }

        // Form mode takes precedence if both flags are set. It hides location and contact, and
        // inspection mode also hides file and scanner.
        if(isFormAttachments)
        {
            binding.locationOption.root.visibility = View.GONE
            binding.contactOption.root.visibility = View.GONE

        }
        else if(isInspectionAttachments)
        {
            binding.locationOption.root.visibility = View.GONE
            binding.contactOption.root.visibility = View.GONE
            binding.fileOption.root.visibility = View.GONE
            binding.scannerOption.root.visibility = View.GONE
        }

        // Any chosen option closes the dialog first, then reaches the listener.
        viewModel.clicked.observe(this) {
            dismiss()
            dialogListener.onItemClick(it!!)
        }

        // Pad the root view by the window insets on API 35+
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(
                    systemBars.left,
                    systemBars.top,
                    systemBars.right,
                    systemBars.bottom
                )
                // Insets are returned unconsumed, so child views still receive them.
                insets
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
        // The status bar is tinted with colorBlack20, resolved against the application theme.
        dialog!!.window!!.statusBarColor = resources.getColor(R.color.colorBlack20, App.instance.applicationContext.theme)
    }

    fun setIsFormAttachment()
    {
        isFormAttachments = true
    }

    fun setIsInspectionAttachment()
    {
        isInspectionAttachments = true
    }

    fun setOnDialogItemClickListener(listener: DialogListener)
    {
        this.dialogListener = listener
    }

    fun setTitle(title: String)
    {
        appbarTitle = title
    }
}
