/*
 * Writes an event-log entry whenever observed auto-logoff start data arrives, with a translated
 * "auto_logoff - started" title and a description built by AutoLogoffMessages.
 */
package com.lanmenia.app.dashboard.ui.home

import androidx.lifecycle.Observer
import autologoff.AutoLogoffStarted
import com.lanmenia.app.EventLog
import common.AutoLogoffMessages
import translations.Translator

class AutoLogoffStartedObserver : Observer<AutoLogoffStarted?> {
    override fun onChanged(autoLogoff: AutoLogoffStarted?) {
        // Null emissions are skipped, so nothing is logged for them.
        if (autoLogoff != null) {
            EventLog.log(
                Translator.translate("auto_logoff") + " - " + Translator.translate("started"),
                AutoLogoffMessages.describeStarted(autoLogoff)
            )
        }
    }
}
