/*
 * Requests a refresh by writing true into the key-value store under a key built from AssetsPage's
 * class name, unless PatchProxy handles the call.
 */
package app.valmedex.event2;

import com.kwai.robust.PatchProxy;

import storage.KeyValueStore;

import app.valmedex.assets2.AssetsPage;

import org.jetbrains.annotations.NotNull;

public final class RefreshHelper {

  @NotNull
  public static final RefreshHelper INSTANCE = new RefreshHelper();

  public final  void refresh() {
    if (PatchProxy.applyVoid(this, RefreshHelper.class, "1")) {
      return;
    }
    // getSimpleName yields "AssetsPage", so the key is "doRefreshAssetsPage"; renaming that class
    // changes the key.
    var str = AssetsPage.class.getSimpleName();
    KeyValueStore.INSTANCE.put(
        "doRefresh" + str,
        Boolean.valueOf(true)
    );
  }
}
