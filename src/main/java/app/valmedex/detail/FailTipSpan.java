/*
 * Clickable span for the action label of the footer's failure tip. A tap sends a FooterAction into
 * the owning FooterModel: ItemClickAction when the failure is partial, ItemDetailAction otherwise.
 */
package app.valmedex.detail;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import airesponse.OmniItemData;

import com.kwai.robust.PatchProxy;

public final class FailTipSpan extends ClickableSpan {
    public final boolean partial;

public final FooterComponent.FooterModel footerModel;

public final OmniItemData itemData;

@Override
public void onClick(View widget) {
	if(PatchProxy.applyVoidOneRefs(widget, this, FailTipSpan.class, "1")) return;
	
	if (partial) footerModel.dispatchIntent(new FooterComponent.FooterModel.FooterAction.ItemClickAction(itemData));
	 else footerModel.dispatchIntent(new FooterComponent.FooterModel.FooterAction.ItemDetailAction(itemData));
	
}

@Override
public void updateDrawState(TextPaint ds) {
	if(PatchProxy.applyVoidOneRefs(ds, this, FailTipSpan.class, "2")) return;
	
	// Because super is not called, the paint's color is not set to the link color, so the label
	// keeps the TextView's color and loses only the underline.
	ds.setUnderlineText(false);
	
}

public FailTipSpan(boolean partial, FooterComponent.FooterModel footerModel, OmniItemData itemData) {
	super();
	this.partial = partial;
	this.footerModel = footerModel;
	this.itemData = itemData;
}

}
