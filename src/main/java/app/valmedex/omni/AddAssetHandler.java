/*
 * Handles an asset-pick event from the omni editor, with a patch proxy allowed to supply the
 * result first. Otherwise, an element whose id is "add_from_button" opens the library picker at
 * the event's position and length. Any other element either gets a tag inserted into the
 * presenter's task info, when a task input already has that name, or is turned into identity asset
 * data and attached at that position. In every non-button case the asset panel is then hidden and
 * the task info synced.
 */
package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.omni.model.OmniPickAssetData;

import app.animation5.OmniPickEvents;
import app.valmedex.assets.IdentityItem;
import valmedex.create.skill.OmniInsertParams;
import valmedex.model.ValmeDexTaskInput;
import valmedex.omni.editor.OmniUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AddAssetHandler implements Function1 {
   public final OmniEditViewModel presenter;

   public AddAssetHandler(OmniEditViewModel presenter) {
      this.presenter = presenter;
   }

   @Override
   public final Object invoke(Object arg) {
      OmniEditViewModel presenter = this.presenter;
      OmniPickEvents.AssetPickEvent event = (OmniPickEvents.AssetPickEvent) arg;
      Object matchedInput = null;
      // Any value other than the PatchProxyResult class sentinel is returned as the result, and
      // the body below is skipped.
      Object proxyResult = PatchProxy.applyTwoRefsWithListener(presenter, event, null, OmniEditViewModel.class, "42");
      Unit result;
      if (proxyResult != PatchProxyResult.class) {
         result = (Unit) proxyResult;
      } else {
         Intrinsics.checkNotNullParameter(event, "it");
         // The button path only opens the picker, so it returns without hiding the asset panel or
         // syncing task info.
         if (Intrinsics.areEqual(event.getElement().getItemId(), "add_from_button")) {
            presenter.showAssetPicker("library", new OmniInsertParams(event.getPosition(), event.getLength()));
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(OmniEditViewModel.class, "42");
         } else {
            Iterable inputs = presenter.taskInfo.getInputs();
            if (inputs != null) {
               // The first input whose name equals the element id wins; a null input list leaves
               // matchedInput null.
               for (Object input : inputs) {
                  if (Intrinsics.areEqual(((ValmeDexTaskInput) input).getName(), event.getElement().getItemId())) {
                     matchedInput = input;
                     break;
                  }
               }
            }

            // An input already bound to this element only gets a tag inserted; otherwise the identity is attached as a new asset.
            if (matchedInput != null) {
               OmniUtil.INSTANCE.insertTagPosition(presenter.taskInfo, event.getElement().getItemId(), new OmniInsertParams(event.getPosition(), event.getLength()));
            } else if (event.getElement().getIdentity() != null) {
               OmniPickAssetData data = new OmniPickAssetData(event.getElement().getItemId(), OmniPickAssetData.Type.Identity);
               IdentityItem coverIdentity = event.getElement().getIdentity();
               // Missing identity fields become empty strings, so cover, url and element name are
               // never null.
               String elementName = "";
               String cover;
               if (coverIdentity == null || (cover = coverIdentity.backgroundImageUrl()) == null) {
                  cover = "";
               }

               data.setCover(cover);
               IdentityItem urlIdentity = event.getElement().getIdentity();
               String url;
               if (urlIdentity == null || (url = urlIdentity.resourceUrl()) == null) {
                  url = "";
               }

               data.setUrl(url);
               data.setFromElementId(event.getElement().getItemId());
               IdentityItem nameIdentity = event.getElement().getIdentity();
               if (nameIdentity != null) {
                  String name = nameIdentity.getName();
                  if (name != null) {
                     elementName = name;
                  }
               }

               data.setElementName(elementName);
               presenter.attachAsset(data, new OmniInsertParams(event.getPosition(), event.getLength()));
            }

            // This also runs when no input matched and the element has no identity, so the panel
            // closes with nothing attached.
            presenter.footerViewModel.setAssetPanelVisible(false);
            presenter.syncTaskInfo();
            result = Unit.INSTANCE;
            // onMethodExit is reached on both body paths, but not when the proxy supplied the
            // result.
            PatchProxy.onMethodExit(OmniEditViewModel.class, "42");
         }
      }

      return result;
   }
}
