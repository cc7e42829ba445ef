/*
 * Writes an event-log entry whenever observed auto-logoff cancellation data arrives, with a
 * translated "auto_logoff - canceled" title and a description built by AutoLogoffMessages.
 */
package com.lanmenia.app.dashboard.ui.home

import androidx.lifecycle.Observer
import autologoff.AutoLogoffCanceled
import com.lanmenia.app.EventLog
import common.AutoLogoffMessages
import translations.Translator

class AutoLogoffCanceledObserver : Observer<AutoLogoffCanceled?> {
    override fun onChanged(autoLogoff: AutoLogoffCanceled?) {
        // Null emissions are skipped, so nothing is logged for them.
        if (autoLogoff != null) {
            EventLog.log(
                Translator.translate("auto_logoff") + " - " + Translator.translate("canceled"),
                AutoLogoffMessages.describeCanceled(autoLogoff)
            )
        }
    }
}
