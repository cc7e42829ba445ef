/*
 * Shows one inspection from the extras that intent() puts in: its title, its subtitle and its
 * schedule number.
 */
package com.lanmenia.app.dashboard.ui.inspections.daily

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanmenia.app.dashboard.ui.TextScreenActivity
import inspections.InspectionItem

/** An inspection, as its extras give it: title, subtitle and schedule. */
class DailyActivity : TextScreenActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Absent text extras become empty strings, and an absent schedule_id becomes 0, shown as
        // "#0".
        show("inspection", intent.getStringExtra("title").orEmpty(), intent.getStringExtra("subtitle").orEmpty(),
            "#" + intent.getIntExtra("schedule_id", 0))
    }

    companion object {
        /**
         * The schedule id is stored as an Int, the type getIntExtra reads back, so these keys and
         * types must match onCreate.
         */
        fun intent(context: Context, item: InspectionItem) = Intent(context, DailyActivity::class.java)
            .putExtra("title", item.title).putExtra("subtitle", item.subtitle).putExtra("schedule_id", item.scheduleId.toInt())
    }
}
