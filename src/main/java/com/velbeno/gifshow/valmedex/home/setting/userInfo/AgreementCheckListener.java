/*
 * Flips a shared agreement flag on each click and redraws the checkbox image to match.
 * LogoffConfirmListener reads the same BooleanRef, so the checkbox and the logoff guard always
 * agree.
 */
package com.velbeno.gifshow.valmedex.home.setting.userInfo;

import android.view.View;
import android.widget.ImageView;

import com.kwai.kling.R;

import kotlin.jvm.internal.Ref;

/**
 * description: protocol-checkbox的点击监听
 */
public final class AgreementCheckListener implements View.OnClickListener {

    public final Ref.BooleanRef agreed;
    public final ImageView checkbox;

    public AgreementCheckListener(Ref.BooleanRef agreed, ImageView checkbox) {
        this.agreed = agreed;
        this.checkbox = checkbox;
    }

    @Override
    public final void onClick(View view) {
        // The flag flips before the image is chosen, so the image shows the new state. A flag that
        // starts false shows the selected image after one click.
        this.agreed.element = !this.agreed.element;
        this.checkbox.setImageResource(
                this.agreed.element ? R.drawable.product_home_select_2_selected_prefix : R.drawable.product_home_select_2_unselected_prefix
        );
    }
}
