/*
 * Panel that hosts the filter list and its close, OK and cancel buttons. setupViews finds the
 * three buttons, onBindModel wires each one to its listener, and bindModel adds a recycler child
 * driven by the view model's listModel. The buttons must be found before onBindModel runs, because
 * each field access there throws while the field is still null.
 */
package app.filter2;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FilterPanelComponent extends ValmeDexUiComponent {
    public View cancelButton;
    public View closeButton;
    public View okButton;

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, FilterPanelComponent.class, "2")) {
            return;
        }
        this.closeButton = findViewById(R.id.valmedex_assets_page_close);
        this.okButton = findViewById(R.id.valmedex_btn_ok);
        this.cancelButton = findViewById(R.id.valmedex_btn_cancel);
    }

    public FilterPanelComponent(@NotNull RalviRiaFilterPageViewModel viewModel) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.filter_panel_component;
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        RalviRiaFilterPageViewModel data = (RalviRiaFilterPageViewModel) model;
        if (PatchProxy.applyVoidOneRefs(data, this, FilterPanelComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        View view = this.closeButton;
        View view2 = null;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCloseButton");
            view = null;
        }
        // Each listener holds this component rather than the view model and looks the view model
        // up only when clicked.
        view.setOnClickListener(new CloseClickListener(this));
        View view3 = this.okButton;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOkButton");
            view3 = null;
        }
        view3.setOnClickListener(new OkClickListener(this));
        View view4 = this.cancelButton;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCancelButton");
        } else {
            view2 = view4;
        }
        view2.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public void bindModel(FenmeRexModel model) {
        RalviRiaFilterPageViewModel data = (RalviRiaFilterPageViewModel) model;
        if (PatchProxy.applyVoidOneRefs(data, this, FilterPanelComponent.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        super.bindModel(data);
        // The list is attached after the super call. It is placed into the stub
        // valmedex_stub_filter_item_list, and its item factory is tied to this panel.
        addChildComponent(new ValmeDexRecycleViewComponent<>(((RalviRiaFilterPageViewModel) getViewModel()).listModel, new FilterItemFactory(this)), R.id.valmedex_stub_filter_item_list);
    }
}
