/*
 * An empty page view model that only gives PersonalLikePage a view model type of its own; it holds
 * no state.
 */
package valmedex.personal.like;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;

public final class LikeViewModel extends ValmeDexPageViewModel {
}
