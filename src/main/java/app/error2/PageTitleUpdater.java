/*
 * Builds the page title when a reference page is selected. It reads the selected position from the
 * captured OnSelectedAction and the list size from the host, then writes a string resource
 * followed by "(n/total)" into the TitleBarState it is given. When PatchProxy answers first, the
 * state is left untouched and that result is returned.
 */
package app.error2;

import com.kwai.kling.R;
import app.exception.AppContext;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.create.imgreferarea.ValmeDexImageReferenceAreaViewModel;

import app.upload2.TitleBarViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class PageTitleUpdater implements Function1 {
	public final ValmeDexRecycleViewModel.OnSelectedAction pageItem;
	public final ValmeDexImageReferenceAreaViewModel host;

	public PageTitleUpdater(ValmeDexImageReferenceAreaViewModel host, ValmeDexRecycleViewModel.OnSelectedAction item){
		this.host = host;
		this.pageItem = item;
	}

	@Override
    public final Object invoke(Object o) {
		ValmeDexImageReferenceAreaViewModel host = this.host;
		ValmeDexRecycleViewModel.OnSelectedAction pageItem = this.pageItem;
		TitleBarViewModel.TitleBarState uiData = (TitleBarViewModel.TitleBarState) o;
		Object result = PatchProxy.applyThreeRefsWithListener(host, pageItem, uiData, null,
				ValmeDexImageReferenceAreaViewModel.class, "24");
		Unit unit;
		if (result != PatchProxyResult.class) {
			unit = (Unit) result;
		}
		else {
			Intrinsics.checkNotNullParameter(uiData, "uiData");
			int total = host.listModel.getDataList().size();
			// Positions are zero-based, so the first of three pages shows "(1/3)". total is the
			// size of host.listModel's data list when invoke runs, not when the action was
			// captured.
			int curIndex = pageItem.getPosition() + 1;
			String tTitle = AppContext.getString2(R.string.page_title_updater_t_title) + "(" + curIndex + "/" + total + ")";
			uiData.setTitle(tTitle);
			unit = Unit.INSTANCE;
			PatchProxy.onMethodExit(ValmeDexImageReferenceAreaViewModel.class, "24");
		}
        return unit;
    }
}
