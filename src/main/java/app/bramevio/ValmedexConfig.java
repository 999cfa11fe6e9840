/*
 * Process-wide settings held in static fields; the instance setters write those statics, so every
 * caller sees the same values.
 */
package app.bramevio;

import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;

public final class ValmedexConfig {
	public static boolean showBanner = false;
	public static boolean showGuide = false;
	public static boolean enableLogging = true;
	@NotNull
	public static String lastError = "";
	public static boolean isSharing = false;

	@NotNull
	public static final ValmedexConfig instance = new ValmedexConfig();

	/**
	 * SimpleDateFormat is not synchronized, so this shared formatter is for use on one thread at a
	 * time.
	 */
	@NotNull
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	public final void setEnableLogging(boolean enabled) {
		enableLogging = enabled;
	}

	public final void setShowBanner(boolean show) {
		showBanner = show;
	}

	public final void setShowGuide(boolean show) {
		showGuide = show;
	}

}
