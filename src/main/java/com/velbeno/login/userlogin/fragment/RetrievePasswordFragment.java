/*
 * Hosts the password-reset flow as three tabs, one per step, each built from an enum entry holding
 * a title string resource and the fragment class to show. When the view is created with arguments,
 * the tab for selectedPage is selected; a presenter tree is then created on the view and bound to
 * this fragment, and the pager and close button get their listeners. The presenter is destroyed
 * together with the view.
 */
package com.velbeno.login.userlogin.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.KwaiViewPager;

import com.google.common.collect.ImmutableList;
import com.kwai.kling.R;
import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;
import com.kwai.library.widget.viewpager.tabstrip.TabItem;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.fragment.TabHostFragment;

import java.util.ArrayList;
import java.util.List;

import listener.CloseClickListener;

import kcmp.tag.TagEntry;

import retrieve.RetrievePasswordPresenter;

import ui.UiUtils;

public class RetrievePasswordFragment extends TabHostFragment {

  /**
   * The list order fixes tab positions: createTabs adds tabs in this order and selectPage maps a
   * page to its index in it.
   */
  public final List<RetrievePasswordPage> pages =
      ImmutableList.of(RetrievePasswordPage.MAIL, RetrievePasswordPage.MAIL2, RetrievePasswordPage.MAIL3);
  public final int pageCount = pages.size();
  public RetrievePasswordPage selectedPage = RetrievePasswordPage.MAIL;
  public static final int DEFAULT_INDEX = 0;
  public PresenterV2 presenter;

  public enum RetrievePasswordPage {
    /**
     * All three steps use the same title resource, so the tabs differ only by the enum name given
     * to TabTitle.
     */
    MAIL(2131841448, ValmedexEmailResetPasswordStep1.class),
    MAIL2(2131841448, ValmedexEmailResetPasswordStep2.class),
    MAIL3(2131841448, ValmedexEmailResetPasswordStep3.class)
    ;

    public int mName;
    public Class<? extends Fragment> mClass;

    RetrievePasswordPage(int n, Class<? extends Fragment> cls) {
      this.mName = n;
      this.mClass = cls;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // presenter is only assigned in onViewCreated, so it is still null if the view is destroyed
    // before that runs.
    if (presenter != null) {
      presenter.destroy();
    }
  }

  /**
   * Linear search: MAIL2 is found at i = 1, so tab 1 is selected with the bundle and true is
   * returned; a page not in the list changes nothing and returns false.
   */
  public boolean selectPage(RetrievePasswordPage retrievePasswordPage, Bundle bundle) {
    for (int i = 0; i < pages.size(); i++) {
      if (pages.get(i) == retrievePasswordPage) {
        selectTab(i, bundle);
        return true;
      }
    }
    return false;
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    if (getArguments() != null) {
      getArguments().getString("platform", "");
      // selectedPage defaults to MAIL, so this selects tab 0 with no bundle; without arguments no
      // tab is selected here.
      selectPage(selectedPage, null);
    }
    presenter = new PresenterV2();
    presenter.addPresenter(new RetrievePasswordPresenter());
    presenter.create(view);
    presenter.bind(new TagEntry("FRAGMENT", this), this);
    ViewGroup viewPager = (KwaiViewPager) view.findViewById(R.id.view_pager);
    UiUtils.adjust(getContext(), view);
    viewPager.setOnTouchListener(PagerTouchListener.INSTANCE);
    view.findViewById(R.id.valmedex_email_login_page_close).setOnClickListener(new CloseClickListener(this));
  }

  @Override
  public int getLayoutId() {
    // The tree gives this page the layout number of the mask video component and the home banner:
    // the page keeps a layout of its own.
    return R.layout.account_retrieve_password;
  }

  @Override
  public List<TabItem> createTabs() {
    ArrayList<TabItem> arrayList = new ArrayList<>();
    for (RetrievePasswordPage page : pages) {
      String name = page.name();
      PagerSlidingTabStrip.TabTitle tabTitleNew = new PagerSlidingTabStrip.TabTitle(name, getString(page.mName));
      // The fragment's arguments, null if none were set, are passed to every tab item.
      Bundle arguments = getArguments();
      arrayList.add(new TabItem(tabTitleNew, page.mClass, arguments));
    }
    return arrayList;
  }
}
