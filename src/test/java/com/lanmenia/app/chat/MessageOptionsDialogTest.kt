/*
 * Shows the chat message options dialog on a bare fragment activity and checks which buttons
 * appear for one's own or another's message. It checks that copy puts the text on the clipboard,
 * that delete hands the same item to the listener, and that each button closes the dialog.
 */
package com.lanmenia.app.chat

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lanmenia.app.R
import model.ChatItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageOptionsDialogTest {
    private val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val deleted = mutableListOf<ChatItem>()

    /**
     * Each call shows a new dialog, set up before it is shown, and runs the looper so that its
     * view exists.
     */
    private fun show(item: ChatItem, text: String?, isUser: Boolean) = MessageOptionsDialog().apply {
        setData(item, text, isUser, object : MessageOptionsDialog.DeleteDialogListener {
            override fun onDelete(chatItem: ChatItem) { deleted += chatItem }
        })
        show(screen.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MessageOptionsDialog.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Every button clicked through this helper must dismiss its dialog.
        assertFalse(isAdded)
    }

    @Test
    fun ownMessageWithTextCopiesOrDeletes() {
        val item = ChatItem()
        show(item, "hello", true).click(R.id.btn_copy)
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("hello", clipboard.primaryClip!!.getItemAt(0).text)
        show(item, "hello", true).click(R.id.btn_delete)
        // The listener gets the very item passed in, and only once across both dialogs.
        assertSame(item, deleted.single())
    }

    @Test
    fun othersMessageWithoutTextOnlyCancels() {
        val dialog = show(ChatItem(), null, false)
        val shown = listOf(R.id.btn_copy, R.id.btn_delete, R.id.btn_cancel).map { dialog.requireView().findViewById<View>(it).visibility }
        // With no text and not the user's own message, copy and delete are GONE, leaving only
        // cancel.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), shown)
        dialog.click(R.id.btn_cancel)
        assertEquals(0, deleted.size)
    }
}
