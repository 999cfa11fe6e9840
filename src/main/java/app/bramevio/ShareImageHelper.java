package app.bramevio;

import com.velbeno.gifshow.valmedex.common.InviteBackgroundProvider;

import org.jetbrains.annotations.NotNull;

import zh2.a0_2;
import zh2.y_2;

/**
 * Holds only shared instances. The share patches in PosterShareListener are checked against this
 * instance.
 */
public final class ShareImageHelper {

	@NotNull
	public static final ShareImageHelper instance = new ShareImageHelper();

	@NotNull
	public static final y_2 bannerState = a0_2.c(InviteBackgroundProvider.instance);

}
