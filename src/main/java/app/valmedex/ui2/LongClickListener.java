/*
 * On a long press, hands the stored asset item to the action panel of the owner's view model and
 * returns true, which marks the long click as consumed. A PatchProxy result other than the
 * sentinel is returned as the boolean instead.
 */
package app.valmedex.ui2;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.assets.AssetItem;

public final class LongClickListener implements View.OnLongClickListener {
   public final DetailPageUploadItemComponent owner;
   public final AssetItem item;
   public LongClickListener(DetailPageUploadItemComponent detailPageUploadItemComponent, AssetItem assetItem) {
      this.owner = detailPageUploadItemComponent;
      this.item = assetItem;
   }
   @Override
   public final boolean onLongClick(View view) {
      Object proxyResult = PatchProxy.applyOneRefs(view, this, LongClickListener.class, "1");
      if (proxyResult != PatchProxyResult.class) {
         return (Boolean)proxyResult;
      } else {
         ((DetailFeedItemViewModel)owner.getViewModel()).getActionPanel().setWorkItem(item);
         return true;
      }
   }
}
