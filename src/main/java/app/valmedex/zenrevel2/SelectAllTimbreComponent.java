/*
 * Drives the all-timbres screen: a horizontal row of type tabs above a vertical list of selectable
 * TTS timbres. TimbreActionLambda, registered in onBindModel, fills the tab adapter, the model's
 * master timbre list and the timbre adapter from a SelectedVoice action. Binding the selected tab
 * filters the master list into the timbre adapter and records that tab in the model. Picking a
 * timbre clears every selection flag in both lists, flags the pick, redraws the affected rows and
 * sends a VOICE_SELECTION action that carries the stored tab. Views and adapters are built lazily
 * on the first getter call.
 */
package app.valmedex.zenrevel2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.kwai.kling.R;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.insets.ImageViewUtilsKt;
import inflater.ViewInflater;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import valmedex.model.Tts;
import app.exception.AppContext;
import app.selection.SelectableWrapper;
import app.valmedex.component.BaseViewModel;

@SourceDebugExtension("SMAP\nValmeDexZenreVelTTSSelectAllTimbreComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexZenreVelTTSSelectAllTimbreComponent.kt\ncom/velbeno/gifshow/valmedex/create/zenrevel/component/dialog/ValmeDexZenreVelTTSSelectAllTimbreComponent\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,279:1\n1863#2,2:280\n1611#2,9:282\n1863#2:291\n1864#2:293\n1620#2:294\n1557#2:295\n1628#2,3:296\n1557#2:299\n1628#2,3:300\n1#3:292\n*S KotlinDebug\n*F\n+ 1 ValmeDexZenreVelTTSSelectAllTimbreComponent.kt\ncom/velbeno/gifshow/valmedex/create/zenrevel/component/dialog/ValmeDexZenreVelTTSSelectAllTimbreComponent\n*L\n149#1:280,2\n261#1:282,9\n261#1:291\n261#1:293\n261#1:294\n74#1:295\n74#1:296,3\n77#1:299\n77#1:300,3\n261#1:292\n*E\n")
public final class SelectAllTimbreComponent extends ValmeDexUiComponent {
    /**
     * Each view and adapter is created once by its provider, on the first getter call.
     * typeRecyclerView's lazy is set at field init; the other four are set in the constructor.
     */
    @NotNull
    public final Lazy backButton$delegate;
    @NotNull
    public final Lazy timbreAdapter$delegate;
    @NotNull
    public final Lazy timbreRecyclerView$delegate;
    @NotNull
    public final Lazy typeAdapter$delegate;
    @NotNull
    public final Lazy typeRecyclerView$delegate = LazyKt.lazy(new RecyclerViewProvider(this));

    /**
     * Starts on the "all" tab with no timbres until a SelectedVoice state fills the list.
     */
    public static final class SelectAllTimbreModel extends BaseViewModel {
        /**
         * Holds the type of the most recently bound selected tab, and is sent as tab_type with
         * each VOICE_SELECTION.
         */
        @NotNull
        public String tabType;
        /**
         * This is the master, unfiltered list. Filtered lists given to the adapter hold these same
         * wrapper objects, so a selection flag changed through either list is the same flag.
         */
        @NotNull
        public List<SelectableWrapper<Tts>> timbres;

        public SelectAllTimbreModel() {
            // When applyVoid returns true the body is skipped. Every method below opens with the
            // same PatchProxy check, and a result other than the PatchProxyResult.class sentinel
            // is used in place of the body's own.
            if (PatchProxy.applyVoid(this, SelectAllTimbreModel.class, "1")) {
                return;
            }
            registerIntentType(AudioAction.class);
            this.timbres = CollectionsKt.emptyList();
            this.tabType = "all";
        }

        @NotNull
        public final List<SelectableWrapper<Tts>> getTimbres() {
            return this.timbres;
        }
    }

