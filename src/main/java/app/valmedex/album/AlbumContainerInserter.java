/*
 * Callback for an AlbumPickerPage that adds the page's custom album fragment into the
 * R.id.cl_album_container view and commits immediately. A PatchProxy result replaces this whole
 * body, and then no transaction happens. Otherwise, each link from activity to fragment manager to
 * transaction is null-checked. A null at any step skips the insert, while Unit is still returned
 * and method exit is still reported.
 */
package app.valmedex.album;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.picker.album.AlbumPickerPage;
import com.velbeno.gifshow.valmedex.picker.album.custom.ValmeDexCustomAlbumFragment;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumContainerInserter implements kotlin.jvm.functions.Function0 {
    public final AlbumPickerPage this$0;

    public AlbumContainerInserter(AlbumPickerPage albumPickerPage) {
        this.this$0 = albumPickerPage;
    }

    @Override
    public final Object invoke() {
        AlbumPickerPage albumPickerPage = this.this$0;
        ValmeDexCustomAlbumFragment valmeDexCustomAlbumFragment = null;
        Object proxyResult = PatchProxy.applyOneRefsWithListener(albumPickerPage, null, AlbumPickerPage.class, "4");
        Unit unit;
        if (proxyResult != PatchProxyResult.class) {
            unit = (Unit) proxyResult;
        } else {
            FragmentActivity activity = albumPickerPage.activity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                    if (beginTransaction != null) {
                        ValmeDexCustomAlbumFragment albumFragment = albumPickerPage.albumFragment;
                        // An unset albumFragment throws UninitializedPropertyAccessException
                        // naming mAlbumFragment before anything is added.
                        if (albumFragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAlbumFragment");
                        } else {
                            valmeDexCustomAlbumFragment = albumFragment;
                        }
                        beginTransaction.add(R.id.cl_album_container, valmeDexCustomAlbumFragment);
                        // commitNowAllowingStateLoss applies the add synchronously, so the
                        // fragment is attached when invoke returns, and it does not throw if the
                        // activity state was already saved.
                        beginTransaction.commitNowAllowingStateLoss();
                    }
                }
            }
            unit = Unit.INSTANCE;
            // Exit is reported with key "4" only on the default path, matching the
            // applyOneRefsWithListener call above.
            PatchProxy.onMethodExit(AlbumPickerPage.class, "4");
        }
        return unit;
    }
}
