/*
 * Drives the home screen's bottom tab bar. onBindModel attaches one shared click listener to five
 * tap areas. When a tab is tapped, onTabClicked asks the model's PageSwitchChecker whether that
 * page may open; if so, it updates the selected state of the area, icon and label and writes the
 * page into the model's selectedPage LiveData. HomeBottomBarModel holds the shared state: the
 * selected page, a pending page and a visibility flag, which the component reads, writes or
 * observes. setupViews must run before onBindModel, onTabClicked or resetTabSelection, and a
 * HomeBottomBarHideEvent slides the whole bar vertically in or out.
 */
package com.velbeno.gifshow.valmedex.main;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import app.valmedex.component.BaseViewModel;

import com.kwai.kling.R;
import com.kwai.kling.track.GeneralTracker;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import valmedex.home.HideBottomBarListener;
import valmedex.home.ShowBottomBarListener;
import homebar.TabEventConsumer;
import tabevent.TabSwitchEvent;
import app.valmedex.event.HomeBottomBarHideEvent;
import io.reactivex.functions.Consumer;
import app.context.AppContextHolder;
import analytics.AnalyticsReporter;

/**
 * Bottom tab bar of the home screen. Every view field is filled by setupViews. Any method that
 * reads a field before setupViews has run throws UninitializedPropertyAccessException, because the
 * Intrinsics call always throws and the null assignment after it never runs.
 */
public final class ValmeDexHomeBottomBar extends ValmeDexUiComponent {
   /**
    * Tap targets; onTabClicked tells them apart by comparing the tapped view against each of these
    * in turn.
    */
   public View mBlurAreaView;
   public View mCreateAreaView;
   public View mHomeAreaView;
   public View mExploreView;
   public View mAssetsView;
   public View mMyAreaView;
   /**
    * Icons and labels carry the selected state that mirrors their tap area; resetTabSelection
    * clears them together.
    */
   public ImageView mHomeIcon;
   public ImageView mExploreIcon;
   public ImageView mAssetsIcon;
   public ImageView mMyIcon;
   public TextView mBottomTextHome;
   public TextView mBottomTextExplore;
   public TextView mBottomTextAssets;
   public TextView mBottomTextMy;
   /**
    * Outer button area; onBindModel gives it a click listener that does nothing.
    */
   public View mBtnAreaRoot;

   @Override
   public int getLayoutRes() {
      // setupViews looks up every view by id inside the layout this resource id names.
      return 2131558779;
   }

   @Override
   public void onResume() {
      super.onResume();
      // Reads the model's current page rather than any view state, so the report matches what the
      // model last recorded.
      ValmeDexHomeBottomBar.HomePageType selected = ((ValmeDexHomeBottomBar.HomeBottomBarModel)this.getModel()).getSelectedPage().getValue();
      if (selected != null) {
         // The switch goes through the index table in WhenMappings, not the enum value. Example:
         // MY has ordinal 3, the table holds 4 at index 3, and case 4 reports the profile page.
         // EXPLORE, ASSETS and CREATE map to 2, 5 and 3, which have no case, so nothing is
         // reported for them.
         switch (ValmeDexHomeBottomBar.WhenMappings.$SwitchMap$com$velbeno$gifshow$valmedex$main$ValmeDexHomeBottomBar$HomePageType[selected.ordinal()]) {
            case 4:
               AnalyticsReporter.reportPage("KLAPP_USER_PROFILE");
               break;
            case 1:
               AnalyticsReporter.reportPage("KLAPP_HOME");
         }
      }

   }

   @Override
   public void setupViews() {
      // Must run before onBindModel. Every handler below reads these fields and throws if one is
      // still null.
      this.mHomeAreaView = this.findView(R.id.valmedex_click_area_home);
      this.mExploreView = this.findView(R.id.valmedex_click_area_explore);
      this.mCreateAreaView = this.findView(R.id.valmedex_click_area_select_entrance);
      this.mAssetsView = this.findView(R.id.valmedex_home_click_area_assets);
      this.mMyAreaView = this.findView(R.id.valmedex_home_click_area_me);
      this.mHomeIcon = (ImageView)this.findView(R.id.valmedex_home_bottom_bar_icon_home);
      this.mExploreIcon = (ImageView)this.findView(R.id.valmedex_home_bottom_bar_icon_explore);
      this.mAssetsIcon = (ImageView)this.findView(R.id.valmedex_home_bottom_bar_icon_assets);
      this.mMyIcon = (ImageView)this.findView(R.id.valmedex_home_bottom_bar_icon_my);
      this.mBottomTextHome = (TextView)this.findView(R.id.valmedex_home_bottom_bar_text_home);
      this.mBottomTextExplore = (TextView)this.findView(R.id.valmedex_home_bottom_bar_text_explore);
      this.mBottomTextAssets = (TextView)this.findView(R.id.valmedex_home_bottom_bar_text_assets);
      this.mBottomTextMy = (TextView)this.findView(R.id.valmedex_home_bottom_bar_text_my);
      this.mBtnAreaRoot = this.findView(R.id.btn_area_out);
      this.mBlurAreaView = this.findView(R.id.valmedex_home_bottom_blur_area);
   }

