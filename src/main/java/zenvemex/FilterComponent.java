/*
 * Renders the row of filter tags for the identity picker. The constructor builds one binder that
 * styles each IdentityType cell and wires its click to TagClickListener. bindModel then attaches a
 * SimpleListAdapter over the view model's item adapter inside the filter list stub, using that
 * binder for every cell. The view model given to the constructor is the one the binder reads for
 * the last-tag check and hands to each click listener.
 */
package zenvemex;

import valmedex.identity.IdentityType;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.exception.AppContext;
import app.valmedex.simplelist.SimpleListAdapter;

import kotlin.collections.CollectionsKt;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.picker.identity.common.ZenveMexFilterViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import util.DimensionUtils;
import app.bramevio.ViewExtensionsKt;

public final class FilterComponent extends ValmeDexUiComponent {
    /**
     * One binder is shared by every cell; it is created once in the constructor and reused each
     * time bindModel attaches the list.
     */
    @NotNull
    public final SimpleListAdapter.DataBinder<IdentityType> adapter;

    public FilterComponent(@NotNull ZenveMexFilterViewModel viewModel) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.adapter = new SimpleListAdapter.DataBinder<IdentityType>() {
            @Override
            public void bind(IdentityType tagItem, SimpleListAdapter.ViewFinder viewFinder, SimpleListAdapter.ItemInfo itemInfo) {
                // A true return from PatchProxy means the call was handled there, and the binding
                // is skipped.
                if (PatchProxy.applyVoidThreeRefs(tagItem, viewFinder, itemInfo, this, getClass(), "1")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(tagItem, "data");
                Intrinsics.checkNotNullParameter(viewFinder, "view");
                Intrinsics.checkNotNullParameter(itemInfo, "<unused var>");
                TextView textView = (TextView) viewFinder.findView(R.id.valmedex_picker_identity_filter_tag_text);
                View container = (FrameLayout) viewFinder.findView(R.id.fl_container_layout);
                // Only the tag whose value is empty gets the 12dp left padding.
                if (Intrinsics.areEqual(tagItem.getValue(), "")) {
                    ViewExtensionsKt.setPaddingLeft(container, DimensionUtils.dpToPx(FilterComponent.this.context(), 12.0f));
                }
                String id = tagItem.getValue();
                // Reads the current last entry of the item adapter on each bind.
                // CollectionsKt.last throws on an empty list, so the list must hold at least the
                // tag being bound. A null value on that entry is compared as null against this
                // tag's value.
                IdentityType lastTag = CollectionsKt.last(viewModel.getItemAdapter().getDataList()).getValue();
                if (Intrinsics.areEqual(id, lastTag != null ? lastTag.getValue() : null)) {
                    // The last tag gets a right padding
                    Class<ViewExtensionsKt> extensionsClass = ViewExtensionsKt.class;
                    int paddingRight = DimensionUtils.dpToPx(FilterComponent.this.context(), 10.0f);
                    // Unless PatchProxy intercepts, only the right padding is replaced with 10dp;
                    // the left, top and bottom paddings are kept as they are.
                    if (!PatchProxy.applyVoidObjectInt(extensionsClass, "5", null, container, paddingRight)) {
                        Intrinsics.checkNotNullParameter(container, "<this>");
                        container.setPadding(container.getPaddingLeft(), container.getPaddingTop(), paddingRight,
                                container.getPaddingBottom());
                    }
                }
                textView.setText(tagItem.showName);
                // The selection flag drives both the selected state of the text and which of the
                // two drawables becomes its background.
                textView.setSelected(tagItem.isSelected());
                if (tagItem.isSelected()) {
                    textView.setBackground(AppContext.getDrawable(2131232580));
                } else {
                    textView.setBackground(AppContext.getDrawable(2131232578));
                }
                // Each bind creates a new listener holding this cell's tag, so a reused view acts
                // on the tag it now shows.
                textView.setOnClickListener(new TagClickListener(viewModel, tagItem));
            }
        };
    }

    @Override
    public void bindModel(FenmeRexModel model) {
        ZenveMexFilterViewModel data = (ZenveMexFilterViewModel) model;
        if (!PatchProxy.applyVoidOneRefs(data, this, FilterComponent.class, "2")) {
            Intrinsics.checkNotNullParameter(data, "data");
            // The base binding runs first. Then the child list is bound to data.getItemAdapter()
            // with the shared binder and placed in the filter list stub.
            super.bindModel(data);
            addChildComponent(new SimpleListAdapter<>(data.getItemAdapter(), 2131558983, adapter), R.id.valmedex_stub_picker_identity_filter_list);
        }
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        ZenveMexFilterViewModel data = (ZenveMexFilterViewModel) model;
        // Only the argument is checked here; no view state is updated.
        if (!PatchProxy.applyVoidOneRefs(data, this, FilterComponent.class, "1")) {
            Intrinsics.checkNotNullParameter(data, "data");
        }
    }

    @Override
    public void setupViews() {
    }

    @Override
    public int getLayoutRes() {
        // Layout resource inflated for this component; setupViews adds nothing to it.
        return 2131558982;
    }
}
