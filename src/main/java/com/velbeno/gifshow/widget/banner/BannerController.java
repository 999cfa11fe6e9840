package com.velbeno.gifshow.widget.banner;

import android.os.Handler;
import android.os.Looper;

import bannerpager.BannerViewPager;

/**
 * Auto play of a banner: moves its pager on by one page at a fixed interval while playing and not
 * paused.
 */
public final class BannerController {

    /**
     * Told when a banner is clicked and when a banner comes into view.
     */
    public interface Listener {
        void onBannerClick(BannerView.Banner model, int position);

        void onBannerShow(BannerView.Banner model, int position);
    }

    static final long AUTO_PLAY_INTERVAL_MS = 3000L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final BannerViewPager mViewPager;

    private boolean mPlaying;

    private boolean mPaused;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mPlaying) {
                return;
            }
            if (!mPaused) {
                mViewPager.scrollToNext();
            }
            mHandler.postDelayed(this, AUTO_PLAY_INTERVAL_MS);
        }
    };

    BannerController(BannerViewPager viewPager) {
        mViewPager = viewPager;
    }

    void start() {
        mHandler.removeCallbacks(mTick);
        mPlaying = true;
        mHandler.postDelayed(mTick, AUTO_PLAY_INTERVAL_MS);
    }

    void stop() {
        mPlaying = false;
        mHandler.removeCallbacks(mTick);
    }

    boolean isPlaying() {
        return mPlaying;
    }

    /**
     * While paused the ticks go on but the page stays.
     */
    void setPaused(boolean paused) {
        mPaused = paused;
    }
}
