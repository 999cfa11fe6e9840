/*
 * Popup style that picks its DialogAction by the item's id from a table of nine popup ids. The
 * table is filled in the constructor, so every action object is created up front for the same
 * item, whichever id the item has. An id outside the table, or a null id, gives null, which makes
 * BaseStyle.showIfEligible return false without showing anything. Repeated calls return the same
 * action instance rather than a new one.
 */
package popup2;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.dialog.action.CreditExpireAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.DialogAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.ExpiredCreditDialogAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.AppUpgradeAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.IncentiveImageAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.ValmeDexInspirationPointsRewardAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.ValmeDexDailyRewardAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.LoginGuideAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.PointsAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.ReachAction;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DialogConfig;

public final class MainPopupStyle extends BaseStyle {
	@NotNull
	public final Map<String, DialogAction> actionMap;
	
	public MainPopupStyle(@NotNull DialogConfig item) {
		super(item);
		Intrinsics.checkNotNullParameter(item, "item");
		// Lookup is by exact, case-sensitive match on the item id, so these keys must equal the
		// ids that arrive in DialogConfig.
		this.actionMap = MapsKt.mutableMapOf(TuplesKt.to("REWARD_POPUP", new ValmeDexDailyRewardAction(item)), TuplesKt.to("POINT_INCENTIVE_POPUP", new IncentiveImageAction(item)), TuplesKt.to("MEMBER_VALID_REMINDER", new ReachAction(item)), TuplesKt.to("MEMBER_EXPIRED_REMINDER", new PointsAction(item)), TuplesKt.to("POINTS_EXPIRY_REMINDER", new ExpiredCreditDialogAction(item)), TuplesKt.to("POINTS_RECEIVED_REMINDER", new CreditExpireAction(item)), TuplesKt.to("APP_UPGRADE", new AppUpgradeAction(item)), TuplesKt.to("INSPIRATION_REVENUE_SHARING", new ValmeDexInspirationPointsRewardAction(item)), TuplesKt.to("BADGE_UNLOCKED", new LoginGuideAction(item)));
	}
	
	@Override
	@Nullable
	public DialogAction createAction() {
		Object proxyResult = PatchProxy.apply(this, MainPopupStyle.class, "1");
		// Example: id APP_UPGRADE returns the AppUpgradeAction built in the constructor, and an
		// unknown id returns null.
		return (DialogAction)(proxyResult != PatchProxyResult.class ? proxyResult : this.actionMap.get(this.getItem().getId()));
	}
}