   @Override
   public void onBindModel(FenmeRexModel data) {
      // Throws at once on a null model, before any listener is attached.
      Intrinsics.checkNotNullParameter(data, "data");
      // Any FenmeRexModel that is not a HomeBottomBarModel fails here with a ClassCastException.
      ValmeDexHomeBottomBar.HomeBottomBarModel model = (ValmeDexHomeBottomBar.HomeBottomBarModel)data;
      // A single listener instance is shared by all five tap areas.
      View.OnClickListener clickListener = (View.OnClickListener)(new TabClickListener(model, this));
      View area = this.mHomeAreaView;
      if (area == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mHomeAreaView");
         area = null;
      }

      area.setOnClickListener(clickListener);
      area = this.mExploreView;
      if (area == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mExploreView");
         area = null;
      }

      area.setOnClickListener(clickListener);
      area = this.mCreateAreaView;
      if (area == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mCreateAreaView");
         area = null;
      }

      area.setOnClickListener(clickListener);
      area = this.mAssetsView;
      if (area == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAssetsView");
         area = null;
      }

      area.setOnClickListener(clickListener);
      area = this.mMyAreaView;
      if (area == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mMyAreaView");
         area = null;
      }

      area.setOnClickListener(clickListener);
      area = this.mBtnAreaRoot;
      if (area == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBtnAreaRoot");
         area = null;
      }

      // Setting a click listener also makes the outer area clickable, so taps on it are consumed
      // there and do nothing.
      area.setOnClickListener((View.OnClickListener)NoOpClickListener.INSTANCE);
      // pendingPage and barVisible are observed only after every click listener is in place, so an
      // observer firing on attach sees fully wired views.
      this.observe(model.getPendingPage(), new HomeTabObserver<>(this, model));
      this.observe(model.getBarVisible(), new BottomBarVisibilityObserver<>(this));
      // The long-click listener on the create entrance is attached only when the app context
      // reports a test channel.
      if (AppContextHolder.get().isTestChannel()) {
         area = this.mCreateAreaView;
         if (area == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCreateAreaView");
            area = null;
         }

         area.setOnLongClickListener(new BottomBarLongClickListener(this));
      }

      // TabSwitchEvent is subscribed last, after the listeners and observers above are set.
      this.subscribeEvent(TabSwitchEvent.class, new TabEventConsumer<>(this));
   }

