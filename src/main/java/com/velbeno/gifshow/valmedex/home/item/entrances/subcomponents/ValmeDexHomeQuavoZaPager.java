/*
 * Pages through the home entrance panels in a ViewPager2, building one sub-component per page
 * type. PagerModel creates four child models, registers each as a sub-model, and defaults the page
 * list to the big generation entrance followed by the ten-element small panel. onBindModel wires
 * the lazily created pager, adapter, dots indicator, action observer, touch listener and
 * page-change callback together. The adapter creates a new component for each small, six or green
 * page, but every other type reuses the single lazily built presenter. onPositionChanged passes
 * positions on to that presenter.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.context.AppContextHolder;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.variationsix.QuavoZaSixComponent;
import com.velbeno.gifshow.widget.banner.DotsIndicator;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import app.valmedex.component.BaseViewModel;

import display.DisplayUtils;

import indicator.ViewPager2IndicatorPager;

import java.util.List;

import quavoza.AdapterInitializer;
import quavoza.DotsIndicatorInitializer;
import quavoza.QuavoZaEntrances;
import quavoza.PagerActionHandler;
import quavoza.PagerModelActionHandler;
import quavoza.PagerPageChangeCallback;
import quavoza.PagerTouchListener;
import quavoza.PositionChangeListener;
import quavoza.PresenterInitializer;
import quavoza.ViewPagerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import valmedex.base.viewpage2.ComponentAdapter;

public final class ValmeDexHomeQuavoZaPager extends ValmeDexUiComponent implements PositionChangeListener {
    /**
     * Each delegate builds its value once, on the first getValue, through an initializer given
     * this component. Because the presenter is built only once, every big-entrance page refers to
     * the same presenter instance.
     */
    public final Lazy viewPager$delegate = LazyKt.lazy(new ViewPagerInitializer(this));
    public final Lazy dotsIndicator$delegate = LazyKt.lazy(new DotsIndicatorInitializer(this));
    public final Lazy adapter$delegate = LazyKt.lazy(new AdapterInitializer(this));
    public final Lazy presenter$delegate = LazyKt.lazy(new PresenterInitializer(this));

    /**
     * Maps each page to a component, using the enum ids from QuavoZaPagerItemType as RecyclerView
     * view types.
     */
    public final class ItemAdapter extends RecyclerView.Adapter<ComponentAdapter.ComponentViewHolder> {

        public final List<QuavoZaPagerItemType> items;

        public ItemAdapter(List<? extends QuavoZaPagerItemType> list) {
            this.items = (List<QuavoZaPagerItemType>) list;
        }

        @Override
        public ComponentAdapter.ComponentViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            // The ten-element and green pages each use their own small model, so the entrances
            // set for one page do not change the other.
            if (type == QuavoZaPagerItemType.SMALL_KING_KONG_TEN_ELEMENT.getId()) {
                // A new component is created for every view holder, but they all share one model
                // from PagerModel. setEntrances therefore rewrites that shared model with the same
                // value each time.
                ValmeDexSmallQuavoZaComponent smallComponent = new ValmeDexSmallQuavoZaComponent(((PagerModel) ValmeDexHomeQuavoZaPager.this.getModel()).getSmallElementAction());
                ((PagerModel) ValmeDexHomeQuavoZaPager.this.getModel()).getSmallElementAction().setEntrances(QuavoZaEntrances.SMALL_TEN_ELEMENT);
                // The host is attached and the lifecycle bound before createView; the lifecycle
                // binding is skipped when there is no owner.
                smallComponent.attachHost(ValmeDexHomeQuavoZaPager.this.getHost());
                LifecycleOwner owner = ValmeDexHomeQuavoZaPager.this.getLifecycleOwner();
                if (owner != null) {
                    smallComponent.bindLifecycleOwner(owner);
                }
                Context context = parent.getContext();
                smallComponent.createView(context, parent);
                return new ComponentAdapter.ComponentViewHolder(smallComponent);
            }
            // The six page gets its model unchanged: no entrances are assigned to it here.
            if (type == QuavoZaPagerItemType.KING_KONG_SIX.getId()) {
                QuavoZaSixComponent sixComponent = new QuavoZaSixComponent(((PagerModel) ValmeDexHomeQuavoZaPager.this.getModel()).sixAction);
                sixComponent.attachHost(ValmeDexHomeQuavoZaPager.this.getHost());
                LifecycleOwner owner = ValmeDexHomeQuavoZaPager.this.getLifecycleOwner();
                if (owner != null) {
                    sixComponent.bindLifecycleOwner(owner);
                }
                Context context2 = parent.getContext();
                sixComponent.createView(context2, parent);
                return new ComponentAdapter.ComponentViewHolder(sixComponent);
            }
            if (type == QuavoZaPagerItemType.GREEN_SMALL_KING_KONG.getId()) {
                ValmeDexSmallQuavoZaComponent greenComponent = new ValmeDexSmallQuavoZaComponent(((PagerModel) ValmeDexHomeQuavoZaPager.this.getModel()).greenSmallAction);
                ((PagerModel) ValmeDexHomeQuavoZaPager.this.getModel()).greenSmallAction.setEntrances(QuavoZaEntrances.GREEN_SMALL);
                greenComponent.attachHost(ValmeDexHomeQuavoZaPager.this.getHost());
                LifecycleOwner owner = ValmeDexHomeQuavoZaPager.this.getLifecycleOwner();
                if (owner != null) {
                    greenComponent.bindLifecycleOwner(owner);
                }
                Context context3 = parent.getContext();
                greenComponent.createView(context3, parent);
                return new ComponentAdapter.ComponentViewHolder(greenComponent);
            }
            // Any other type shows the shared big image/video generation entrance
            ValmeDexHomeQuavoZaPager.this.getPresenter().attachHost(ValmeDexHomeQuavoZaPager.this.getHost());
            PagerModel slideModel = (PagerModel) ValmeDexHomeQuavoZaPager.this.getModel();
            // The pair puts image generation first and video generation second.
            slideModel.getSlideAction().entrances = new Pair<>(QuavoZaEntrances.IMAGE_GENERATION, QuavoZaEntrances.VIDEO_GENERATION);
            LifecycleOwner owner = ValmeDexHomeQuavoZaPager.this.getLifecycleOwner();
            if (owner != null) {
                ValmeDexHomeQuavoZaPager.this.getPresenter().bindLifecycleOwner(owner);
            }
            ValmeDexBigQuavoZaComponent presenter = ValmeDexHomeQuavoZaPager.this.getPresenter();
            Context context4 = parent.getContext();
            presenter.createView(context4, parent);
            return new ComponentAdapter.ComponentViewHolder(ValmeDexHomeQuavoZaPager.this.getPresenter());
        }

        @Override
        public void onBindViewHolder(ComponentAdapter.ComponentViewHolder holder, int position) {
            // Binding does no work, because each component is fully set up when its holder is
            // created.
            View view = holder.itemView;
        }

        @Override
        public int getItemCount() {
            // An empty list yields no pages.
            return this.items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Positions past the end fall back to id 0, the big entrance. For example, with the
            // default two-item list, position 1 gives id 1 and position 2 gives id 0.
            return position >= this.items.size() ? QuavoZaPagerItemType.BIG_KING_KONG_IMAGE_GENERATION_VIDEO_GENERATION.getId() : this.items.get(position).getId();
        }
    }

    /**
     * The id is the adapter view type. The height is converted from dp to pixels once, when the
     * enum is initialized, using the application context; for example, the big entrance uses 88
     * dp.
     */
    public enum QuavoZaPagerItemType {
        BIG_KING_KONG_IMAGE_GENERATION_VIDEO_GENERATION(0, DisplayUtils.dpToPx(AppContextHolder.getAppContext(), 88.0f)),
        SMALL_KING_KONG_TEN_ELEMENT(1, DisplayUtils.dpToPx(AppContextHolder.getAppContext(), 250.0f)),
        KING_KONG_SIX(2, DisplayUtils.dpToPx(AppContextHolder.getAppContext(), 175.0f)),
        GREEN_SMALL_KING_KONG(3, DisplayUtils.dpToPx(AppContextHolder.getAppContext(), 175.0f));

        public final int height;
        public final int id;

        QuavoZaPagerItemType(int id, int height) {
            this.id = id;
            this.height = height;
        }

        public final int getHeight() {
            return this.height;
        }

        public final int getId() {
            return this.id;
        }
    }

    public static final class PagerModel extends BaseViewModel {

        /**
         * This field is not final, so the page list can be replaced; the constructor sets its
         * default.
         */
        public List<? extends QuavoZaPagerItemType> itemTypes;
        public final ValmeDexSmallQuavoZaComponent.Model smallElementAction;
        public final ValmeDexSmallQuavoZaComponent.Model greenSmallAction;
        public final ValmeDexBigQuavoZaComponent.Model slideAction;
        public final QuavoZaSixComponent.Model sixAction;

        /**
         * Each sub-model is registered as a child before it is stored, so all four share this
         * model's action plumbing.
         */
        public PagerModel() {
            ValmeDexBigQuavoZaComponent.Model bigModel = new ValmeDexBigQuavoZaComponent.Model();
            addSubModel(bigModel);
            this.slideAction = bigModel;
            ValmeDexSmallQuavoZaComponent.Model smallModel = new ValmeDexSmallQuavoZaComponent.Model();
            addSubModel(smallModel);
            this.smallElementAction = smallModel;
            ValmeDexSmallQuavoZaComponent.Model greenModel = new ValmeDexSmallQuavoZaComponent.Model();
            addSubModel(greenModel);
            this.greenSmallAction = greenModel;
            QuavoZaSixComponent.Model sixModel = new QuavoZaSixComponent.Model();
            addSubModel(sixModel);
            this.sixAction = sixModel;
            this.itemTypes = CollectionsKt.listOf(QuavoZaPagerItemType.BIG_KING_KONG_IMAGE_GENERATION_VIDEO_GENERATION, QuavoZaPagerItemType.SMALL_KING_KONG_TEN_ELEMENT);
            // PagerActions raised by the six page's model reach the handler for this PagerModel.
            // The observation is not tied to any lifecycle owner.
            sixModel.observeActionForever(PagerAction.class, new PagerModelActionHandler(this));
        }

        public final ValmeDexSmallQuavoZaComponent.Model getSmallElementAction() {
            return this.smallElementAction;
        }

        public final ValmeDexBigQuavoZaComponent.Model getSlideAction() {
            return this.slideAction;
        }

        public final List<QuavoZaPagerItemType> getItemTypes() {
            // The cast only narrows the wildcard type; the same list is returned.
            return (List<QuavoZaPagerItemType>) this.itemTypes;
        }
    }

    public static abstract class PagerAction {

        public static final class SlideToPositionAction extends PagerAction {

            /**
             * Equality and hashCode depend only on index, so two actions with the same index
             * compare equal.
             */
            public final int index;

            public SlideToPositionAction(int index) {
                super();
                this.index = index;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof SlideToPositionAction)) {
                    return false;
                }
                return this.index == ((SlideToPositionAction) obj).index;
            }

            public int hashCode() {
                return this.index;
            }

            public String toString() {
                int index = this.index;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("SlideToPositionAction(index=");
                sb2.append(index);
                sb2.append(")");
                return sb2.toString();
            }
        }

        public PagerAction() {
        }
    }

    public ValmeDexHomeQuavoZaPager(PagerModel pagerModel) {
        super(pagerModel);
    }

    @Override
    public void onBindModel(FenmeRexModel fenmeRexModel) {
        PagerModel pagerModel = (PagerModel) fenmeRexModel;
        // The adapter is installed before the indicator wraps the pager, so the indicator is
        // attached to a pager that already has its pages.
        getViewPager().setAdapter((ItemAdapter) this.adapter$delegate.getValue());
        DotsIndicator dotsIndicator = (DotsIndicator) this.dotsIndicator$delegate.getValue();
        ViewPager2 viewPager = getViewPager();
        dotsIndicator.setViewPager(new ViewPager2IndicatorPager(viewPager));
        // Actions are observed with this component as the lifecycle owner, unlike the forever
        // observation inside PagerModel.
        pagerModel.observeAction(this, PagerAction.class, new PagerActionHandler(this));
        getViewPager().setOnTouchListener(PagerTouchListener.INSTANCE);
        // A new callback is registered on every call to onBindModel. It receives both the model
        // and this component.
        getViewPager().registerOnPageChangeCallback(new PagerPageChangeCallback(pagerModel, this));
    }

    @Override
    public void unbind() {
    }

    @Override
    public int getLayoutRes() {
        // layout resource id
        return 2131558783;
    }

    public final ValmeDexBigQuavoZaComponent getPresenter() {
        return (ValmeDexBigQuavoZaComponent) this.presenter$delegate.getValue();
    }

    public final ViewPager2 getViewPager() {
        return (ViewPager2) this.viewPager$delegate.getValue();
    }

    @Override
    public void onPositionChanged(int position) {
        // Only the big-entrance presenter is told about position changes.
        getPresenter().onPositionChanged(position);
    }
}
