/*
 * Reads and writes the user's state in a private SharedPreferences file named login. Getters
 * supply a default when a key is absent, and every setter writes through apply, which updates
 * memory at once and saves to disk later. Whether a token is stored is all isLoggedIn checks.
 */
package com.lanmenia.app.app;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The signed-in user's state, kept in shared preferences: the session token that the login
 * stores, language, theme mode, user type, vehicle, driver and the account's settings flags.
 */
public class LoginManager {

	public enum UserType { DRIVER, MANAGER }

	private final SharedPreferences prefs;

	public LoginManager(Context context) {
		// MODE_PRIVATE keeps the file to this app; every LoginManager made with it reads and
		// writes the same file.
		prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
	}

	public String getToken() {
		return prefs.getString("token", null);
	}

	public boolean isLoggedIn() {
		// Only the presence of a stored token counts; its contents are not checked.
		return getToken() != null;
	}

	public boolean isLanguageSet() {
		// Checks for the key, not its value; getLanguage returns null whenever this is false.
		return prefs.contains("language");
	}

	public String getLanguage() {
		return prefs.getString("language", null);
	}

	public void setLanguage(String language) {
		prefs.edit().putString("language", language).apply();
	}

	public int getThemeMode() {
		// Falls back to following the system setting when no mode is stored.
		return prefs.getInt("themeMode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
	}

	public UserType getUserType() {
		// Defaults to DRIVER; a stored name other than DRIVER or MANAGER makes valueOf throw
		// IllegalArgumentException.
		return UserType.valueOf(prefs.getString("userType", UserType.DRIVER.name()));
	}

	/** -1 when no vehicle is assigned. */
	public int getVehicleId() {
		return prefs.getInt("vehicleId", -1);
	}

	public Integer getDriverId() {
		// Returns null rather than 0 when the key is absent, so callers can tell a missing driver
		// from driver id 0.
		return prefs.contains("driverId") ? prefs.getInt("driverId", 0) : null;
	}

	private void setFlag(String name, boolean value) {
		// Every flag setter below goes through here, writing one boolean under its own key with
		// apply.
		prefs.edit().putBoolean(name, value).apply();
	}

	public void setForegroundOnly(boolean value) { setFlag("foregroundOnly", value); }

	public void setPushEnabled(boolean value) { setFlag("pushEnabled", value); }

	public void setEmailEnabled(boolean value) { setFlag("emailEnabled", value); }

	public void setUpdateEnabled(boolean value) { setFlag("updateEnabled", value); }

	public void setSyncEnabled(boolean value) { setFlag("syncEnabled", value); }

	public void setDarkModeEnabled(boolean value) { setFlag("darkModeEnabled", value); }

	public void setGpsEnabled(boolean value) { setFlag("gpsEnabled", value); }

	public void setTrackingEnabled(boolean value) { setFlag("trackingEnabled", value); }

	public void setAlertsEnabled(boolean value) { setFlag("alertsEnabled", value); }

	public void setSoundEnabled(boolean value) { setFlag("soundEnabled", value); }

	public void setNotificationsEnabled(boolean value) { setFlag("notificationsEnabled", value); }

	public void setLocationEnabled(boolean value) { setFlag("locationEnabled", value); }

	public void setReportsEnabled(boolean value) { setFlag("reportsEnabled", value); }

	public void setBetaEnabled(boolean value) { setFlag("betaEnabled", value); }
}
