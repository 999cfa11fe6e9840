/*
 * Forwards the sheet navigation bar's clicks to the page as fragment values: a close click sends
 * an empty payload, and an item click sends the clicked item itself.
 */
package app.krn.container;

import com.kwai.kds.krn.api.page.KwaiKrnBottomSheetSlideFullScreenFragment;
import com.kwai.kds.krn.api.page.view.KrnBottomSheetNavigationBar;

import app.krn.bridge4.ElvoToDelegate;
import navigation.NavigationItem;

public final class NavigationBarListener implements KrnBottomSheetNavigationBar.OnNavigateClickListener {
   public final KwaiKrnBottomSheetSlideFullScreenFragment fragment;

   public NavigationBarListener(KwaiKrnBottomSheetSlideFullScreenFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onCloseClick() {
      // The close button only notifies the page here; it does not close the sheet itself.
      ElvoToDelegate.INSTANCE.setFragmentValue(this.fragment.krnFragment, "krn_bottom_sheet_on_close", "");
   }

   @Override
   public void onItemClick(NavigationItem item) {
      ElvoToDelegate.INSTANCE.setFragmentValue(this.fragment.krnFragment, "krn_bottom_sheet_on_icon_click", item);
   }
}
