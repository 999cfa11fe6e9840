/*
 * Shows banners as an endless carousel: the pager's page count is the banner count times a loop
 * factor, and each page position is reduced modulo the banner count wherever a banner is looked
 * up. setBanner fills the list, makes the adapter once and hangs the pager on PagerAdapterWrapper,
 * which builds and binds page views through that adapter, then centres the pager and gives the
 * dots PagerWrapper. BannerController moves the pages; mAutoPlayWanted holds the caller's wish,
 * while drags, window attachment and the banner count decide when the controller runs. Images bind
 * through a controller builder, else a request creator, else the plain URL.
 */
package com.velbeno.gifshow.widget.banner;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.kling.R;
import com.velbeno.gifshow.image.KwaiImageView;

import java.util.ArrayList;
import java.util.List;

import bannerpager.BannerViewPager;
import kotlin.jvm.functions.Function1;

/**
 * Banner carousel: pages through its banners in a loop, plays on by itself, and shows a dots
 * indicator for the current banner. Subclasses may give their own layout (holding a
 * BannerViewPager and a DotsIndicator), their own adapter and their own start position.
 */
public class BannerView extends FrameLayout {

    /** Pages per banner in a loop; the pager starts in the middle so it can go either way. */
    private static final int LOOP_PAGES_PER_BANNER = 200;

    /**
     * One banner: the image URL and the link it opens; extraInfo, when set, marks a banner with
     * extra content.
     */
    public static class Banner {
        public final String url;

        public final String target;

        public Object extraInfo;

        public Banner(String url, String target) {
            this.url = url;
            this.target = target;
        }

        public String getUrl() {
            return url;
        }

        public String getTarget() {
            return target;
        }
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Makes and binds the page views; positions run over the loop, so they are taken modulo the
     * banner count.
     */
    public class BannerAdapter extends RecyclerView.Adapter<BannerViewHolder> {
        public BannerAdapter() {
        }

        @Override
        public int getItemCount() {
            // With one banner or none there is no loop; with 3 banners the pager has 600 pages.
            int count = getMBannerCount();
            return count > 1 ? count * LOOP_PAGES_PER_BANNER : count;
        }

        @Override
        public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Pages of this adapter are bare image views; onBindViewHolder also handles an item
            // that holds the image under the banner image id.
            KwaiImageView image = new KwaiImageView(getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new BannerViewHolder(image);
        }

