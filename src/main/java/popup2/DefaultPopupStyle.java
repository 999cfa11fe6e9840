/*
 * Popup style whose createAction builds a new DefaultDialogAction for the item on each call.
 * Unless the PatchProxy hook supplies the value, it never returns null, so
 * BaseStyle.showIfEligible always goes on to run an action.
 */
package popup2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.dialog.action.DefaultDialogAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.DialogAction;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DialogConfig;

public final class DefaultPopupStyle extends BaseStyle {
	public DefaultPopupStyle(@NotNull DialogConfig item) {
		super(item);
		Intrinsics.checkNotNullParameter(item, "item");
	}
	
	@Override
	@Nullable
	public DialogAction createAction() {
		Object proxyResult = PatchProxy.apply(this, DefaultPopupStyle.class, "1");
		// A fresh action is built per call; nothing is cached between calls.
		return (DialogAction)(proxyResult != PatchProxyResult.class ? proxyResult : new DefaultDialogAction(this.getItem()));
	}
}
