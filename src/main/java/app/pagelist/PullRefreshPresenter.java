/*
 * Drives a RefreshLayout from a RefreshSource. A user pull is checked for network, then handed to
 * an optional RefreshDelegate or to the source directly, and the spinner stops if the refresh does
 * not begin. The source's refresh callbacks start and stop the spinner, with an optional
 * RefreshGate deciding whether a started refresh shows it. The callback is added on bind and
 * removed on unbind and destroy.
 */
package app.pagelist;

import util.SpeechSpeedPanel;

import android.annotation.SuppressLint;

import app.toast2.ToastUtil;

import app.context.AppContextHolder;

import com.kwai.library.widget.refresh.RefreshLayout;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import page.BaseAdapter2;

import refresh.RefreshSource;
import refresh.RefreshStateListener;

import toastlog.ToastLog;

public class PullRefreshPresenter extends PresenterV2 {
    public final RefreshSource pageState;
    public final boolean enabled;
    /**
     * Lets a refresh started while the adapter list is empty still show the spinner when no gate
     * is set.
     */
    public final boolean initialRefresh;
    public BaseAdapter2<?> adapter;

    /**
     * Neither the delegate nor the gate is assigned in this class, so they take effect only when
     * set from outside.
     */
    public RefreshDelegate handler;
    public RefreshGate gate;
    public RefreshLayout refreshLayout;

    public class RefreshListener implements RefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // With no network the pull ends at once: a toast is shown, a NoNetwork report is sent
            // when a reporter exists, and the spinner is stopped.
            if (!SpeechSpeedPanel.isNetworkConnected(AppContextHolder.get().getContext())) {
                ToastLog toastLog = new ToastLog("RefreshLayoutViewP");
                String text = AppContextHolder.get().getContext().getString(2131839058);
                ToastUtil.show(2131887154, text);
                ToastLog.Reporter reporter = ToastLog.reporter;
                if (reporter != null) {
                    reporter.report(toastLog.tag, text.toString(), "NoNetwork", null);
                }
                refreshLayout.setRefreshing(false);
                return;
            }

            boolean refreshAllowed;
            if (handler != null) {
                refreshAllowed = handler.tryRefresh(pageState);
            } else {
                // Without a delegate the source itself is asked to start; false means the refresh
                // did not begin, so the spinner is reset.
                refreshAllowed = pageState.startRefresh(true);
            }

            if (!refreshAllowed) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    public final RefreshStateListener pageStateCallback = new RefreshStateListener() {
        @Override
        public void onRefreshFinished() {
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onRefreshStarted() {
            // When a gate is set, it alone decides whether the spinner shows; otherwise a
            // non-empty adapter always shows it, and an empty one shows it only when
            // initialRefresh is true.
            if (gate != null) {
                if (gate.isRefreshReady()) {
                    refreshLayout.setRefreshing(true);
                }
            } else if (!adapter.isEmptyList()) {
                refreshLayout.setRefreshing(true);
            } else if (initialRefresh) {
                refreshLayout.setRefreshing(true);
            }
        }

        @Override
        public void onRefreshFailed(Throwable error) {
            refreshLayout.setRefreshing(false);
        }
    };

    public PullRefreshPresenter(RefreshSource pageState, boolean enabled, boolean initialRefresh) {
        this.pageState = pageState;
        this.enabled = enabled;
        this.initialRefresh = initialRefresh;
    }

    @Override
    public void onDestroy() {
        pageState.removeRefreshListener(pageStateCallback);
    }

    @Override
    public void onUnbind() {
        refreshLayout.setOnRefreshListener(null);
        pageState.removeRefreshListener(pageStateCallback);
    }

    @Override
    public void doInject() {
        this.refreshLayout = (RefreshLayout) inject(RefreshLayout.class);
        this.adapter = (BaseAdapter2) injectByName("ADAPTER");
    }

    @Override
    @SuppressLint("RxJavaEmptyErrorConsumer")
    public void onBind() {
        // The enabled flag fixed at construction decides whether the user can pull at all.
        refreshLayout.setEnabled(enabled);
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setOnRefreshListener(new RefreshListener());
        // Registered after the layout listener is installed; onUnbind undoes both.
        pageState.addRefreshListener(pageStateCallback);
    }

    public interface RefreshGate {
        boolean isRefreshReady();
    }

    public interface RefreshDelegate {
        boolean tryRefresh(RefreshSource pageState);
    }
}
