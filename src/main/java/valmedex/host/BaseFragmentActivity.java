/*
 * Hosts a single fragment that subclasses supply through createFragment. onCreate builds the
 * fragment and places it in the fragment container. Back presses go to that fragment first and
 * reach the default handling only when it declines.
 */
package valmedex.host;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexBaseActivity;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragmentActivity extends ValmeDexBaseActivity {
    public ValmeDexBaseFragment fragment;

    @NotNull
    public abstract ValmeDexBaseFragment createFragment();

    @Override // com.velbeno.gifshow.valmedex.base.activity.ValmeDexBaseActivity
    public int getLayoutId() {
        return 2131558434;
    }

    @Override
    public void onBackPressed() {
        if (!PatchProxy.applyVoid(this, BaseFragmentActivity.class, "4")) {
            ValmeDexBaseFragment valmeDexBaseFragment = this.fragment;
            // A null fragment, meaning onCreate has not created it yet, throws an
            // uninitialized-property exception, so the null assignment after it is never used.
            if (valmeDexBaseFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCurrentFragment");
                valmeDexBaseFragment = null;
            }
            if (!valmeDexBaseFragment.handleBackEvent()) {
                super.onBackPressed();
            }
        }
    }

    @Override // com.velbeno.gifshow.valmedex.base.activity.ValmeDexBaseActivity
    public void onCreate(@Nullable Bundle bundle) {
        if (!PatchProxy.applyVoidOneRefs(bundle, this, BaseFragmentActivity.class, "1")) {
            // super.onCreate runs first, and the fragment is created only if the second PatchProxy
            // check also returns false.
            super.onCreate(bundle);
            if (!PatchProxy.applyVoid(this, BaseFragmentActivity.class, "2")) {
                this.fragment = createFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                ValmeDexBaseFragment valmeDexBaseFragment = this.fragment;
                if (valmeDexBaseFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCurrentFragment");
                    valmeDexBaseFragment = null;
                }
                transaction.replace(R.id.fragment_container, valmeDexBaseFragment);
                // commitAllowingStateLoss does not throw if the activity state has already been
                // saved, but the replacement may then be lost on restore.
                transaction.commitAllowingStateLoss();
            }
        }
    }
}
