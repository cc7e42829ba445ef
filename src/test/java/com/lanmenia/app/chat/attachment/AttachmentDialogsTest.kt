/*
 * Checks the attachment picker dialog, its list adapter and the location settings dialog. For the
 * picker it covers which rows each mode shows, that a row reports its choice only after the dialog
 * has closed, and that mode, title and listener survive recreation when the host activity is the
 * listener. It also checks the picker's full-screen style and close button, deleting from the
 * list, and which location button notifies. Dialogs are shown on a bare fragment activity, and
 * idle advances the main looper's clock by 100 ms so that posted and delayed work runs.
 */
package com.lanmenia.app.chat.attachment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.lanmenia.app.R
import com.lanmenia.app.chat.attachment.AddAttachmentViewModel.CLICKED
import com.lanmenia.app.chat.attachment.model.AttachmentItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AttachmentDialogsTest {
    private val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val picked = mutableListOf<Pair<CLICKED, Boolean>>()
    /**
     * Listed in the same order as CLICKED's values, which the first test relies on.
     */
    private val rows = listOf(R.id.ll_gallery, R.id.ll_camera, R.id.ll_file, R.id.ll_contact, R.id.ll_location, R.id.ll_scanner)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Shows the dialog and then idles, so its view exists before the caller looks anything up.
     */
    private fun <T : DialogFragment> T.shown() = apply { show(screen.supportFragmentManager, null); idle() }

    private fun DialogFragment.view(id: Int) = requireView().findViewById<View>(id)

    /**
     * setUp runs after the listener is attached and before the dialog is shown, so mode and title
     * apply to its first view.
     */
    private fun picker(setUp: AddAttachmentDialog.() -> Unit = {}) = AddAttachmentDialog().apply {
        setOnDialogItemClickListener(object : AddAttachmentDialog.DialogListener {
            // Records each choice together with whether the dialog was still showing at the moment
            // of the call.
            override fun onItemClick(type: CLICKED) { picked += type to dialog!!.isShowing }
        })
        setUp()
    }.shown()

    @Test
    fun eachRowHandsItsValueAfterClosing() {
        // Uses a fresh picker for each row, since each click closes the dialog.
        for (row in rows) {
            val dialog = picker()
            dialog.view(row).performClick()
            idle()
            assertFalse(dialog.isAdded)
        }
        // Row i hands over CLICKED.values()[i], and every callback came with the dialog already
        // hidden.
        assertEquals(CLICKED.values().map { it to false }, picked)
    }

    @Test
    fun modesHideRows() {
        val form = picker { setIsFormAttachment() }
        // 0 is View.VISIBLE and 8 is View.GONE: the form mode hides contact and location.
        assertEquals(listOf(0, 0, 0, 8, 8, 0), rows.map { form.view(it).visibility })
        val inspection = picker { setIsInspectionAttachment() }
        // The inspection mode keeps only gallery and camera.
        assertEquals(listOf(0, 0, 8, 8, 8, 8), rows.map { inspection.view(it).visibility })
    }

    /**
     * An activity that is itself the listener, so a recreated picker can answer it through its new
     * host.
     */
    class PickerHost : FragmentActivity(), AddAttachmentDialog.DialogListener {
        val picked = mutableListOf<CLICKED>()
        override fun onItemClick(type: CLICKED) { picked += type }
    }

    @Test
    fun recreatedPickerKeepsItsModeAndTitleAndAnswersItsHost() {
        val host = Robolectric.buildActivity(PickerHost::class.java).setup()
        val plain = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Shown only on the plain activity, with a listener that is not the activity.
        LocationSettingsDialog().apply {
            setOnDialogItemClickListener(object : LocationSettingsDialog.DialogListener { override fun onGSPSettingsClick() {} })
        }.show(plain.get().supportFragmentManager, "settings")
        // Both activities get a form-mode picker with a title and with the host activity as its
        // listener, and then both are recreated.
        for (controller in listOf(host, plain)) {
            AddAttachmentDialog().apply {
                setIsFormAttachment()
                setTitle("Attach to form")
                setOnDialogItemClickListener(host.get())
            }.show(controller.get().supportFragmentManager, "picker")
            idle()
            controller.recreate()
            idle()
        }
        // host.get() now returns the recreated activity, and the picker found there is the
        // restored one.
        val dialog = host.get().supportFragmentManager.findFragmentByTag("picker") as AddAttachmentDialog
        assertEquals(listOf(0, 0, 0, 8, 8, 0), rows.map { dialog.view(it).visibility })
        val titles = ArrayList<View>()
        dialog.requireView().findViewsWithText(titles, "Attach to form", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, titles.size)
        dialog.view(R.id.ll_camera).performClick()
        idle()
        // The click reaches the recreated host's list as CLICKED.values()[1], the camera row's
        // value.
        assertEquals(listOf(CLICKED.values()[1]), host.get().picked)
        // A host that takes no choice gets the recreated dialogs closed.
        assertEquals(listOf(null, null), listOf("picker", "settings").map { plain.get().supportFragmentManager.findFragmentByTag(it) })
    }

    @Test
    fun fullScreenWithTitleAndClose() {
        val dialog = picker { setTitle("Attach to form") }
        // The picker uses the full-screen dialog theme.
        assertEquals(R.style.FullScreenDialog, dialog.theme)
        val titles = ArrayList<View>()
        dialog.requireView().findViewsWithText(titles, "Attach to form", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, titles.size)
        dialog.view(R.id.btn_close).performClick()
        idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun listShowsItemsAndDeletesTheRowsItem() {
        val items = arrayListOf(AttachmentItem("photo.jpg"), AttachmentItem("report.pdf"))
        val deleted = mutableListOf<AttachmentItem>()
        val list = RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen) }
        list.adapter = AttachmentsAdapter().apply {
            setItems(items, object : AttachmentsAdapter.OnItemClickListener {
                override fun onDeleteClick(attachment: AttachmentItem) { deleted += attachment }
            })
        }
        screen.setContentView(list)
        idle()
        // The first child of each row is the text showing the item's name.
        val texts = (0 until list.childCount).map { ((list.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }
        assertEquals(listOf("photo.jpg", "report.pdf"), texts)
        // The delete button of the second row passes that row's item, not the first.
        list.getChildAt(1).findViewById<View>(R.id.btn_delete).performClick()
        assertEquals(listOf(items[1]), deleted)
    }

    @Test
    fun locationSettingsNotifiesOnlyOnSettings() {
        // calls counts across both dialogs, so it stays at 1 after cancel.
        var calls = 0
        fun dialog() = LocationSettingsDialog().apply {
            setOnDialogItemClickListener(object : LocationSettingsDialog.DialogListener {
                override fun onGSPSettingsClick() { calls++ }
            })
        }.shown()
        // Settings must notify once and cancel must not, while both close their dialog.
        for ((button, expected) in listOf(R.id.btn_settings to 1, R.id.btn_cancel to 1)) {
            val shown = dialog()
            shown.view(button).performClick()
            idle()
            assertEquals(expected, calls)
            assertFalse(shown.isAdded)
        }
    }
}
