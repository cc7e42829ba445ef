package ea

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The date and time as the server reads them. */
fun formatDate(calendar: Calendar): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(calendar.time)
