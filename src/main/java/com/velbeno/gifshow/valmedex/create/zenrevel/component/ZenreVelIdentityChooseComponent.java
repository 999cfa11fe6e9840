/*
 * Shows a horizontal list of face identities for the user to pick from. The lazily built adapter
 * draws each SelectableWrapper's face image and shows a frame over the row when it is selected. It
 * gives every row an IdentityClickListener, which moves the selection and writes the pick into
 * IdentityViewModel.selectedIdentity. On bind, the component attaches the adapter to the lazily
 * found RecyclerView with a horizontal LinearLayoutManager. It hides itself through the view model
 * when there are fewer than two identities.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.edit.state.FaceData2;
import app.edit.state.FaceIdData;
import app.insets.ImageViewUtilsKt;
import app.valmedex.component.BaseViewModel;
import app.valmedex.zenrevel2.ItemViewHolder;
import app.zenrevel.binding.FaceListProvider;
import app.zenrevel.binding.IdentityListProvider;
import app.selection.SelectableWrapper;

import observable.ObservableValue;

import inflater.ViewInflater;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

public final class ZenreVelIdentityChooseComponent extends ValmeDexUiComponent {

    @NotNull
    public final Lazy recyclerView$delegate = LazyKt.lazy(new IdentityListProvider(this));

    @NotNull
    public final Lazy adapter$delegate = LazyKt.lazy(new FaceListProvider(this));

    /**
     * An inner class, so it can pass the enclosing component to each listener. Its list is shared
     * with those listeners, which flip the selected flags on its wrappers in place.
     */
    public final class IdentityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NotNull
        public List<SelectableWrapper<FaceData2>> identityList;

        public IdentityAdapter(@NotNull List<SelectableWrapper<FaceData2>> identityList) {
            Intrinsics.checkNotNullParameter(identityList, "identityList");
            this.identityList = identityList;
        }

        @Override
        public void onBindViewHolder(@NotNull RecyclerView.ViewHolder _holder, final int position) {
            ItemViewHolder holder = (ItemViewHolder) _holder;
            if (PatchProxy.applyVoidObjectInt(IdentityAdapter.class, "4", this, holder, position)) {
                return;
            }
            Intrinsics.checkNotNullParameter(holder, "holder");
            KwaiImageView kivImageAvatar = (KwaiImageView) holder.itemView.findViewById(R.id.kiv_image_avatar);
            final View vRectSelected = holder.itemView.findViewById(R.id.v_rect_selected);
            // RecyclerView binds positions below getItemCount, which is this list's size, so the
            // get stays in range while the list is unchanged.
            final SelectableWrapper<FaceData2> identity = this.identityList.get(position);
            Intrinsics.checkNotNull(kivImageAvatar);
            ImageViewUtilsKt.loadImageSized$default(kivImageAvatar, identity.getData().getFaceImage(), 0, 0, 6, null);
            // Both branches set visibility because holders are recycled; setting only VISIBLE
            // would leave a stale frame on a reused row whose identity is not selected.
            if (identity.getSelected()) {
                vRectSelected.setVisibility(View.VISIBLE);
            } else {
                vRectSelected.setVisibility(View.GONE);
            }
            // A fresh listener replaces the previous one on every bind, so a recycled row never
            // keeps another item's position or wrapper.
            holder.itemView.setOnClickListener(new IdentityClickListener(position, this, identity, ZenreVelIdentityChooseComponent.this));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A holder supplied by PatchProxy is returned as it is; otherwise the row is inflated
            // with ViewInflater and wrapped in an ItemViewHolder.
            Object applyObjectInt = PatchProxy.applyObjectInt(IdentityAdapter.class, "2", this, parent, viewType);
            if (applyObjectInt != PatchProxyResult.class) {
                return (ItemViewHolder) applyObjectInt;
            }
            Intrinsics.checkNotNullParameter(parent, "parent");
            // identity item layout
            View itemView = ViewInflater.inflate(ZenreVelIdentityChooseComponent.this.context(), 2131558922);
            Intrinsics.checkNotNull(itemView);
            return new ItemViewHolder(itemView);
        }

        @NotNull
        public final List<SelectableWrapper<FaceData2>> getIdentityList() {
            return this.identityList;
        }

        @Override
        public int getItemCount() {
            Object apply = PatchProxy.apply(this, IdentityAdapter.class, "3");
            return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.identityList.size();
        }
    }

    @SourceDebugExtension("SMAP\nValmeDexZenreVelIdentityChooseComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexZenreVelIdentityChooseComponent.kt\ncom/velbeno/gifshow/valmedex/create/zenrevel/component/ValmeDexZenreVelIdentityChooseComponent$ViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,108:1\n1863#2,2:109\n*S KotlinDebug\n*F\n+ 1 ValmeDexZenreVelIdentityChooseComponent.kt\ncom/velbeno/gifshow/valmedex/create/zenrevel/component/ValmeDexZenreVelIdentityChooseComponent$ViewModel\n*L\n33#1:109,2\n*E\n")
    public static final class IdentityViewModel extends BaseViewModel {

        @Nullable
        public FaceIdData chosenIdentity;

        /**
         * Starts as null and receives the tapped identity's FaceData2 when IdentityClickListener
         * handles a tap.
         */
        @NotNull
        public ObservableValue<FaceData2> selectedIdentity;

        /**
         * When PatchProxy handles construction, selectedIdentity stays null and ZenreVelAction is
         * not registered.
         */
        public IdentityViewModel() {
            if (PatchProxy.applyVoid(this, IdentityViewModel.class, "1")) {
                return;
            }
            this.selectedIdentity = new ObservableValue<>(null);
            registerIntentType(ZenreVelAction.class);
        }
    }

    public ZenreVelIdentityChooseComponent(@NotNull IdentityViewModel model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    public final IdentityAdapter getAdapter() {
        Object apply = PatchProxy.apply(this, ZenreVelIdentityChooseComponent.class, "2");
        return apply != PatchProxyResult.class ? (IdentityAdapter) apply : (IdentityAdapter) this.adapter$delegate.getValue();
    }

    public final RecyclerView getRecyclerView() {
        Object apply = PatchProxy.apply(this, ZenreVelIdentityChooseComponent.class, "1");
        return apply != PatchProxyResult.class ? (RecyclerView) apply : (RecyclerView) this.recyclerView$delegate.getValue();
    }

    @Override
    public int getLayoutRes() {
        // identity choose component layout
        return 2131558921;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        IdentityViewModel data = (IdentityViewModel) model;
        if (PatchProxy.applyVoidOneRefs(data, this, ZenreVelIdentityChooseComponent.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        // The first bind resolves both lazy values here; later calls reuse the same adapter and
        // RecyclerView.
        getRecyclerView().setAdapter(getAdapter());
        // Orientation 0 is RecyclerView.HORIZONTAL, and false keeps the normal left-to-right
        // order.
        getRecyclerView().setLayoutManager(new LinearLayoutManager(context(), 0, false));
        // With 0 or 1 identities there is nothing to choose between, so the view model is told to
        // hide the component. With 2 or more, visibility is left as it is and is not set back to
        // true.
        if (getAdapter().getIdentityList().size() <= 1) {
            ((IdentityViewModel) getViewModel()).setVisible(false);
        }
    }
}
