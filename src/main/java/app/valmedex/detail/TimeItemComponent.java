/*
 * Recycler item that shows an item's formatted time. setupViews finds the time TextView. bindItem
 * fills it from OmniItemData.getFormatTime() for each position, while onBindModel only checks its
 * argument and changes no view.
 */
package app.valmedex.detail;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;

import airesponse.OmniItemData;

import listitem.ItemModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TimeItemComponent extends ValmeDexRecycleItemComponent {
    /**
     * Set by setupViews; if bindItem runs while it is still null, it throws
     * UninitializedPropertyAccessException.
     */
    public TextView timeText;

    public TimeItemComponent(@NotNull ValmeDexRecycleItemViewModel valmeDexRecycleItemViewModel) {
        super(valmeDexRecycleItemViewModel);
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        if (PatchProxy.applyVoidOneRefs(fenmeRexModel, this, TimeItemComponent.class, "1")) {
            return;
        }
        // Only a cast and a null check; the time text is set in bindItem.
        ValmeDexRecycleItemViewModel data = (ValmeDexRecycleItemViewModel) fenmeRexModel;
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void bindItem(ItemModel item, int position) {
        TextView textView;
        // The cast runs before the patch check, so an item that is not OmniItemData throws
        // ClassCastException even when a patch would handle the call.
        OmniItemData data = (OmniItemData) item;
        // position reaches only the patch point; the unpatched body does not use it.
        if (PatchProxy.applyVoidObjectInt(TimeItemComponent.class, "2", this, data, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        TextView textView2 = this.timeText;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTvTime");
            textView = null;
        } else {
            textView = textView2;
        }
        textView.setText(data.getFormatTime());
    }

    @Override
    public int getLayoutRes() {
        return 2131558957;
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, TimeItemComponent.class, "3")) {
            return;
        }
        // R.id.tv_time must be a TextView in the layout from getLayoutRes.
        this.timeText = (TextView) findViewById(R.id.tv_time);
    }
}
