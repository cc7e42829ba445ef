package D5

/** The report as the user fills it; times as ea.formatDate writes them. */
data class DailyShiftState(
    val carId: Int? = null,
    val carNumber: String? = null,
    val shiftValue: String? = null,
    val plate: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val notes: String? = null
)
