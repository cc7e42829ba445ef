package worktime

/**
 * The driver's work time; the app only creates it so far.
 */
class WorktimeManager
