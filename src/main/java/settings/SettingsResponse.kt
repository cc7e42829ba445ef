/*
 * Models the server's settings reply as nested classes, with data holding preferences and
 * settings. Every flag is a nullable Boolean, so a flag the reply leaves out can stay null rather
 * than false.
 */
package settings

/**
 * The account's settings as the server sends them.
 */
class SettingsResponse(val data: Data) {
    class Data(val preferences: Preferences, val settings: Settings)

    class Preferences(val foregroundOnly: Boolean?)

    class Settings(
        val pushEnabled: Boolean?,
        val emailEnabled: Boolean?,
        val updateEnabled: Boolean?,
        val syncEnabled: Boolean?,
        val darkModeEnabled: Boolean?,
        val gpsEnabled: Boolean?,
        val trackingEnabled: Boolean?,
        val alertsEnabled: Boolean?,
        val soundEnabled: Boolean?,
        val notificationsEnabled: Boolean?,
        val locationEnabled: Boolean?,
        val reportsEnabled: Boolean?,
        val betaEnabled: Boolean?
    )
}
