/*
 * Routes bottom-bar page selections to the home screen's fragments and views. It is registered in
 * ValmeDexHomeMainPage.onPageCreated on the selected-page LiveData. Each selection closes the
 * drawer. HOME, EXPLORE, ASSETS and MY then set gesture detection on the gesture layout, show or
 * hide the drawer setting button, and swap the visible fragment through the page's switchFragment
 * in one transaction that this observer commits. CREATE shows no fragment; it only makes the view
 * model's entrance model visible.
 */
package com.velbeno.gifshow.valmedex.main;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.feed.item.view.SeekbarGestureLayout;
import com.velbeno.gifshow.valmedex.main.ValmeDexHomeBottomBar.HomePageType;

import feature.RaldeLio;
import app.valmedex.event.DrawerSettingEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BottomBarPageTypeObserver<T> implements Observer {
    /**
     * The page owns the fragments, views and drawer this observer changes; viewModel supplies the
     * progress bar and the entrance model.
     */
    public final ValmeDexHomeMainPage page;
    public final ValmeDexMainHomeViewModel viewModel;

    public BottomBarPageTypeObserver(ValmeDexHomeMainPage valmeDexHomeMainPage, ValmeDexMainHomeViewModel valmeDexMainHomeViewModel) {
        this.page = valmeDexHomeMainPage;
        this.viewModel = valmeDexMainHomeViewModel;
    }

    @Override
    public void onChanged(Object obj) {
        // The value is cast without a check, so anything other than a HomePageType posted to the
        // selected page throws ClassCastException here.
        HomePageType data = (HomePageType) obj;
        if (PatchProxy.applyVoidOneRefs(data, this, BottomBarPageTypeObserver.class, "1")) {
            return;
        }
        // One transaction is opened for every type, before the branch is known; the CREATE branch
        // never commits it, so for that type it is simply dropped.
        FragmentTransaction beginTransaction = this.page.activity.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction(...)");
        this.page.closeDrawerIfOpen();
        int value = data.getValue();
        // HOME turns gesture detection off and lets the last header state decide the button: it is
        // hidden only when a DrawerSettingEvent is stored with visibility GONE, and shown when
        // none has arrived yet.
        if (value == HomePageType.HOME.getValue()) {
            SeekbarGestureLayout seekbarGestureLayout = this.page.gestureLayout;
            if (seekbarGestureLayout != null) {
                seekbarGestureLayout.setEnableGestureDetect(false);
            }
            DrawerSettingEvent bottomBarState = this.page.bottomBarState;
            if (bottomBarState != null && bottomBarState.getVisibility() == View.GONE) {
                View view = this.page.mBtnDrawerSetting;
                if (view == null) {
                    // This throws when the button was never bound, so the null assignment below it
                    // is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mBtnDrawerSetting");
                    view = null;
                }
                view.setVisibility(View.GONE);
            } else {
                View view2 = this.page.mBtnDrawerSetting;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBtnDrawerSetting");
                    view2 = null;
                }
                view2.setVisibility(View.VISIBLE);
            }
            // Custom animations only affect operations added after them, so they must be set
            // before switchFragment adds its hide and show; they are used only when RaldeLio is
            // enabled and the page being left is explore.
            if (RaldeLio.instance.isEnabled() && Intrinsics.areEqual(this.page.currentFragment, this.page.exploreFragment)) {
                beginTransaction.setCustomAnimations(2130772089, 2130772102);
            }
            ValmeDexHomeMainPage valmeDexHomeMainPage = this.page;
            valmeDexHomeMainPage.switchFragment(valmeDexHomeMainPage.homeTabFragment, beginTransaction);
            // Committing this way lets the switch go through even after the activity has saved its
            // state, at the cost of that change not being kept if the state is restored.
            beginTransaction.commitAllowingStateLoss();
            this.viewModel.getProgressBar().setVisible(false);
        } else if (value == HomePageType.EXPLORE.getValue()) {
            SeekbarGestureLayout seekbarGestureLayout2 = this.page.gestureLayout;
            if (seekbarGestureLayout2 != null) {
                seekbarGestureLayout2.setEnableGestureDetect(true);
            }
            View view3 = this.page.mBtnDrawerSetting;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnDrawerSetting");
                view3 = null;
            }
            view3.setVisibility(View.GONE);
            ValmeDexHomeMainPage valmeDexHomeMainPage2 = this.page;
            valmeDexHomeMainPage2.switchFragment(valmeDexHomeMainPage2.exploreFragment, beginTransaction);
            beginTransaction.commitAllowingStateLoss();
        } else if (value == HomePageType.CREATE.getValue()) {
            // No fragment is switched for CREATE, so the current page, the button and the progress
            // bar keep their state.
            this.viewModel.getComponentModel().setVisible(true);
        } else if (value == HomePageType.ASSETS.getValue()) {
            SeekbarGestureLayout seekbarGestureLayout3 = this.page.gestureLayout;
            if (seekbarGestureLayout3 != null) {
                seekbarGestureLayout3.setEnableGestureDetect(false);
            }
            View view4 = this.page.mBtnDrawerSetting;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnDrawerSetting");
                view4 = null;
            }
            view4.setVisibility(View.GONE);
            ValmeDexHomeMainPage valmeDexHomeMainPage3 = this.page;
            valmeDexHomeMainPage3.switchFragment(valmeDexHomeMainPage3.assetsTabFragment, beginTransaction);
            beginTransaction.commitAllowingStateLoss();
            this.viewModel.getProgressBar().setVisible(false);
        } else if (value == HomePageType.MY.getValue()) {
            SeekbarGestureLayout seekbarGestureLayout4 = this.page.gestureLayout;
            if (seekbarGestureLayout4 != null) {
                seekbarGestureLayout4.setEnableGestureDetect(false);
            }
            View view5 = this.page.mBtnDrawerSetting;
            if (view5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnDrawerSetting");
                view5 = null;
            }
            view5.setVisibility(View.VISIBLE);
            ValmeDexHomeMainPage valmeDexHomeMainPage4 = this.page;
            valmeDexHomeMainPage4.switchFragment(valmeDexHomeMainPage4.myFragment, beginTransaction);
            beginTransaction.commitAllowingStateLoss();
            this.viewModel.getProgressBar().setVisible(false);
        }
    }
}