   /**
    * Takes the tapped view and the bound model; a view that matches none of the five areas does
    * nothing. Every branch needs a non-null PageSwitchChecker that returns true for the target
    * page. With no checker set, as on a freshly built model, taps change nothing.
    */
   public final void onTabClicked(View v, ValmeDexHomeBottomBar.HomeBottomBarModel model) {
      View area = this.mHomeAreaView;
      if (area == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mHomeAreaView");
         area = null;
      }

      PageSwitchChecker checker;
      // Intrinsics.areEqual is a null-safe equals; for views that do not override equals, it
      // amounts to an identity check.
      if (Intrinsics.areEqual(v, area)) {
         checker = model.getPageSwitchChecker();
         if (checker != null && checker.canSwitchTo(ValmeDexHomeBottomBar.HomePageType.HOME)) {
            // The click is logged only while the component has an Activity, but the page switch
            // below goes ahead without one.
            Activity ref = this.getActivity();
            if (ref != null) {
               GeneralTracker.INSTANCE.logClickEvent("TAB_HOME", ref, null);
            }

            AnalyticsReporter.reportPage("KLAPP_HOME");
            // Clears every tab first, so exactly one of HOME, EXPLORE, ASSETS or MY ends up
            // marked.
            resetTabSelection(this);
            v.setSelected(true);
            ImageView homeIcon = this.mHomeIcon;
            if (homeIcon == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mHomeIcon");
               homeIcon = null;
            }

            homeIcon.setSelected(true);
            TextView homeText = this.mBottomTextHome;
            if (homeText == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBottomTextHome");
               homeText = null;
            }

            homeText.setSelected(true);
            // The model is written last, so observers of selectedPage run after the views already
            // show the new tab.
            model.getSelectedPage().setValue(ValmeDexHomeBottomBar.HomePageType.HOME);
         }
      } else {
         area = this.mExploreView;
         if (area == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mExploreView");
            area = null;
         }

         if (Intrinsics.areEqual(v, area)) {
            checker = model.getPageSwitchChecker();
            if (checker != null) {
               if (checker.canSwitchTo(ValmeDexHomeBottomBar.HomePageType.EXPLORE)) {
                  Activity ref = this.getActivity();
                  if (ref != null) {
                     GeneralTracker.INSTANCE.logClickEvent("TAB_EXPLORE", ref, null);
                  }

                  // Unlike HOME and MY, this branch logs the click but sends no page report.
                  resetTabSelection(this);
                  v.setSelected(true);
                  ImageView exploreIcon = this.mExploreIcon;
                  if (exploreIcon == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mExploreIcon");
                     exploreIcon = null;
                  }

                  exploreIcon.setSelected(true);
                  TextView exploreText = this.mBottomTextExplore;
                  if (exploreText == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mBottomTextExplore");
                     exploreText = null;
                  }

                  exploreText.setSelected(true);
                  model.getSelectedPage().setValue(ValmeDexHomeBottomBar.HomePageType.EXPLORE);
               }
            }
         } else {
            area = this.mCreateAreaView;
            if (area == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mCreateAreaView");
               area = null;
            }

            if (Intrinsics.areEqual(v, area)) {
               checker = model.getPageSwitchChecker();
               if (checker != null) {
                  if (checker.canSwitchTo(ValmeDexHomeBottomBar.HomePageType.CREATE)) {
                     Activity ref = this.getActivity();
                     if (ref != null) {
                        GeneralTracker.INSTANCE.logClickEvent("TAB_AI_CREATE", ref, null);
                     }

                     AnalyticsReporter.reportPage("TAB_AI_CREATE");
                     // Only the model changes here: no selection is cleared or set, so the tab
                     // that was highlighted before stays highlighted while selectedPage becomes
                     // CREATE.
                     model.getSelectedPage().setValue(ValmeDexHomeBottomBar.HomePageType.CREATE);
                  }
               }
            } else {
               area = this.mAssetsView;
               if (area == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mAssetsView");
                  area = null;
               }

               if (Intrinsics.areEqual(v, area)) {
                  checker = model.getPageSwitchChecker();
                  if (checker != null) {
                     if (checker.canSwitchTo(ValmeDexHomeBottomBar.HomePageType.ASSETS)) {
                        Activity ref = this.getActivity();
                        if (ref != null) {
                           GeneralTracker.INSTANCE.logClickEvent("TAB_ASSETS", ref, null);
                        }

                        // Like EXPLORE, ASSETS logs the click but sends no page report.
                        resetTabSelection(this);
                        v.setSelected(true);
                        ImageView assetsIcon = this.mAssetsIcon;
                        if (assetsIcon == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("mAssetsIcon");
                           assetsIcon = null;
                        }

                        assetsIcon.setSelected(true);
                        TextView assetsText = this.mBottomTextAssets;
                        if (assetsText == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("mBottomTextAssets");
                           assetsText = null;
                        }

                        assetsText.setSelected(true);
                        model.getSelectedPage().setValue(ValmeDexHomeBottomBar.HomePageType.ASSETS);
                     }
                  }
               } else {
                  area = this.mMyAreaView;
                  if (area == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mMyAreaView");
                     area = null;
                  }

                  if (Intrinsics.areEqual(v, area)) {
                     checker = model.getPageSwitchChecker();
                     if (checker != null) {
                        if (checker.canSwitchTo(ValmeDexHomeBottomBar.HomePageType.MY)) {
                           Activity ref = this.getActivity();
                           if (ref != null) {
                              GeneralTracker.INSTANCE.logClickEvent("TAB_USER_PROFILE", ref, null);
                           }

                           // Sends the same report that onResume sends when MY is the selected
                           // page.
                           AnalyticsReporter.reportPage("KLAPP_USER_PROFILE");
                           resetTabSelection(this);
                           v.setSelected(true);
                           ImageView myIcon = this.mMyIcon;
                           if (myIcon == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("mMyIcon");
                              myIcon = null;
                           }

                           myIcon.setSelected(true);
                           TextView myText = this.mBottomTextMy;
                           if (myText == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("mBottomTextMy");
                              myText = null;
                           }

                           myText.setSelected(true);
                           model.getSelectedPage().setValue(ValmeDexHomeBottomBar.HomePageType.MY);
                        }
                     }
                  }
               }
            }
         }
      }

   }

