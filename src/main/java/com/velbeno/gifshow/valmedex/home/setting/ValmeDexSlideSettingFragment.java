/*
 * Shows the slide-out settings page: a page object typed to one view model builds three components
 * (user info, member card, setting list) into layout stubs and feeds each its part of that model.
 * onCreateView must run init before bindData and rootView, and passes the fragment's
 * ViewModelStore to init. Once the page is created, both a resume observer on the view lifecycle
 * and the drawer-open hook end in refreshData. The logout button is wired later, in the lazy
 * view-created callback.
 */
package com.velbeno.gifshow.valmedex.home.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import app.bramevio.LoginHelper;

import ui.UiUtils;

import valmedex.page.DrawerRefreshable;

@SourceDebugExtension({"SMAP\nValmeDexSlideSettingFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexSlideSettingFragment.kt\ncom/velbeno/gifshow/valmedex/home/setting/ValmeDexSlideSettingFragment\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,88:1\n1#2:89\n*E\n"})
public final class ValmeDexSlideSettingFragment extends LazyInitSupportedFragment implements DrawerRefreshable {

  public static final Companion Companion = new Companion(null);
  // Created with the fragment, so mPage exists before onCreateView runs; the class literal names
  // the view model type that buildPage and onPageCreated receive.
  public FenmeRexPage mPage = new FenmeRexPage<ValmeDexSlideSettingViewModel>(
      this,
      ValmeDexSlideSettingViewModel.class) {
    @Override
    public void buildPage(ValmeDexSlideSettingViewModel viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      // Each component gets its part of the model and the stub id it is placed into; the setting
      // list model comes from a method call rather than a field.
      addComponent(new UserInfoComponent(viewModel.userInfo), R.id.valmedex_stub_user_info);
      addComponent(new MemberCardComponent(viewModel.memberCard), R.id.valmedex_stub_user_member_card);
      addComponent(new ValmeDexSettingListComponent(viewModel.settingListModel()), R.id.valmedex_stub_setting_list_container);
    }

    @Override
    public void onPageCreated(ValmeDexSlideSettingViewModel viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      // The observer is tied to the fragment's view lifecycle, so data reloads on every resume and not
      // only when the page is first built.
      ValmeDexSlideSettingFragment.this.getViewLifecycleOwner().getLifecycle()
          .addObserver(new SlideSettingResumeObserver(viewModel));
      // The scan button is made visible only here, after the page is created, and its listener
      // gets both the page and the fragment.
      View view = this.bindView(R.id.iv_scan);
      ValmeDexSlideSettingFragment valmeDexSlideSettingFragment = ValmeDexSlideSettingFragment.this;
      view.setVisibility(View.VISIBLE);
      view.setOnClickListener(new ScanClickListener(this, valmeDexSlideSettingFragment));
    }

    @Override
    public int layoutId() {
      return 2131558788;
    }
  };

  // Forces a reload outside the resume cycle. The cast relies on mPage being created with
  // ValmeDexSlideSettingViewModel.
  public final void refreshViewModel() {
    ((ValmeDexSlideSettingViewModel) mPage.model()).refreshData();
  }

  // The home drawer's listener asks for this each time the drawer opens.
  @Override
  public void refreshOnDrawerOpen() {
    refreshViewModel();
  }

  @Override
  public void onViewCreatedLazy(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreatedLazy(view, savedInstanceState);
    Context context = getContext();
    // getContext() is null when the fragment is not attached, and the layout adjustment is then
    // skipped.
    if (context != null) {
      UiUtils.adjust(context, view);
    }
    view.findViewById(R.id.valmedex_setting_btn_logout)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            FragmentActivity activity = getActivity();
            // Throws if the fragment has no activity at click time, so neither logout nor the
            // report runs.
            Intrinsics.checkNotNull(activity);
            LoginHelper.INSTANCE.logout(activity, true);
            // The click report is sent after logout is called, with the function name taken from
            // the SIGN_OUT report type.
            mPage.doElementClickReport("MENU_FUNCTION_CLICK", MapsKt
                .mapOf(TuplesKt.to("function",
                    ValmeDexSettingListComponent.ReportType.SIGN_OUT.getFunctionName())));
          }
        });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    mPage.init(inflater, container, getViewModelStore());
    mPage.bindData();
    return mPage.rootView();
  }


  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