        @Override
        public void onBindViewHolder(BannerViewHolder holder, int position) {
            // Example: with 3 banners, page 301 shows banner 1. Pages exist only when the count is
            // above zero, so the modulo never sees zero.
            final int realPos = position % getMBannerCount();
            final Banner banner = mBanners.get(realPos);
            // An item that is neither the image nor holds one under that id gets only the click
            // listener.
            View imageView = holder.itemView instanceof KwaiImageView
                    ? holder.itemView : holder.itemView.findViewById(R.id.iv_valmedex_banner_image);
            if (imageView instanceof KwaiImageView) {
                bindImage((KwaiImageView) imageView, banner.url);
            }
            // The click reports the banner's list index, not the pager page, and reads mListener
            // at click time, so a listener set later still hears it.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onBannerClick(banner, realPos);
                    }
                }
            });
        }
    }

    /** Lets the pager show the adapter's views. */
    private final class PagerAdapterWrapper extends PagerAdapter {
        @Override
        public int getCount() {
            return mAdapter == null ? 0 : mAdapter.getItemCount();
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Object instantiateItem(ViewGroup container, int position) {
            RecyclerView.Adapter adapter = mAdapter;
            // Each shown page gets a new holder; no view is reused, since destroyItem just removes
            // it.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(container, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            container.addView(holder.itemView);
            return holder.itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged rebuild all shown pages, which is how
            // refresh, setRadius and setBanner reach pages already on screen.
            return POSITION_NONE;
        }
    }

    /** The pager as the dots see it: one page per banner. */
    private final class PagerWrapper implements DotsIndicator.Pager {
        @Override
        public int getCount() {
            // The dots count banners, not loop pages.
            return getMBannerCount();
        }

        @Override
        public int getCurrentItem() {
            int count = getMBannerCount();
            // Example: 3 banners with the pager on page 301 light dot 1; no banners gives 0.
            return count == 0 ? 0 : mViewPager.getCurrentItem() % count;
        }

        @Override
        public void addOnPageChangeListener(final Runnable onPageChanged) {
            mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    onPageChanged.run();
                }
            });
        }
    }

    private final List<Banner> mBanners = new ArrayList<>();

    private final BannerViewPager mViewPager;

    private final DotsIndicator mIndicator;

    private final PagerWrapper mPagerWrapper = new PagerWrapper();

    private final PagerAdapterWrapper mPagerAdapter = new PagerAdapterWrapper();

    private final BannerController mController;

    private RecyclerView.Adapter<?> mAdapter;

    private BannerController.Listener mListener;

    private Function1<? super String, ? extends ImageRequest> mImageRequestCreator;

    private Function1<? super String, ? extends AbstractDraweeControllerBuilder> mImageControllerBuilder;

    /**
     * Whether setBanner starts auto play by itself; on by default.
     */
    private boolean mUseAutoStart = true;

    /**
     * Kept apart from whether the controller runs, so a drag or a detach can stop the controller
     * and a resting pager or reattaching can start it again.
     */
    private boolean mAutoPlayWanted;

    /**
     * Width over height; 0 leaves the height to the parent's spec.
     */
    private float mAspectRatio;

    private int mRadius;

    /**
     * Kept so indicatorParams can rebuild the gravity when the dots lack frame layout params.
     */
    private boolean mIndicatorAlignBottomEnd;

    /**
     * Applied only while there is more than one banner; otherwise the dots are gone.
     */
    private int mIndicatorVisibility = VISIBLE;

    public BannerView(Context context) {
        this(context, null, 0);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Called from the constructor, so a subclass override runs before the subclass's own field
        // initialisers.
        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            LayoutInflater.from(context).inflate(layoutResId, this, true);
        }
        // Searched depth first through the whole inflated tree, so the pager may sit at any depth.
        BannerViewPager pager = findChild(this, BannerViewPager.class);
        if (pager == null) {
            // A layout without a pager is not a banner layout: the views are made here instead.
            removeAllViews();
            pager = new BannerViewPager(context);
            addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A custom layout may bring its own dots; otherwise they go bottom centre over the pager.
        DotsIndicator indicator = findChild(this, DotsIndicator.class);
        if (indicator == null) {
            indicator = new DotsIndicator(context);
            addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        mViewPager = pager;
        mIndicator = indicator;
        mController = new BannerController(pager);
        // Lets pages draw into the pager's padding, so with setPaddingHorizontal the neighbouring
        // banners show at the sides.
        pager.setClipToPadding(false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifyShow(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The user's drag holds auto play; the interval starts again once the pager rests.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Stopping removes the pending tick, so no page moves under the finger.
                    mController.stop();
                } else if (state == ViewPager.SCROLL_STATE_IDLE && mAutoPlayWanted && !mController.isPlaying()) {
                    mController.start();
                }
            }
        });
    }

    /**
     * Returns the root itself when it matches, else the first match in child order, else null.
     */
    private static <V extends View> V findChild(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findChild(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view's own layout; 0 makes the pager and the dots in code. */
    public int getLayoutResId() {
        return 0;
    }

    /**
     * Called once, on the first setBanner; later lists reuse this adapter.
     */
    public RecyclerView.Adapter<?> createAdapter() {
        return new BannerAdapter();
    }

    /** The pager page that shows the banner at position: in the middle of the loop. */
    public int getInitPosition(int position) {
        int count = getMBannerCount();
        // Example: 3 banners give page 300 + position, whose remainder mod 3 is position, with
        // about 300 pages left on each side.
        return count > 1 ? count * (LOOP_PAGES_PER_BANNER / 2) + position : position;
    }

    public final int getMBannerCount() {
        return mBanners.size();
    }

    public final List<Banner> getMBanners() {
        // The live list is returned, not a copy, so changes reach the adapter's lookups directly.
        return mBanners;
    }

    public final DotsIndicator.Pager getMPagerWrapper() {
        return mPagerWrapper;
    }

    public final BannerViewPager getMViewPager() {
        return mViewPager;
    }

    public void setListener(BannerController.Listener listener) {
        mListener = listener;
    }

    public void setImageRequestCreator(Function1<? super String, ? extends ImageRequest> creator) {
        mImageRequestCreator = creator;
    }

    /** Builds each banner image's controller from its URL; it comes before a request creator. */
    public void setImageControllerBuilder(Function1<? super String, ? extends AbstractDraweeControllerBuilder> builder) {
        mImageControllerBuilder = builder;
    }

    /** Binds the shown pages again, with the current radius and image settings. */
    public void refresh() {
        mPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Shows these banners from the first one; with auto start on, auto play begins.
     */
    public void setBanner(List<? extends Banner> banners) {
        mBanners.clear();
        // The banners are copied in, so later changes to the caller's list do not reach the view.
        mBanners.addAll(banners);
        // Later calls reuse the adapter and rebind shown pages through POSITION_NONE.
        if (mAdapter == null) {
            mAdapter = createAdapter();
            mViewPager.setAdapter(mPagerAdapter);
        } else {
            mPagerAdapter.notifyDataSetChanged();
        }
        int initPosition = getInitPosition(0);
        // A start position beyond the pager's pages, possible with a subclass's getInitPosition or
        // adapter, falls back to page 0.
        if (initPosition >= mPagerAdapter.getCount()) {
            initPosition = 0;
        }
        // No smooth scroll, so the pager jumps to the middle of the loop instead of animating
        // across hundreds of pages.
        mViewPager.setCurrentItem(initPosition, false);
        mIndicator.setViewPager(mPagerWrapper);
        // One banner or none hides the dots whatever visibility the caller asked for.
        mIndicator.setVisibility(mBanners.size() > 1 ? mIndicatorVisibility : GONE);
        notifyShow(mViewPager.getCurrentItem());
        if (mUseAutoStart) {
            startAutoPlay();
        }
    }

    public void setUseAutoStart(boolean useAutoStart) {
        mUseAutoStart = useAutoStart;
    }

    /** Auto play runs only with more than one banner. */
    public void startAutoPlay() {
        mAutoPlayWanted = true;
        // The wish stays set even when one banner or none stops the controller; onAttachedToWindow
        // checks the count again.
        if (mBanners.size() > 1) {
            mController.start();
        } else {
            mController.stop();
        }
    }

    public void pauseAutoPlay() {
        // The wish is cleared too, so neither a resting pager nor reattaching restarts play.
        mAutoPlayWanted = false;
        mController.stop();
    }

    /** While true, auto play keeps the current page. */
    public void setPauseAutoScroll(boolean pause) {
        // Unlike pauseAutoPlay, ticks keep coming and the wish stays, so turning this off resumes
        // paging on the next tick.
        mController.setPaused(pause);
    }

    public void setRadius(int radius) {
        mRadius = radius;
        // Shown pages are rebound so the new radius applies to them; later pages read it in
        // bindImage.
        mPagerAdapter.notifyDataSetChanged();
    }

    /** Width to height; 0 keeps the height the layout gives. */
    public void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
        // The ratio takes effect in onMeasure, on the next layout pass.
        requestLayout();
    }

    /** Space on both sides of the pages, leaving the neighbouring pages in view. */
    public void setPaddingHorizontal(int padding) {
        // Top and bottom padding are kept as they are.
        mViewPager.setPadding(padding, mViewPager.getPaddingTop(), padding, mViewPager.getPaddingBottom());
    }

    public void setIndicatorMarginBottomOrigin(int margin) {
        // The current params are changed in place when they are frame layout params, and set again
        // so the change is laid out.
        LayoutParams params = indicatorParams();
        params.bottomMargin = margin;
        mIndicator.setLayoutParams(params);
    }

    public void setIndicatorMarginEnd(int margin) {
        LayoutParams params = indicatorParams();
        params.setMarginEnd(margin);
        mIndicator.setLayoutParams(params);
    }

    /** Puts the dots at the bottom end instead of the bottom centre. */
    public void setIndicatorAlignBottomEnd(boolean alignBottomEnd) {
        mIndicatorAlignBottomEnd = alignBottomEnd;
        LayoutParams params = indicatorParams();
        // Also stored in mIndicatorAlignBottomEnd so params that indicatorParams builds later keep
        // this side.
        params.gravity = Gravity.BOTTOM | (alignBottomEnd ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        mIndicator.setLayoutParams(params);
    }

    /** The dots' visibility while there is more than one banner. */
    public void setIndicatorVisibility(int visibility) {
        mIndicatorVisibility = visibility;
        mIndicator.setVisibility(mBanners.size() > 1 ? visibility : GONE);
    }

    private LayoutParams indicatorParams() {
        ViewGroup.LayoutParams params = mIndicator.getLayoutParams();
        if (params instanceof LayoutParams) {
            return (LayoutParams) params;
        }
        // Built afresh when the dots lack frame layout params, with gravity from the alignment
        // flag and no margins carried over.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | (mIndicatorAlignBottomEnd ? Gravity.END : Gravity.CENTER_HORIZONTAL));
    }

    private void bindImage(KwaiImageView image, String url) {
        // Rounding is set or cleared on each bind, so after setRadius every rebound page matches.
        if (mRadius > 0) {
            image.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(mRadius));
        } else {
            image.getHierarchy().setRoundingParams(null);
        }
        if (mImageControllerBuilder != null) {
            AbstractDraweeControllerBuilder builder = mImageControllerBuilder.invoke(url);
            // Passing the old controller lets Fresco reuse it for the new image.
            image.setController(builder.setOldController(image.getController()).build());
        } else if (mImageRequestCreator != null) {
            image.setImageRequest(mImageRequestCreator.invoke(url));
        } else {
            image.setImageURI(Uri.parse(url));
        }
    }

    private void notifyShow(int position) {
        int count = getMBannerCount();
        // No listener or no banners reports nothing, which also keeps the modulo off zero.
        if (mListener != null && count > 0) {
            int realPos = position % count;
            mListener.onBannerShow(mBanners.get(realPos), realPos);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAspectRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: 1080 wide at ratio 2 gives an exact height of 540; the width spec passes on
            // unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(width / mAspectRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The controller was stopped on detach; it restarts only if play is still wanted and there
        // is more than one banner.
        if (mAutoPlayWanted && mBanners.size() > 1) {
            mController.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping removes the tick from the main-thread handler, so the pager is not scrolled
        // while off the window.
        mController.stop();
        super.onDetachedFromWindow();
    }
}
