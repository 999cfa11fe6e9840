package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.omni.model.OmniPickAssetData;

import java.util.List;

import valmedex.create.skill.OmniInsertParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AssetListHandler implements Function1 {
   public final OmniEditViewModel presenter;
   public final OmniInsertParams callback;

   @Override
   public final Object invoke(Object arg) {
      OmniEditViewModel presenter = this.presenter;
      OmniInsertParams callback = this.callback;
      Iterable assets = (List) arg;
      Object proxyResult = PatchProxy.applyThreeRefsWithListener(presenter, callback, assets, null, OmniEditViewModel.class, "54");
      Unit result;
      if (proxyResult != PatchProxyResult.class) {
         result = (Unit) proxyResult;
      } else {
         Intrinsics.checkNotNullParameter(assets, "it");
         // The given callback params place the first asset only; the others (all of them when it
         // is null) go in at the cursor, read again per asset, which follows the asset before.
         // Mask 2 makes the length take its declared default instead of the 0 passed.
         for (OmniPickAssetData data : (Iterable<OmniPickAssetData>) assets) {
            // Without given insert params, the asset goes in at the input's cursor position.
            presenter.attachAsset(data, callback == null ? new OmniInsertParams(presenter.inputViewModel.getCurrentIndex(), 0, 2, (DefaultConstructorMarker) null) : callback);
            callback = null;
         }

         // An empty list attaches nothing but still notifies the input and hides the panel.
         presenter.inputViewModel.requestReload();
         presenter.footerViewModel.setAssetPanelVisible(false);
         result = Unit.INSTANCE;
         PatchProxy.onMethodExit(OmniEditViewModel.class, "54");
      }

      return result;
   }

   public AssetListHandler(OmniEditViewModel presenter, OmniInsertParams callback) {
      this.presenter = presenter;
      this.callback = callback;
   }
}