   @Override
   public void onViewReady() {
      // The event flag chooses the direction; both animations run for 300 ms on translationY of
      // the bar's root view.
      this.subscribeEvent(HomeBottomBarHideEvent.class, new Consumer() {
         @Override
         public final void accept(Object it) {
            if (((HomeBottomBarHideEvent)it).show) {
               // Slides up from one full height below to rest. Example: with a measured height of
               // 180 px, the root moves from 180 to 0. If the root has not been measured yet, both
               // ends are 0 and nothing visibly moves.
               ObjectAnimator animator = ObjectAnimator.ofFloat(ValmeDexHomeBottomBar.this.getRootView(), "translationY", new float[]{(float)ValmeDexHomeBottomBar.this.getRootView().getMeasuredHeight(), 0.0F});
               animator.setDuration(300L);
               animator.addUpdateListener(new ShowBottomBarListener(ValmeDexHomeBottomBar.this));
               AnimationOptimizer.start(animator);
            } else {
               // Slides down from rest to one full measured height below. Like the show case, it
               // starts from the fixed endpoint, not from the root's current translation.
               ObjectAnimator animator = ObjectAnimator.ofFloat(ValmeDexHomeBottomBar.this.getRootView(), "translationY", new float[]{0.0F, (float)ValmeDexHomeBottomBar.this.getRootView().getMeasuredHeight()});
               animator.setDuration(300L);
               animator.addUpdateListener(new HideBottomBarListener(ValmeDexHomeBottomBar.this));
               AnimationOptimizer.start(animator);
            }

         }
      });
   }

   // Clears the selected state of all tabs except the create entrance.
   public static final void resetTabSelection(ValmeDexHomeBottomBar bar) {
      // Requires setupViews to have run. The create entrance is left as it is, since onTabClicked
      // never marks it selected.
      View area = bar.mHomeAreaView;
      TextView text;
      ImageView icon;
      if (area == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mHomeAreaView");
         area = null;
      }

      area.setSelected(false);
      area = bar.mExploreView;
      if (area == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mExploreView");
         area = null;
      }

      area.setSelected(false);
      area = bar.mAssetsView;
      if (area == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAssetsView");
         area = null;
      }

      area.setSelected(false);
      area = bar.mMyAreaView;
      if (area == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mMyAreaView");
         area = null;
      }

      area.setSelected(false);
      icon = bar.mHomeIcon;
      if (icon == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mHomeIcon");
         icon = null;
      }

      icon.setSelected(false);
      icon = bar.mExploreIcon;
      if (icon == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mExploreIcon");
         icon = null;
      }

      icon.setSelected(false);
      icon = bar.mAssetsIcon;
      if (icon == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAssetsIcon");
         icon = null;
      }

      icon.setSelected(false);
      icon = bar.mMyIcon;
      if (icon == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mMyIcon");
         icon = null;
      }

      icon.setSelected(false);
      text = bar.mBottomTextHome;
      if (text == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBottomTextHome");
         text = null;
      }

      text.setSelected(false);
      text = bar.mBottomTextExplore;
      if (text == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBottomTextExplore");
         text = null;
      }

      text.setSelected(false);
      text = bar.mBottomTextAssets;
      if (text == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBottomTextAssets");
         text = null;
      }

      text.setSelected(false);
      text = bar.mBottomTextMy;
      if (text == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBottomTextMy");
         text = null;
      }

      text.setSelected(false);
   }

   /**
    * Java requires the super call first, so a null model reaches the superclass before the null
    * check below runs.
    */
   public ValmeDexHomeBottomBar(ValmeDexHomeBottomBar.HomeBottomBarModel model) {
      super(model);
      Intrinsics.checkNotNullParameter(model, "model");
   }

