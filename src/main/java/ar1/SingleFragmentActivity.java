package ar1;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.kwai.kling.R;
import com.velbeno.gifshow.activity.GifshowActivity;

import permission.PermissionCallback;

/**
 * A screen that shows one fragment, made by createFragment, in the container getContainerId of
 * the layout getLayoutResId.
 */
public abstract class SingleFragmentActivity extends GifshowActivity {

    /** Turns the screen's swipe-back on or off. */
    public interface SwipeBackController {
        void setEnabled(boolean enabled);
    }

    /** The key the page is logged under. */
    public String pageKey = getClass().getSimpleName();
    private PermissionCallback permissionCallback;
    private final SwipeBackController swipeBackController = this::setSwipeBackEnabled;

    /** The fragment shown by this screen; null shows none. */
    public abstract Fragment createFragment();

    public int getLayoutResId() {
        return R.layout.fragment_host_activity;
    }

    public int getContainerId() {
        return R.id.fragment_container;
    }

    /** Whether a fragment the system restored in the container is kept instead of a new one. */
    public boolean shouldRestoreFragment() {
        return true;
    }

    @Nullable
    public Fragment getContentFragment() {
        return getSupportFragmentManager().findFragmentById(getContainerId());
    }

    /** Puts the fragment of createFragment in the container. */
    public void setupFragment() {
        if (shouldRestoreFragment() && getContentFragment() != null) {
            return;
        }
        Fragment fragment = createFragment();
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(getContainerId(), fragment).commitAllowingStateLoss();
        }
    }

    /** Leaves the screen. */
    public void close() {
        finish();
    }

    /** Applies the window's immersive state; screens that change it override this. */
    public void refreshWindowState(boolean immersive) {
    }

    public String getPageKey() {
        return pageKey;
    }

    public SwipeBackController getSwipeBackController() {
        return swipeBackController;
    }

    /** Asks for permissions; the listener gets the result. */
    public void requestPermissionsWithListener(String[] permissions, int requestCode, PermissionCallback listener) {
        permissionCallback = listener;
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallback callback = permissionCallback;
        if (callback != null && callback.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionCallback = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setupFragment();
    }
}
