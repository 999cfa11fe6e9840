/*
 * Unless PatchProxy handles the call, asks the component's root view to lay out and redraw again,
 * then adds status bar padding to its top.
 */
package valmedex.search.binding;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.search.SearchInputComponent;

import app.insets.NavigationBarHelper;

public final class ViewLayoutRefresher implements Runnable {

  public final SearchInputComponent owner;

  @Override
  public final void run() {
    if (PatchProxy.applyVoid(this, ViewLayoutRefresher.class, "1")) {
      return;
    }
    this.owner.getRootView().requestLayout();
    this.owner.getRootView().invalidate();
    NavigationBarHelper.INSTANCE.addStatusBarPaddingTop(
        this.owner.getRootView());
  }

  public ViewLayoutRefresher(SearchInputComponent searchInputComponent) {
    this.owner = searchInputComponent;
  }
}
