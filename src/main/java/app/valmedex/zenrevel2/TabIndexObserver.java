/*
 * Observes a tab index value. When the value differs from this.model.selectedIndex, it writes the
 * value into the component's own model and selects that tab in the TabLayout.
 * TabLayoutComponent.onBindModel registers this observer, so the component's tabLayout must
 * already be set by setupViews or the selection step throws.
 */
package app.valmedex.zenrevel2;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;


public final class TabIndexObserver<T> implements Observer {
   public final TabLayoutComponent.TabLayoutModel model;
   public final TabLayoutComponent component;

   public TabIndexObserver(TabLayoutComponent.TabLayoutModel model, TabLayoutComponent component) {
      this.model = model;
      this.component = component;
   }

   @Override
   public void onChanged(Object value) {
      Integer tabIndex = (Integer)value;
      if (!PatchProxy.applyVoidOneRefs(tabIndex, this, TabIndexObserver.class, "1")) {
         int lastSelectIndex = this.model.selectedIndex;
         boolean changed;
         // A null index takes the "changed" branch and then fails the checkNotNull below.
         if (tabIndex != null) {
            changed = true;
            // For example, with selectedIndex 2, a value of 2 makes no change. A value of 3 sets
            // the model to 3 and selects tab 3.
            if (tabIndex == lastSelectIndex) {
               changed = false;
            }
         } else {
            changed = true;
         }

         if (changed) {
            TabLayoutComponent target = this.component;
            Intrinsics.checkNotNull(tabIndex);
            int newIndex = tabIndex;
            if (!PatchProxy.applyVoidInt(TabLayoutComponent.class, "3", target, newIndex)) {
               target.model.selectedIndex = newIndex;
               TabLayout layout = target.tabLayout;
               if (layout == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mTabLayout");
                  layout = null;
               }

               // getTabAt gives null for an index outside the tab count, so an out-of-range index
               // updates the model but selects no tab.
               TabLayout.Tab tab = layout.getTabAt(newIndex);
               if (tab != null) {
                  tab.select();
               }
            }
         }

      }
   }
}
