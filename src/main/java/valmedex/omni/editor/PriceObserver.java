/*
 * Observes price updates and restyles the edit component's upload button, price hint, original
 * price and tips line. A missing price is treated as payAmount -1, which disables and dims the
 * upload button and hides the hint and asset view; amounts are shown divided by 100.
 */
package valmedex.omni.editor;

import android.view.View;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import airesponse.PriceResponse;
import app.exception.AppContext;

public final class PriceObserver<T> implements Observer {
    public final OmniEditComponent component;

    public PriceObserver(OmniEditComponent omniEditInputComponent) {
        this.component = omniEditInputComponent;
    }

    @Override
    public void onChanged(Object obj) {
        boolean hasTips = false;
        if (!PatchProxy.applyVoidOneRefs((PriceResponse.PriceInfo.Price) obj, this, PriceObserver.class, "1")) {
            PriceResponse.PriceInfo.Price priceDetail = (PriceResponse.PriceInfo.Price) obj;
            // -1 stands for no price; a real pay amount of 0 still counts as a price and keeps the
            // button enabled.
            int payAmount = -1;
            int originalAmount = priceDetail != null ? priceDetail.getOriginalAmount() : 0;
            if (priceDetail != null) {
                payAmount = priceDetail.getPayAmount();
            }
            View uploadButton = this.component.getUploadButton();
            boolean clickable = true;
            if (payAmount < 0) {
                clickable = false;
            }
            uploadButton.setClickable(clickable);
            if (payAmount >= 0) {
                // Integer division drops the remainder, e.g. payAmount 1250 shows as 12.
                this.component.getHintText().setText(String.valueOf(payAmount / 100));
                this.component.getHintText().setVisibility(View.VISIBLE);
                this.component.getAddAssetView().setVisibility(View.VISIBLE);
                this.component.getUploadButton().setAlpha(1.0f);
            } else {
                this.component.getHintText().setVisibility(View.GONE);
                this.component.getAddAssetView().setVisibility(View.GONE);
                this.component.getUploadButton().setAlpha(0.5f);
            }
            // The else branch, a struck-through original price, runs only when originalAmount is
            // positive, payAmount is not 0 and originalAmount exceeds payAmount; e.g. 2000 vs 1500
            // strikes through 20, while 1500 vs 1500 shows the fixed label instead.
            if (originalAmount <= 0 || payAmount == 0 || originalAmount <= payAmount) {
                this.component.getLimitText().setVisibility(View.VISIBLE);
                this.component.getLimitText().setText(AppContext.getString(2131831412));
                this.component.getLimitText().setAlpha(1.0f);
                // Mask -17 clears bit 16, the strike-through paint flag the other branch sets;
                // without it a previous discount's line would remain.
                this.component.getLimitText().setPaintFlags(this.component.getLimitText().getPaintFlags() & -17);
                this.component.getLimitText().setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            } else {
                this.component.getLimitText().setPaintFlags(this.component.getLimitText().getPaintFlags() | 16);
                this.component.getLimitText().setText(String.valueOf(originalAmount / 100));
                this.component.getLimitText().setAlpha(0.5f);
                this.component.getLimitText().setCompoundDrawablesRelativeWithIntrinsicBounds(AppContext.getDrawable(2131232362), null, null, null);
            }
            String tips = priceDetail != null ? priceDetail.getTips() : null;
            if (tips != null && tips.length() != 0) {
                hasTips = true;
            }
            // Null or empty tips hide the counter text; otherwise it shows the tips string.
            if (!hasTips) {
                this.component.getCounterText().setVisibility(View.GONE);
                return;
            }
            this.component.getCounterText().setVisibility(View.VISIBLE);
            this.component.getCounterText().setText(priceDetail != null ? priceDetail.getTips() : null);
        }
    }
}
