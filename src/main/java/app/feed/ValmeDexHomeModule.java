/*
 * Implements HomeModule for ValmeDexHomeActivity. The activity-facing methods delegate to that
 * class: its static current activity, its intent factory, its main presenter's fragment, and
 * instanceof checks. getHomeFragment and createIntent first ask PatchProxy for a replacement
 * result and take the built-in path only when the proxy returns PatchProxyResult.class. Two
 * methods go to services: isFeatureXEnabled queries AppLaunchTracker, and registerShareListener
 * registers the event with ShareManager.
 */
package app.feed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeModule;

import com.kwai.framework.init.InitModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.HomeInitModule;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.locator2.ServiceLocator2;

import app.app_module.BaseModule;

import app.sheet.ShareManager;

import app.sheet.ShareEvent;

import app.viewholder.ViewHolderFactory;

import app.function.ValueProvider;

import service.ServiceLocator;

/**
 * Home module for ValmeDexHomeActivity. Most hooks are no-ops or return null, false or zero, so
 * callers must tolerate those values.
 */
public class ValmeDexHomeModule implements HomeModule {
    @Override
    public Class<? extends Activity> getActivityClass() {
        return ValmeDexHomeActivity.class;
    }

    @Override
    public GifshowActivity getCurrentActivity() {
        // Returns whatever ValmeDexHomeActivity tracks as current, which can be null;
        // getHomeFragment checks for that.
        return ValmeDexHomeActivity.getCurrentActivity();
    }

    @Override
    public InitModule getInitModule() {
        // A new HomeInitModule is built on every call; nothing is cached.
        return new HomeInitModule();
    }

    @Override
    @NonNull
    public PresenterV2 createPresenter() {
        // Returns a fresh, empty PresenterV2 on each call.
        return new PresenterV2();
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // The empty onDraw adds no drawing and, with the default offsets, no spacing; a new
        // decoration is created on each call.
        return new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            }
        };
    }

    @Override
    public void runAfterInit(@NonNull Runnable runnable) {
    }

    @Override
    public <T extends BaseModule> T findModule(Activity activity, Class<T> moduleCls) {
        return null;
    }

    @Override
    public <T extends BaseModule> T getOrCreateModule(Activity activity, String tag, ValueProvider<T> initializer) {
        return null;
    }

    @Override
    public void postToMain(@NonNull Runnable runnable) {

    }

    @Override
    public void bindPresenter(PresenterV2 presenter) {

    }

    @Override
    public <T extends BaseModule> void bindModule(Activity activity, Class<T> moduleCls, T module) {

    }

    @Override
    public boolean isHomeVisible() {
        return false;
    }

    @Override
    public void setSource(String source) {
    }

    @Override
    public void setDeepLinkSource(String source) {
    }

    @Override
    public Pair<Integer, Integer> getScrollOffset(RecyclerView rv) {
        return null;
    }

    @Override
    public ViewHolderFactory<?, ?> getViewHolderFactory(int pageType) {
        return null;
    }

    @Override
    public boolean isHome(Context ctx) {
        // False for null and for any context that is not a ValmeDexHomeActivity, including a
        // ContextWrapper around one.
        return ctx instanceof ValmeDexHomeActivity;
    }

    @Override
    public boolean isEnabledS2() {
        return false;
    }

    @Override
    public boolean isEnabledA4() {
        return false;
    }

    @Override
    public boolean isEnabledFlagQ() {
        return false;
    }

    @Override
    public boolean isEnabledFlagS() {
        return false;
    }

    @Override
    public boolean isEnabledB5() {
        return false;
    }

    @Override
    public boolean isFeatureXEnabled() {
        // Looks up AppLaunchTracker from ServiceLocator and asks about one named feature; the
        // lookup runs on every call.
        return ((AppLaunchTracker) ServiceLocator.get(-1343064608)).isFeatureEnabled("feat_LONSPLO");
    }

    @Override
    public boolean isEnabledFlagQ3() {
        return false;
    }

    @Override
    public boolean isEnabledX2() {
        return false;
    }

    @Override
    public int getTabCountD1() {
        return 0;
    }

    @Override
    public InitModule getExtraInitModule() {
        return null;
    }

    @Override
    public Fragment getHomeFragment() {
        // A null current activity returns null before the proxy is consulted.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return null;
        } else {
            // PatchProxy.apply returns PatchProxyResult.class when it has no replacement; any
            // other value is used as the fragment.
            Object result = PatchProxy.apply(activity, ValmeDexHomeActivity.class, "12");
            if (result != PatchProxyResult.class) {
                return (BaseFragment) result;
            } else {
                // Assumes the current activity is a ValmeDexHomeActivity.
                ValmeDexHomeActivity home = (ValmeDexHomeActivity) activity;
                // Reads the fragment field from the activity's main presenter.
                return home.getMainPresenter().fragment;
            }
        }
    }

    @Override
    public boolean isFragmentVisible(Fragment fragment) {
        return false;
    }

    @Override
    public PresenterV2 createFragmentPresenter(BaseFragment fragment) {
        // Ignores the fragment and returns a new, empty PresenterV2.
        return new PresenterV2();
    }

    @Override
    public void setTabFlag(boolean isNewSaka, String source) {
    }

    @Override
    public int getTabCountU0() {
        return 0;
    }

    @Override
    public int getTabCountU3() {
        return 0;
    }

    @Override
    public boolean isBackgroundSupported() {
        // Fixed at true, while most of the other boolean hooks here are fixed at false.
        return true;
    }

    @Override
    public void registerShareListener(ShareEvent e) {
        ((ShareManager) ServiceLocator2.get(810507122)).register(e);
    }

    @Override
    @SuppressLint("MethodCyclomaticComplexity")
    public boolean isFeatureDisabled(String factor) {
        return false;
    }

    @Override
    public Intent createIntent(Context ctx) {
        // Same proxy pattern: a result other than the sentinel is cast to Intent; otherwise the
        // activity's Companion builds the intent for ctx.
        Object result = PatchProxy.applyOneRefs(ctx, null, ValmeDexHomeActivity.class, "18");
        return result != PatchProxyResult.class ? (Intent) result : ValmeDexHomeActivity.Companion.createIntent(ctx);
    }

    @Override
    public Uri resolveUri(@NonNull Context activity, Uri uri, Intent intent) {
        return null;
    }
}
