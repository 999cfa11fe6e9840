/*
 * Shows the identity type filter as a scrolling list of text chips. bindModel adds a
 * SimpleListAdapter child fed by the view model's loader. The adapter's binder draws each
 * IdentityType and attaches a TagClickListener to it. Selection changes therefore flow through the
 * view model's shared list and loader back into this binder.
 */
package valmedex.identity;

import android.widget.TextView;

import app.exception.AppContext;
import app.valmedex.simplelist.SimpleListAdapter;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class IdentityListComponent extends ValmeDexUiComponent {

    @NotNull
    public final SimpleListAdapter.DataBinder<IdentityType> adapter;

    public IdentityListComponent(@NotNull final IdentityListViewModel identityListViewModel) {
        super(identityListViewModel);
        Intrinsics.checkNotNullParameter(identityListViewModel, "viewModel");
        // Runs for every visible row on each bind and redraws the text, selected state and
        // background from the IdentityType's current selection.
        this.adapter = (SimpleListAdapter.DataBinder<IdentityType>) new SimpleListAdapter.DataBinder() {
            @Override
            public void bind(Object obj, SimpleListAdapter.ViewFinder viewFinder, SimpleListAdapter.ItemInfo itemInfo) {
                IdentityType identityType = (IdentityType) obj;
                if (PatchProxy.applyVoidThreeRefs(identityType, viewFinder, itemInfo, this, getClass(), "1")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(identityType, "data");
                Intrinsics.checkNotNullParameter(viewFinder, "view");
                Intrinsics.checkNotNullParameter(itemInfo, "<unused var>");
                TextView textView = (TextView) viewFinder.findView(R.id.valmedex_identity_text_content);
                textView.setText(identityType.showName);
                textView.setSelected(identityType.isSelected());
                // The background follows the selection flag, so a loader change notification is
                // enough to repaint the selection after a click.
                if (identityType.isSelected()) {
                    textView.setBackground(AppContext.getDrawable(2131232580));
                } else {
                    textView.setBackground(AppContext.getDrawable(2131232578));
                }
                // A new listener is attached on every bind and captures this row's IdentityType
                // object, which is the same instance held in the view model's list.
                textView.setOnClickListener(new TagClickListener(identityListViewModel, identityType));
            }
        };
    }

    @Override
    public void bindModel(FenmeRexModel model) {
        IdentityListViewModel identityListViewModel = (IdentityListViewModel) model;
        if (PatchProxy.applyVoidOneRefs(identityListViewModel, this, IdentityListComponent.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(identityListViewModel, "data");
        super.bindModel(identityListViewModel);
        // The list reads its rows from the loader, which DataLoadConsumer fills, and uses the
        // binder above for each row.
        addChildComponent(new SimpleListAdapter<>(identityListViewModel.getLoader(), 2131558890, this.adapter), R.id.valmedex_stub_scroll_list);
    }

    @Override
    public int getLayoutRes() {
        return 2131558891;
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        IdentityListViewModel identityListViewModel = (IdentityListViewModel) model;
        if (PatchProxy.applyVoidOneRefs(identityListViewModel, this, IdentityListComponent.class, "1")) {
            return;
        }
        // Beyond the null check, nothing is bound here; all row state is drawn by the adapter.
        Intrinsics.checkNotNullParameter(identityListViewModel, "data");
    }

    @Override
    public void setupViews() {
    }
}
