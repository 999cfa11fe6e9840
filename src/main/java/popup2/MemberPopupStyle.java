/*
 * Popup style that maps three membership popup ids to their actions. Any other id falls back to an
 * ImageDialogAction, so on the normal path it never returns null, unlike MainPopupStyle. Mapped
 * actions are built once in the constructor and reused, while the fallback is created anew on each
 * call.
 */
package popup2;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.dialog.action.DialogAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.ImageDialogAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.NewUser7DaysAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.UltraVipAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.UltraVipTipAction;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DialogConfig;

public final class MemberPopupStyle extends BaseStyle {
	@NotNull
	public final Map<String, DialogAction> actionMap;
	
	public MemberPopupStyle(@NotNull DialogConfig item) {
		super(item);
		Intrinsics.checkNotNullParameter(item, "item");
		this.actionMap = MapsKt.mutableMapOf(TuplesKt.to("7_DAY_MEMBERSHIP", new NewUser7DaysAction(item)), TuplesKt.to("BLACK_GOLD_MEMBER", new UltraVipAction(item)), TuplesKt.to("PLATINUM_DIAMOND_PACK", new UltraVipTipAction(item)));
	}
	
	@Override
	@Nullable
	public DialogAction createAction() {
		Object proxyResult = PatchProxy.apply(this, MemberPopupStyle.class, "1");
		if (proxyResult != PatchProxyResult.class) {
			return (DialogAction)proxyResult;
		} else {
			// Example: id BLACK_GOLD_MEMBER returns the stored UltraVipAction; a null or unknown
			// id falls through to the fallback.
			DialogAction action = this.actionMap.get(this.getItem().getId());
			if (action == null) {
				action = (DialogAction)(new ImageDialogAction(this.getItem()));
			}
			
			return action;
		}
	}
}
