/*
 * Shows a row of tabs and keeps it in step with a TabLayoutModel in both directions. setupViews
 * finds the TabLayout and installs a listener that reports each selected position to the model's
 * tabSelectListener. onBindModel then observes selectedIndexLive through TabIndexObserver and adds
 * one tab per title. setupViews must run before onBindModel, because adding or selecting tabs
 * throws while tabLayout is unset. onDestroy removes the LiveData observers.
 */
package app.valmedex.zenrevel2;

import com.google.android.material.tabs.TabLayout;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.component.BaseViewModel;

import observable.ObservableValue;

import kotlin.jvm.internal.Intrinsics;

public final class TabLayoutComponent extends com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent {
   @NotNull
   public final TabLayoutComponent.TabLayoutModel model;
   /**
    * The position from the most recent onTabSelected call.
    */
   public int selectedTab;
   /**
    * Null until setupViews runs. Each read goes through a null check that throws.
    */
   public TabLayout tabLayout;

   public TabLayoutComponent(@NotNull TabLayoutComponent.TabLayoutModel model) {
      super(model);
      Intrinsics.checkNotNullParameter(model, "model");
      this.model = model;
   }

   @Override
   public int getLayoutRes() {
      return 2131558920;
   }

   @Override
   public void onBindModel(FenmeRexModel data) {
      TabLayoutComponent.TabLayoutModel tabModel = (TabLayoutComponent.TabLayoutModel)data;
      if (!PatchProxy.applyVoidOneRefs(tabModel, this, TabLayoutComponent.class, "4")) {
         Intrinsics.checkNotNullParameter(tabModel, "data");
         // Tabs are appended after any already present, in the order of tabTitles. For example,
         // titles [A, B] put A at position 0 and B at position 1.
         this.observe(tabModel.getSelectedIndexLive(), new TabIndexObserver<>(tabModel, this));
         Iterator<String> titles = tabModel.getTabTitles().iterator();
         Intrinsics.checkNotNullExpressionValue(titles, "iterator(...)");

         while(titles.hasNext()) {
            Object element = titles.next();
            Intrinsics.checkNotNullExpressionValue(element, "next(...)");
            String tabTitle = (String)element;
            // Both reads throw while tabLayout is null. Otherwise the tab is created from, and
            // added to, the same layout.
            TabLayout target = this.tabLayout;
            TabLayout source = null;
            if (target == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
               target = null;
            }

            TabLayout current = this.tabLayout;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
            } else {
               source = current;
            }

            TabLayout.Tab tab = source.newTab();
            tab.setText(tabTitle);
            target.addTab(tab);
         }

      }
   }

   @Override
   public void onDestroy() {
      if (!PatchProxy.applyVoid(this, TabLayoutComponent.class, "5")) {
         super.onDestroy();
         this.removeLiveDataObServers();
      }
   }

   @Override
   public void setupViews() {
      if (!PatchProxy.applyVoid(this, TabLayoutComponent.class, "1")) {
         TabLayout layout = (TabLayout)this.findViewById(R.id.valmedex_home_tab_layout);
         this.tabLayout = layout;
         // Throws here if the inflated layout has no view with this id.
         if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
            layout = null;
         }

         // tab.select() from TabIndexObserver also triggers onTabSelected, so tabSelectListener
         // hears programmatic changes as well as taps. Reselecting the current tab reports
         // nothing.
         layout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
               // the listener's own class is its Robust patch key
               if (!PatchProxy.applyVoidOneRefs(tab, this, this.getClass(), "1")) {
                  // Selecting the third tab passes position 2 to tabSelectListener, if one is set.
                  // A patch at the component's key "2" may take over this step.
                  if (tab != null) {
                     int newPosition = tab.getPosition();
                     TabLayoutComponent component = TabLayoutComponent.this;
                     if (!PatchProxy.applyVoidInt(TabLayoutComponent.class, "2", component, newPosition)) {
                        FenmeRexModel.Consumer<Integer> listener = ((TabLayoutComponent.TabLayoutModel)component.getViewModel()).tabSelectListener;
                        if (listener != null) {
                           listener.accept(newPosition);
                        }
                     }
                  }

                  // selectedTab is set even when a patch takes over the notification.
                  if (tab != null) {
                     int position = tab.getPosition();
                     TabLayoutComponent.this.selectedTab = position;
                  }

               }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
         });
      }
   }

   public static final class TabLayoutModel extends BaseViewModel {
      /**
       * The last index applied by TabIndexObserver, used to skip repeated values.
       */
      public int selectedIndex;
      @NotNull
      public ObservableValue<Integer> selectedIndexLive;
      /**
       * Null means selections are not reported.
       */
      @Nullable
      public FenmeRexModel.Consumer<Integer> tabSelectListener;
      /**
       * Read once in onBindModel, so titles added afterwards get no tab.
       */
      @NotNull
      public ArrayList<String> tabTitles;

      public TabLayoutModel() {
         if (!PatchProxy.applyVoid(this, TabLayoutComponent.TabLayoutModel.class, "1")) {
            this.tabTitles = new ArrayList<>();
            // Starts at 0, like selectedIndex, so a first value of 0 from this live value changes
            // nothing.
            this.selectedIndexLive = new ObservableValue<>(Integer.valueOf(0));
         }

      }

      @NotNull
      public final ObservableValue<Integer> getSelectedIndexLive() {
         return this.selectedIndexLive;
      }

      @NotNull
      public final ArrayList<String> getTabTitles() {
         return this.tabTitles;
      }
   }
}
