/*
 * Shows the work time counter under the entry name of the destination resource it was started
 * with. It redraws on each change of the counter's seconds.
 */
package com.lanmenia.app.dashboard.ui.worktime

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanmenia.app.app.App
import com.lanmenia.app.dashboard.ui.TextScreenActivity

/** The work time screen, opened at one of its destinations: start, select vehicle or history. */
class WorktimeActivity : TextScreenActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be a resource id, because the default 0 makes getResourceEntryName throw
        // Resources.NotFoundException.
        val destination = intent.getIntExtra("destination", 0)
        App.instance.worktimeManager.counter().seconds.observe(this) {
            // Hours and minutes, with seconds dropped: 3725 s gives 3725/3600 = 1 and 3725/60 % 60
            // = 2, so "1:02".
            show(resources.getResourceEntryName(destination), "%d:%02d".format(it / 3600, it / 60 % 60))
        }
    }

    companion object {
        /**
         * NEW_TASK lets callers start it from a non-activity context.
         */
        fun start(context: Context, destination: Int) {
            context.startActivity(Intent(context, WorktimeActivity::class.java)
                .putExtra("destination", destination).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