   /**
    * Shared state for the bar: the component reads and writes these LiveData fields and observes
    * pendingPage and barVisible. The PageSwitchChecker gates every tab switch.
    */
   public static final class HomeBottomBarModel extends BaseViewModel {
      public FenmeRexModel.ComponentState componentState;
      /**
       * Stays null until assigned; onTabClicked ignores every tap while it is null.
       */
      public ValmeDexHomeBottomBar.PageSwitchChecker pageSwitchChecker;
      /**
       * Written only by onTabClicked after a switch is allowed, and read by onResume to choose a
       * page report.
       */
      public final MutableLiveData<ValmeDexHomeBottomBar.HomePageType> selectedPage;
      /**
       * Observed by onBindModel through HomeTabObserver; this file never writes it.
       */
      public final MutableLiveData<ValmeDexHomeBottomBar.HomePageType> pendingPage;
      /**
       * Observed by onBindModel through BottomBarVisibilityObserver.
       */
      public final MutableLiveData<Boolean> barVisible;
      /** Run when the tab that is already selected is tapped again. */
      public FenmeRexModel.Action2 scrollToTopCallback;

      public final ValmeDexHomeBottomBar.PageSwitchChecker getPageSwitchChecker() {
         return this.pageSwitchChecker;
      }

      public final MutableLiveData<ValmeDexHomeBottomBar.HomePageType> getSelectedPage() {
         return this.selectedPage;
      }

      public final MutableLiveData<ValmeDexHomeBottomBar.HomePageType> getPendingPage() {
         return this.pendingPage;
      }

      public final MutableLiveData<Boolean> getBarVisible() {
         return this.barVisible;
      }

      /**
       * Starts with both page fields on HOME and the visibility flag FALSE. Observers attached in
       * onBindModel therefore first receive HOME and FALSE.
       */
      public HomeBottomBarModel() {
         this.selectedPage = new MutableLiveData<>(ValmeDexHomeBottomBar.HomePageType.HOME);
         this.pendingPage = new MutableLiveData<>(ValmeDexHomeBottomBar.HomePageType.HOME);
         this.barVisible = new MutableLiveData<>(Boolean.FALSE);
      }
   }

   /**
    * Each value currently equals the constant's ordinal, 0 to 4 in declaration order. The value is
    * fixed per constant, while the ordinal follows declaration order, so reordering the constants
    * changes only the ordinal.
    */
   public enum HomePageType {
      HOME(0),
      EXPLORE(1),
      ASSETS(2),
      MY(3),
      CREATE(4);

      /**
       * Separate from ordinal(); onResume's switch goes through ordinal, not this value.
       */
      public final int value;

      HomePageType(int v) {
         this.value = v;
      }

      public final int getValue() {
         return this.value;
      }
   }

   /**
    * Returning false for a target leaves the bar unchanged: no click log, no page report, no
    * selection change and no model write.
    */
   public interface PageSwitchChecker {
      boolean canSwitchTo(ValmeDexHomeBottomBar.HomePageType target);
   }

   // Switch indices for HomePageType, used by onResume.
   public static final class WhenMappings {
      /**
       * Maps ordinal to a case index from 1 to 5, in the order HOME, EXPLORE, ASSETS, MY, CREATE.
       */
      public static final int[] $SwitchMap$com$velbeno$gifshow$valmedex$main$ValmeDexHomeBottomBar$HomePageType;

      static {
         // Sized from values(), so every constant has a slot; a slot that is never filled stays 0.
         int[] mapping = new int[ValmeDexHomeBottomBar.HomePageType.values().length];

         // Each lookup sits in its own try block, so if one constant cannot be resolved, only its
         // slot stays 0. A 0 matches no case in onResume, so that page is simply not reported.
         try {
            mapping[ValmeDexHomeBottomBar.HomePageType.HOME.ordinal()] = 1;
         } catch (NoSuchFieldError e) {
         }

         try {
            mapping[ValmeDexHomeBottomBar.HomePageType.EXPLORE.ordinal()] = 2;
         } catch (NoSuchFieldError e) {
         }

         try {
            mapping[ValmeDexHomeBottomBar.HomePageType.ASSETS.ordinal()] = 3;
         } catch (NoSuchFieldError e) {
         }

         try {
            mapping[ValmeDexHomeBottomBar.HomePageType.MY.ordinal()] = 4;
         } catch (NoSuchFieldError e) {
         }

         try {
            mapping[ValmeDexHomeBottomBar.HomePageType.CREATE.ordinal()] = 5;
         } catch (NoSuchFieldError e) {
         }

         $SwitchMap$com$velbeno$gifshow$valmedex$main$ValmeDexHomeBottomBar$HomePageType = mapping;
      }
   }
}
