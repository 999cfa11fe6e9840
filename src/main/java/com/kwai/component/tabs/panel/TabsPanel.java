package com.kwai.component.tabs.panel;

import android.animation.AnimatorListenerAdapter;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import backpress.BackPressable;

import com.kwai.component.tabs.panel.widget.TabsPanelSafeViewPager;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.ArrayList;
import java.util.List;

import comment.panel.PanelHeightRunnable;
import comment.panel.PanelHideRunnable;
import comment.panel.PanelListener;
import comment.panel.PanelRequest;
import comment.panel.PanelShowAnimRunnable;
import comment.panel.PanelShowAnimatorListener;
import comment.panel.PanelShowTask;

/**
 * A panel of tabs that slides up over a page: it puts its host fragment into a container of the
 * page, shows and hides it (sliding in from the bottom when animated), and tells its callback,
 * its listener and its panel listeners what happens.
 */
public abstract class TabsPanel implements PanelHolder {

    /** Told when the panel shows or hides and when it expands. */
    public interface PanelCallback {
        void onExpandChanged(boolean expanded);

        void onVisibilityChanged(boolean visible);
    }

    /** Told when the panel has been shown. */
    public interface PanelListener {
        void onPanelShow(boolean shown);
    }

    /** Told when the panel asks to close, with the reason code. */
    public interface OnPanelCloseListener extends PanelEvents.Listener {
    }

    public PanelCallback callback;
    public PanelListener panelListener;
    public List<comment.panel.PanelListener> panelListeners = new ArrayList<>();
    public TabsPanelHostFragment hostFragment;
    public FragmentManager fragmentManager;
    public PanelRequest request;
    public boolean showing;
    public boolean active = true;
    public boolean nestedScrolled;
    // the panel's last state (see updateState) and its offset from the fully shown position
    public int panelState;
    public int panelOffset;
    // the height the panel view has grown to (see stepHeight)
    public int currentHeight;
    /** The back key closes the shown panel before it reaches the page. */
    public final BackPressable backPressable = () -> {
        if (!showing) {
            return false;
        }
        dismiss(true);
        return true;
    };

    public abstract TabsPanelHostFragment createHost();

    public void setPanelCallback(PanelCallback callback) {
        this.callback = callback;
    }

    public void setPanelListeners(List<comment.panel.PanelListener> listeners) {
        this.panelListeners = listeners != null ? listeners : new ArrayList<>();
    }

    public boolean isAttached() {
        return hostFragment != null && hostFragment.isAdded();
    }

    /** Puts a new host fragment into the container; false when the transaction fails. */
    public boolean attach(FragmentManager fragmentManager, int containerId) {
        try {
            TabsPanelHostFragment host = createHost();
            // the host's close button (and any other close request) dismisses the panel
            host.panelEventListener = code -> dismiss(true);
            fragmentManager.beginTransaction().replace(containerId, host).commitNowAllowingStateLoss();
            this.fragmentManager = fragmentManager;
            this.hostFragment = host;
            if (host.getActivity() instanceof GifshowActivity) {
                ((GifshowActivity) host.getActivity()).addBackPressable(backPressable);
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public void release() {
        if (hostFragment != null && hostFragment.getActivity() instanceof GifshowActivity) {
            ((GifshowActivity) hostFragment.getActivity()).removeBackPressable(backPressable);
        }
        if (hostFragment != null && fragmentManager != null && !fragmentManager.isDestroyed()) {
            fragmentManager.beginTransaction().remove(hostFragment).commitAllowingStateLoss();
        }
        hostFragment = null;
        fragmentManager = null;
        showing = false;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    public void show(boolean animate, PanelRequest request) {
        this.request = request;
        View view = panelView();
        if (view == null) {
            return;
        }
        showing = true;
        view.setVisibility(View.VISIBLE);
        for (comment.panel.PanelListener listener : panelListeners) {
            listener.onShow();
        }
        if (animate && view.getHeight() > 0) {
            ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), 0);
            animator.addUpdateListener(new PanelShowAnimatorListener(this));
            Runnable shown = new PanelShowAnimRunnable(this);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    shown.run();
                }
            });
            animator.start();
        } else {
            setPanelOffset(0);
            new PanelShowAnimRunnable(this).run();
        }
        new PanelShowTask(this).run();
    }

    @Override
    public void dismiss(boolean animate) {
        View view = panelView();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        notifyClosed(true);
    }

    /** The panel is closed (by itself or from outside): listeners and callback hear it. */
    public void notifyClosed(boolean closed) {
        if (!showing) {
            return;
        }
        showing = false;
        for (comment.panel.PanelListener listener : panelListeners) {
            listener.onHide();
        }
        if (closed) {
            new PanelHideRunnable(this).run();
        }
    }

    /** An inactive panel cannot be swiped between its tabs. */
    public void setActive(boolean active) {
        this.active = active;
        if (hostFragment != null && hostFragment.viewPager instanceof TabsPanelSafeViewPager) {
            ((TabsPanelSafeViewPager) hostFragment.viewPager).setScrollable(active);
        }
    }

    public void setPanelOffset(int offset) {
        this.panelOffset = offset;
        View view = panelView();
        if (view != null) {
            view.setTranslationY(offset);
        }
    }

    /** Records the panel's state and tells the panel listeners; -1 means its size changed. */
    public void updateState(int state) {
        this.panelState = state;
        for (comment.panel.PanelListener listener : panelListeners) {
            listener.onPanelUpdated(state == -1, request);
        }
    }

    /** Tells the panel listeners where the panel is now. */
    public void dispatchPanelState(int state) {
        View view = panelView();
        int position = hostFragment != null && hostFragment.viewPager != null ? hostFragment.viewPager.getCurrentItem() : 0;
        float height = view != null ? view.getHeight() : 0;
        for (comment.panel.PanelListener listener : panelListeners) {
            listener.onScrolled(position, panelOffset, state, height, currentHeight);
        }
    }

    /** Grows view towards height one step per frame (PanelHeightRunnable). */
    public void stepHeight(View view, FrameLayout.LayoutParams params, int height) {
        if (currentHeight < height) {
            view.post(new PanelHeightRunnable(this, params, height, view));
        }
    }

    private View panelView() {
        return hostFragment != null ? hostFragment.getView() : null;
    }
}
