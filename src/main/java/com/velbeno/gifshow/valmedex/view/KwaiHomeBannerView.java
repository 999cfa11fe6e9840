/*
 * A banner carousel built on BannerView that adds a second item layout for banners carrying
 * extraInfo, shifts its start page by a settable offset and tracks finger contact. The inner
 * adapter maps each adapter position onto the banner list by taking it modulo getMBannerCount(),
 * so positions past the end wrap around, and createAdapter returns that adapter.
 * dispatchTouchEvent clears scrollEnabled on ACTION_DOWN and sets it again on ACTION_UP or
 * ACTION_CANCEL, and isRefreshing reports that flag through Refreshable. Most methods first ask
 * PatchProxy and use its result instead when it gives one.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bannerpager.BannerViewPager;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.widget.banner.BannerView;
import com.velbeno.gifshow.widget.banner.DotsIndicator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import refresh.Refreshable;

public class KwaiHomeBannerView extends BannerView implements Refreshable {

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Added to the base class's initial position in getInitPosition; it is zero by default, so the
     * start page is unchanged until setInitOffset is called, and it affects only later
     * getInitPosition calls.
     */
    public int initOffset;

    /**
     * Starts true, becomes false on ACTION_DOWN and true again on ACTION_UP or ACTION_CANCEL, so
     * it is false while a touch gesture dispatched here is in progress.
     */
    public boolean scrollEnabled = true;

    public final class HomeBannerAdapter extends BannerView.BannerAdapter {
        public HomeBannerAdapter() {
            super();
        }

        @Override
        public int getItemViewType(int position) {
            // When PatchProxy returns anything other than the PatchProxyResult.class marker, that
            // value replaces the computed view type; the same check opens the other patched
            // methods here.
            Object result = PatchProxy.applyInt(HomeBannerAdapter.class, "1", this, position);
            if (result != PatchProxyResult.class) {
                return ((Number) result).intValue();
            }
            // Wraps the adapter position onto the banner list, e.g. with 3 banners position 7 maps
            // to 7 % 3 = 1; a banner count of zero makes this modulo throw ArithmeticException.
            int realPos = position % KwaiHomeBannerView.this.getMBannerCount();
            // getOrNull yields null rather than throwing when realPos is past the end of
            // getMBanners(), which then gives view type 0.
            BannerView.Banner banner = CollectionsKt.getOrNull(KwaiHomeBannerView.this.getMBanners(), realPos);
            // 带额外信息的 banner 使用单独的布局
            return (banner != null ? banner.extraInfo : null) != null ? 2 : 0;
        }

        @Override
        public void onBindViewHolder(@NotNull BannerView.BannerViewHolder holder, int position) {
            if (PatchProxy.applyVoidObjectInt(HomeBannerAdapter.class, "3", this, holder, position)) {
                return;
            }
            int realPos = position % KwaiHomeBannerView.this.getMBannerCount();
            super.onBindViewHolder(holder, position);
        }

        @Override
        @NotNull
        public BannerView.BannerViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int resId) {
            Object result = PatchProxy.applyObjectInt(HomeBannerAdapter.class, "2", this, parent, resId);
            if (result != PatchProxyResult.class) {
                return (BannerView.BannerViewHolder) result;
            }
            // Type 2 comes from getItemViewType for banners with extraInfo; they get their own
            // layout, inflated with attachToRoot false so the RecyclerView attaches it later,
            // while every other type uses the base holder.
            if (resId == 2) {
                View inflate = LayoutInflater.from(KwaiHomeBannerView.this.getContext()).inflate(2131559235, parent, false);
                return new BannerView.BannerViewHolder(inflate);
            }
            return super.onCreateViewHolder(parent, resId);
        }
    }

    @JvmOverloads
    public KwaiHomeBannerView(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public KwaiHomeBannerView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    @NotNull
    public RecyclerView.Adapter<?> createAdapter() {
        Object result = PatchProxy.apply(this, KwaiHomeBannerView.class, "1");
        return result != PatchProxyResult.class ? (RecyclerView.Adapter) result : new HomeBannerAdapter();
    }

    @Override
    public int getInitPosition(int position) {
        Object result = PatchProxy.applyInt(KwaiHomeBannerView.class, "4", this, position);
        // Example: a base position of 500 with initOffset 2 starts the pager at 502.
        return result != PatchProxyResult.class ? ((Number) result).intValue() : super.getInitPosition(position) + this.initOffset;
    }

    public final void setInitOffset(int i) {
        this.initOffset = i;
    }

    /** Holds auto play on the current page while the host is paused. */
    public final void pause() {
        setPauseAutoScroll(true);
    }

    /** Lets auto play move on again after pause(). */
    public final void resume() {
        setPauseAutoScroll(false);
    }

    @Override
    public boolean dispatchTouchEvent(@Nullable MotionEvent event) {
        Object obj = PatchProxy.applyOneRefs(event, this, KwaiHomeBannerView.class, "5");
        if (obj != PatchProxyResult.class) {
            return ((Boolean) obj).booleanValue();
        }
        // A null event maps to null and leaves scrollEnabled unchanged; every event, null
        // included, is still passed on to super.
        Integer valueOf = event == null ? null : Integer.valueOf(event.getAction());
        if (valueOf != null && valueOf.intValue() == MotionEvent.ACTION_DOWN) {
            this.scrollEnabled = false;
        } else if ((valueOf != null && valueOf.intValue() == MotionEvent.ACTION_UP) || (valueOf != null && valueOf.intValue() == MotionEvent.ACTION_CANCEL)) {
            this.scrollEnabled = true;
        }
        return super.dispatchTouchEvent(event);
    }

    @NotNull
    public final DotsIndicator.Pager getPager() {
        Object apply = PatchProxy.apply(this, KwaiHomeBannerView.class, "3");
        // Exposes the base class's pager wrapper, typed as DotsIndicator.Pager, unless PatchProxy
        // supplies another.
        return apply != PatchProxyResult.class ? (DotsIndicator.Pager) apply : getMPagerWrapper();
    }

    @NotNull
    public final BannerViewPager getViewPager() {
        Object apply = PatchProxy.apply(this, KwaiHomeBannerView.class, "2");
        return apply != PatchProxyResult.class ? (BannerViewPager) apply : getMViewPager();
    }

    @Override // refresh.Refreshable
    public boolean isRefreshing() {
        // Returns scrollEnabled, so it is true whenever no touch gesture is in progress on this
        // view.
        return this.scrollEnabled;
    }

    public static final class Companion {
        public Companion() {
        }
    }

    @JvmOverloads
    public KwaiHomeBannerView(@NotNull Context context, @Nullable AttributeSet attrs, int i) {
        // The shorter constructors delegate here with null attributes and a style of 0.
        super(context, attrs, i);
    }
}
