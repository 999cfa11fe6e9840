/*
 * Shows the profile's fans count in the component's fans-count TextView, refreshing it each time
 * onChanged runs. The value is read from the view model's fans-count LiveData and formatted:
 * counts up to 10000 appear as plain digits, larger counts are divided by 10000 and given the unit
 * suffix passed to the constructor, and a missing count appears as 0.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexUserInfoDataComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexUserInfoDataComponent.kt\ncom/velbeno/gifshow/valmedex/my/item/ValmeDexUserInfoDataComponent$bindData$1\n+ 2 ValmeDexUserInfoDataComponent.kt\ncom/velbeno/gifshow/valmedex/my/item/ValmeDexUserInfoDataComponent\n*L\n1#1,496:1\n104#2,13:497\n*S KotlinDebug\n*F\n+ 1 ValmeDexUserInfoDataComponent.kt\ncom/velbeno/gifshow/valmedex/my/item/ValmeDexUserInfoDataComponent$bindData$1\n*L\n128#1:497,13\n*E\n")
public final class FansCountObserver<T> implements Observer {
    /**
     * Suffix added only after a scaled count; counts of 10000 or less never carry it.
     */
    public final String unit;
    public final ValmeDexUserInfoDataComponent component;
    public final ValmeDexUserInfoDataComponent.UserInfoViewModel viewModel;

    public FansCountObserver(ValmeDexUserInfoDataComponent component, ValmeDexUserInfoDataComponent.UserInfoViewModel vm, String unit) {
        this.component = component;
        this.viewModel = vm;
        this.unit = unit;
    }

    @Override
    public void onChanged(Object data) {
        String formatted;
        String text;
        // When PatchProxy.applyVoidOneRefs returns true, the text is left unchanged.
        if (!PatchProxy.applyVoidOneRefs((Long) data, this, FansCountObserver.class, "1")) {
            TextView countView = this.component.mFansCountView;
            if (countView == null) {
                // Throws when the component's fans view is not bound yet, so setText is only
                // reached with a real view.
                Intrinsics.throwUninitializedPropertyAccessException("mFansCountTv");
                countView = null;
            }
            // The shown value is the LiveData's current value, not the data argument.
            Long count = (Long) this.viewModel.getFansCount().getValue();
            String unitSuffix = this.unit;
            if (count != null) {
                long value = ((Number) count).longValue();
                // Counts above 10000 are shown in units of ten thousand
                boolean aboveTenThousand = value > 10000;
                if (aboveTenThousand) {
                    // Two decimals, rounded down, trailing zeros stripped: 123456 becomes 12.34,
                    // 20000 becomes 2, 10001 becomes 1, each followed by the suffix.
                    formatted = new BigDecimal(value).divide(new BigDecimal(10000), 2, RoundingMode.FLOOR).stripTrailingZeros().toPlainString() + unitSuffix;
                } else {
                    formatted = String.valueOf(value);
                }
                if (formatted == null) {
                    text = "0";
                } else {
                    text = formatted;
                }
            } else {
                // A null count shows as 0 rather than leaving the old text.
                text = "0";
            }
            countView.setText(text);
        }
    }
}