    /**
     * Adapter for the horizontal tab row. Binding the selected tab is what refilters the timbre
     * list, so any notifyDataSetChanged on this adapter re-applies the current tab's filter.
     */
    public final class TypeListAdapter extends RecyclerView.Adapter {
        /**
         * TimbreActionLambda replaces this list as a whole, with its first item already selected.
         */
        @NotNull
        public List<TypeItem> types;

        @Override
        public int getItemCount() {
            Object apply = PatchProxy.apply(this, TypeListAdapter.class, "3");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            return this.types.size();
        }

        public TypeListAdapter(List<TypeItem> list) {
            Intrinsics.checkNotNullParameter(list, "typeList");
            this.types = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            Object apply = PatchProxy.applyObjectInt(TypeListAdapter.class, "2", this, viewGroup, i);
            if (apply != PatchProxyResult.class) {
                return (ItemViewHolder) apply;
            }
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // Rows are inflated from a fixed layout through the component's context. The parent is
            // only null-checked and is never passed to the inflater, and checkNotNull fails fast
            // if inflation yields null.
            View inflate = ViewInflater.inflate(SelectAllTimbreComponent.this.context(), 2131559206);
            Intrinsics.checkNotNull(inflate);
            return new ItemViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            // The cast holds because onCreateViewHolder builds only ItemViewHolder instances.
            RecyclerView.ViewHolder viewHolder = (ItemViewHolder) holder;
            if (PatchProxy.applyVoidObjectInt(TypeListAdapter.class, "4", this, viewHolder, i)) {
                return;
            }
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.tv_motion_caption);
            TypeItem typeItem = this.types.get(i);
            textView.setText(typeItem.getType());
            // Only the selected tab both restyles itself and drives filtering. Unselected tabs
            // change their own look and leave the timbre list alone.
            if (typeItem.selected) {
                textView.setBackground(AppContext.getDrawable(2131232568));
                textView.setTextColor(AppContext.getColor(2131102835));
                SelectAllTimbreComponent selectAllTimbreComponent = SelectAllTimbreComponent.this;
                String type = typeItem.getType();
                Objects.requireNonNull(selectAllTimbreComponent);
                // Filtering runs inside the bind, so it repeats on every rebind of the selected
                // tab, for example when it scrolls back into view or the tab adapter is notified.
                if (!PatchProxy.applyVoidOneRefs(type, selectAllTimbreComponent, SelectAllTimbreComponent.class, "4")) {
                    // Lowercasing with Locale.ROOT makes "All" or "ALL" match independent of the
                    // device locale; the second literal is compared exactly.
                    String lowerCase = type.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    // Show only timbres of the selected type, or all of them for the "all" tab
                    if (!Intrinsics.areEqual(lowerCase, "all") && !Intrinsics.areEqual(type, "\u5168\u90e8")) {
                        Iterable timbres = ((SelectAllTimbreModel) selectAllTimbreComponent.getViewModel()).getTimbres();
                        Object applyTwoRefs = PatchProxy.applyTwoRefs(timbres, type, selectAllTimbreComponent, SelectAllTimbreComponent.class, "11");
                        List list;
                        if (applyTwoRefs != PatchProxyResult.class) {
                            list = (List) applyTwoRefs;
                        } else {
                            // A timbre is kept only when its typeList is non-null and contains the
                            // tab name exactly, case included. For example, tab "Male" keeps a
                            // timbre typed ["Male", "Young"] and drops one typed null or ["male"].
                            ArrayList arrayList = new ArrayList();
                            list = arrayList;
                            for (SelectableWrapper selectableWrapper : (Iterable<SelectableWrapper>) timbres) {
                                if (((Tts) selectableWrapper.getData()).getTypeList() == null
                                        || !((Tts) selectableWrapper.getData()).getTypeList().contains(type)) {
                                    selectableWrapper = null;
                                }
                                if (selectableWrapper != null) {
                                    arrayList.add(selectableWrapper);
                                }
                            }
                        }
                        // The filtered list is a new ArrayList, but the wrappers in it are the
                        // model's own objects.
                        selectAllTimbreComponent.updateTimbres(list);
                    } else {
                        // For the all tab the adapter receives the model's list object itself, so
                        // both then share one list.
                        selectAllTimbreComponent.updateTimbres(((SelectAllTimbreModel) selectAllTimbreComponent.getViewModel()).getTimbres());
                    }
                    SelectAllTimbreModel selectAllTimbreModel = (SelectAllTimbreModel) selectAllTimbreComponent.getViewModel();
                    Objects.requireNonNull(selectAllTimbreModel);
                    // tabType is stored after the list swap and only for a selected tab;
                    // selectTimbre later reports this value.
                    if (!PatchProxy.applyVoidOneRefs(type, selectAllTimbreModel, SelectAllTimbreModel.class, "3")) {
                        Intrinsics.checkNotNullParameter(type, "<set-?>");
                        selectAllTimbreModel.tabType = type;
                    }
                }
            } else {
                // The unselected style is the plain background with grey #B0B4B8 text, which
                // overwrites any highlight a recycled row still carried.
                textView.setBackground(AppContext.getDrawable(2131232567));
                textView.setTextColor(Color.parseColor("#B0B4B8"));
            }
            // A fresh listener is attached on each bind, so it always captures the item currently
            // at this position.
            textView.setOnClickListener(new TimbreSelectClickListener(this, typeItem));
        }
    }

    /**
     * Adapter for the vertical timbre list. Through updateTimbres it shows either the model's full
     * list or a filtered list built from the same wrappers.
     */
    @SourceDebugExtension("SMAP\nValmeDexZenreVelTTSSelectAllTimbreComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexZenreVelTTSSelectAllTimbreComponent.kt\ncom/velbeno/gifshow/valmedex/create/zenrevel/component/dialog/ValmeDexZenreVelTTSSelectAllTimbreComponent$TimbreListAdapter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,279:1\n1863#2,2:280\n*S KotlinDebug\n*F\n+ 1 ValmeDexZenreVelTTSSelectAllTimbreComponent.kt\ncom/velbeno/gifshow/valmedex/create/zenrevel/component/dialog/ValmeDexZenreVelTTSSelectAllTimbreComponent$TimbreListAdapter\n*L\n247#1:280,2\n*E\n")
    public final class TimbreListAdapter extends RecyclerView.Adapter {
        @NotNull
        public List<SelectableWrapper<Tts>> timbres;

        @Override
        public int getItemCount() {
            Object apply = PatchProxy.apply(this, TimbreListAdapter.class, "3");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            return this.timbres.size();
        }

        public TimbreListAdapter(List<SelectableWrapper<Tts>> list) {
            Intrinsics.checkNotNullParameter(list, "timbreList");
            this.timbres = list;
        }

        @NotNull
        public final List<SelectableWrapper<Tts>> getTimbres() {
            return this.timbres;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            Object apply = PatchProxy.applyObjectInt(TimbreListAdapter.class, "2", this, viewGroup, i);
            if (apply != PatchProxyResult.class) {
                return (ItemViewHolder) apply;
            }
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // Timbre rows are inflated from a different fixed layout, with the same null check as
            // the tab rows.
            View inflate = ViewInflater.inflate(SelectAllTimbreComponent.this.context(), 2131558919);
            Intrinsics.checkNotNull(inflate);
            return new ItemViewHolder(inflate);
        }

        /**
         * Makes the given wrapper the only selected timbre. It clears the flags in both the shown
         * list and the model's master list, sets the pick, redraws the old and new rows, and then
         * reports the choice.
         */
        public final void selectTimbre(SelectableWrapper<Tts> selectableWrapper, int i) {
            if (PatchProxy.applyVoidObjectInt(TimbreListAdapter.class, "5", this, selectableWrapper, i)) {
                return;
            }
            // i2 starts as the new index, so when no row was selected before, both
            // notifyItemChanged calls below target the same row. If several rows were flagged, i2
            // ends at the last of them.
            int i2 = i;
            for (SelectableWrapper<Tts> selectableWrapper2 : this.timbres) {
                if (selectableWrapper2.getSelected()) {
                    i2 = this.timbres.indexOf(selectableWrapper2);
                }
                selectableWrapper2.setSelected(false);
            }
            // The master list is cleared too because a filtered list may be on screen. A timbre
            // selected under another tab is absent from that list and would otherwise stay flagged
            // in the master list.
            for (SelectableWrapper<Tts> selectableWrapper3 : ((SelectAllTimbreModel) SelectAllTimbreComponent.this.getViewModel()).getTimbres()) {
                selectableWrapper3.setSelected(false);
            }
            selectableWrapper.setSelected(true);
            // For example, an old pick at 3 and a new pick at 5 redraw rows 3 and 5; with no old
            // pick, both calls redraw row 5.
            notifyItemChanged(i2);
            notifyItemChanged(i);
            SelectAllTimbreComponent selectAllTimbreComponent = SelectAllTimbreComponent.this;
            Objects.requireNonNull(selectAllTimbreComponent);
            if (!PatchProxy.applyVoidObjectInt(SelectAllTimbreComponent.class, "5", selectAllTimbreComponent, selectableWrapper, i)) {
                // ExampleUrlRunnable is posted to the main looper, so it runs after this handler
                // returns rather than inline.
                new Handler(Looper.getMainLooper()).post(new ExampleUrlRunnable(selectableWrapper));
                // The report carries the timbre name, its index in the list currently shown (which
                // may be filtered), the fixed local value "ALL" and the last stored tabType.
                selectAllTimbreComponent.sendAction("VOICE_SELECTION",
                        kotlin.collections.MapsKt.mapOf(TuplesKt.to("voices", selectableWrapper.getData().getName()), TuplesKt.to("index", i),
                        TuplesKt.to("local", "ALL"), TuplesKt.to("tab_type", ((SelectAllTimbreModel) selectAllTimbreComponent.getViewModel()).tabType)));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            RecyclerView.ViewHolder viewHolder = (ItemViewHolder) holder;
            if (PatchProxy.applyVoidObjectInt(TimbreListAdapter.class, "4", this, viewHolder, i)) {
                return;
            }
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            KwaiImageView kwaiImageView = (KwaiImageView) viewHolder.itemView.findViewById(R.id.kiv_timbre_image);
            TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.tv_timbre_caption);
            LottieAnimationView lottieAnimationView = (LottieAnimationView) viewHolder.itemView.findViewById(R.id.iv_playing);
            TextView textView2 = (TextView) viewHolder.itemView.findViewById(R.id.tv_use);
            LinearLayout linearLayout = (LinearLayout) viewHolder.itemView.findViewById(R.id.ll_background);
            // Views are found by id on every bind, because a recycled holder may have shown
            // another timbre.
            SelectableWrapper<Tts> selectableWrapper = this.timbres.get(i);
            Intrinsics.checkNotNull(kwaiImageView);
            ImageViewUtilsKt.loadResizedImage$default(kwaiImageView, selectableWrapper.getData().getAvatarUrl(), 0, 0, 6, null);
            textView.setText(selectableWrapper.getData().getName());
            // A selected row gets the highlight background, a white name, black use-button text
            // with its own background, and the sound-playing animation shown at double scale.
            // AnimationOptimizer is applied after the animation is set.
            if (selectableWrapper.getSelected()) {
                linearLayout.setBackground(SelectAllTimbreComponent.this.getDrawableRes(2131232569));
                textView.setTextColor(Color.WHITE);
                textView2.setTextColor(Color.BLACK);
                textView2.setBackground(SelectAllTimbreComponent.this.getDrawableRes(2131233448));
                // Below, INVISIBLE keeps the icon's space so rows don't shift.
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.setAnimation("sound-playing.json");
                lottieAnimationView.setScaleX(2.0f); lottieAnimationView.setScaleY(2.0f);
                AnimationOptimizer.optimize(lottieAnimationView);
            } else {
                // ColorDrawable(0) is fully transparent and removes the highlight a recycled row
                // may keep from an earlier selected binding.
                linearLayout.setBackground(new ColorDrawable(0));
                textView.setTextColor(Color.parseColor("#B0B4B8"));
                textView2.setTextColor(Color.parseColor("#B0B4B8"));
                textView2.setBackground(SelectAllTimbreComponent.this.getDrawableRes(2131232575));
                lottieAnimationView.setVisibility(View.INVISIBLE);
                // Pausing halts any playback the view still had from an earlier selected binding.
                lottieAnimationView.pauseAnimation();
            }
            // The row click and the use-button click get separate listeners, and each captures
            // this wrapper together with the bind-time position i.
            linearLayout.setOnClickListener(new TimbreItemClickListener(this, selectableWrapper, i));
            textView2.setOnClickListener(new UploadClickListener(selectableWrapper, this, i, SelectAllTimbreComponent.this));
        }
    }

    /**
     * super receives the model before the null check runs. The lazies are only registered here; no
     * view or adapter exists until a getter is called.
     */
    public SelectAllTimbreComponent(@NotNull SelectAllTimbreModel selectAllTimbreModel) {
        super(selectAllTimbreModel);
        Intrinsics.checkNotNullParameter(selectAllTimbreModel, "model");
        this.typeAdapter$delegate = LazyKt.lazy(new TimbreModelProvider(this));
        this.timbreRecyclerView$delegate = LazyKt.lazy(new TimbreListProvider(this));
        this.timbreAdapter$delegate = LazyKt.lazy(new TimbreItemsProvider(this));
        this.backButton$delegate = LazyKt.lazy(new BackButtonProvider(this));
    }

    /**
     * Each getter returns the patch result when there is one and otherwise forces its lazy. The
     * first call creates the view or adapter, and later calls return that same instance.
     */
    public final RecyclerView getTimbreRecyclerView() {
        Object apply = PatchProxy.apply(this, SelectAllTimbreComponent.class, "14");
        return apply != PatchProxyResult.class ? (RecyclerView) apply : (RecyclerView) this.timbreRecyclerView$delegate.getValue();
    }

    public final RecyclerView getTypeRecyclerView() {
        Object apply = PatchProxy.apply(this, SelectAllTimbreComponent.class, "12");
        return apply != PatchProxyResult.class ? (RecyclerView) apply : (RecyclerView) this.typeRecyclerView$delegate.getValue();
    }

    public final TimbreListAdapter getTimbreAdapter() {
        Object apply = PatchProxy.apply(this, SelectAllTimbreComponent.class, "15");
        return apply != PatchProxyResult.class ? (TimbreListAdapter) apply : (TimbreListAdapter) this.timbreAdapter$delegate.getValue();
    }

    public final TypeListAdapter getTypeAdapter() {
        Object apply = PatchProxy.apply(this, SelectAllTimbreComponent.class, "13");
        return apply != PatchProxyResult.class ? (TypeListAdapter) apply : (TypeListAdapter) this.typeAdapter$delegate.getValue();
    }

    /**
     * Swaps the timbre adapter's list and redraws the whole list. The list is used as given, so
     * passing the model's own list makes the adapter and the model share it.
     */
    public final void updateTimbres(List<SelectableWrapper<Tts>> list) {
        if (PatchProxy.applyVoidOneRefs(list, this, SelectAllTimbreComponent.class, "9")) {
            return;
        }
        TimbreListAdapter timbreAdapter = getTimbreAdapter();
        Objects.requireNonNull(timbreAdapter);
        if (!PatchProxy.applyVoidOneRefs(list, timbreAdapter, TimbreListAdapter.class, "1")) {
            Intrinsics.checkNotNullParameter(list, "<set-?>");
            timbreAdapter.timbres = list;
        }
        // A full notifyDataSetChanged is used because the new list may differ from the old one in
        // length and order.
        getTimbreAdapter().notifyDataSetChanged();
    }

    @Override
    public int getLayoutRes() {
        return 2131559033;
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        SelectAllTimbreModel selectAllTimbreModel = (SelectAllTimbreModel) fenmeRexModel;
        if (PatchProxy.applyVoidOneRefs(selectAllTimbreModel, this, SelectAllTimbreComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(selectAllTimbreModel, "data");
        if (!PatchProxy.applyVoid(this, SelectAllTimbreComponent.class, "7")) {
            // Tabs are horizontal and timbres vertical, neither reversed.
            getTypeRecyclerView().setLayoutManager(new LinearLayoutManager(context(), LinearLayoutManager.HORIZONTAL, false));
            getTypeRecyclerView().setAdapter(getTypeAdapter());
            getTimbreRecyclerView().setLayoutManager(new LinearLayoutManager(context(), LinearLayoutManager.VERTICAL, false));
            getTimbreRecyclerView().setAdapter(getTimbreAdapter());
        }
        if (!PatchProxy.applyVoid(this, SelectAllTimbreComponent.class, "2")) {
            // Key "16" is the back-button getter inlined here. A patch result stands in for the
            // ImageView; otherwise the lazy delegate supplies it.
            Object apply = PatchProxy.apply(this, SelectAllTimbreComponent.class, "16");
            ((ImageView) (apply == PatchProxyResult.class ? this.backButton$delegate.getValue() : apply)).setOnClickListener(new ActionClickListener(this));
        }
        // Subscribes to VoiceUiState actions; TimbreActionLambda fills both lists.
        if (!PatchProxy.applyVoid(this, SelectAllTimbreComponent.class, "3")) {
            ((SelectAllTimbreModel) getViewModel()).onInAction(this, VoiceUiState.class, new TimbreActionLambda(this));
        }
    }

    @Override
    public void setupViews() {
    }

    /**
     * One tab in the type row. equals and hashCode cover both type and selected, so a tab stops
     * being equal to its earlier state once its flag flips.
     */
    public static final class TypeItem {
        public boolean selected;
        @NotNull
        public final String type;

        @NotNull
        public final String getType() {
            return this.type;
        }

        public final void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * This is the default-argument constructor. When bit 2 of the mask is set, selected falls
         * back to false, so TypeItem(t, true, 2, null) still yields selected=false.
         */
        public TypeItem(String type, boolean z, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            Intrinsics.checkNotNullParameter(type, "type");
            boolean selected = (mask & 2) != 0 ? false : z;
            this.type = type;
            this.selected = selected;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, TypeItem.class, "5");
            if (applyOneRefs != PatchProxyResult.class) {
                return ((Boolean) applyOneRefs).booleanValue();
            }
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TypeItem)) {
                return false;
            }
            TypeItem typeItem = (TypeItem) obj;
            if (!Intrinsics.areEqual(this.type, typeItem.type)) {
                return false;
            }
            return this.selected == typeItem.selected;
        }

        @Override
        public int hashCode() {
            Object apply = PatchProxy.apply(this, TypeItem.class, "4");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            // The hash is type.hashCode() times 31 plus Boolean.hashCode(selected), which is 1231
            // for true and 1237 for false.
            return Boolean.hashCode(this.selected) + (this.type.hashCode() * 31);
        }

        @Override
        @NotNull
        public String toString() {
            Object apply = PatchProxy.apply(this, TypeItem.class, "3");
            // The printed label reads EmotionType, so logs show that name for TypeItem values.
            return apply != PatchProxyResult.class ? (String) apply : "EmotionType(type=" + this.type + ", selected=" + this.selected + ")";
        }
    }
}
