/*
 * Singleton used as the receiver for PosterShareListener's share hooks, plus bannerState, computed
 * from InviteBackgroundProvider.INSTANCE on first access.
 */
package app.bramevio;

import com.velbeno.gifshow.valmedex.common.InviteBackgroundProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class ShareImageHelper {

	@NotNull
	public static final ShareImageHelper instance = new ShareImageHelper();

	@NotNull
	public static final Lazy bannerState = LazyKt.lazy(InviteBackgroundProvider.INSTANCE);

}
