/*
 * Turns a tap on one of the attachment option views into a CLICKED value posted to the clicked
 * LiveData for an observer to act on. The tapped view's id picks the value, and an id matching
 * none of the six cases posts nothing.
 */
package com.lanmenia.app.chat.attachment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanmenia.app.R

class AddAttachmentViewModel : ViewModel()
{
    enum class CLICKED
    {
        GALLERY, CAMERA, FILE, CONTACT, LOCATION, SCANNER
    }
    val error = MutableLiveData<String>()
    /**
     * Written through value, so taps must arrive on the main thread. Each tap replaces the
     * previous value.
     */
    val clicked = MutableLiveData<CLICKED>()

    fun onAttachmentOptionClick(view: View)
    {
        when(view.id)
        {
            R.id.ll_camera -> startCamera()
            R.id.ll_gallery -> openGallery()
            R.id.ll_file -> takeFile()
            R.id.ll_contact -> getContact()
            R.id.ll_location -> getLocation()
            R.id.ll_scanner -> startScanner()
        }
    }

    private fun startCamera()
    {
        clicked.value = CLICKED.CAMERA
    }

    private fun openGallery()
    {
        clicked.value = CLICKED.GALLERY
    }

    private fun takeFile()
    {
        clicked.value = CLICKED.FILE
    }

    private fun getContact()
    {
        clicked.value = CLICKED.CONTACT
    }

    private fun getLocation()
    {
        clicked.value = CLICKED.LOCATION
    }

    private fun startScanner()
    {
        clicked.value = CLICKED.SCANNER
    }
}
