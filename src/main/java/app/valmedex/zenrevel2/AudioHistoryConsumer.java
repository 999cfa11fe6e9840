/*
 * Receives the response to an uploaded-audio history request and publishes its asset items to the
 * view model's history LiveData, with each item wrapped by SelectableWrapperFactory.
 * AudioHistoryFetchTask subscribes this consumer with observeOn on the Android main thread, so the
 * setValue call here runs on that thread. The history state is left unchanged if PatchProxy
 * handles the call, if the data is null, or if its asset list is null.
 */
package app.valmedex.zenrevel2;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.SourceDebugExtension;

import response.Response2;

import app.valmedex.assets.AssetItem;
import app.valmedex.assets.ValmeDexUploadAssetDataWrapper;
import app.valmedex.assets.UploadAssetsList;

import app.selection.SelectableWrapperFactory;

@SourceDebugExtension("SMAP\nValmeDexZenreVelUploadDubPageComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexZenreVelUploadDubPageComponent.kt\ncom/velbeno/gifshow/valmedex/create/zenrevel/component/dialog/ValmeDexZenreVelUploadDubPageComponent$ViewModel$fetchAudioUploadHistory$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,405:1\n1557#2:406\n1628#2,3:407\n*S KotlinDebug\n*F\n+ 1 ValmeDexZenreVelUploadDubPageComponent.kt\ncom/velbeno/gifshow/valmedex/create/zenrevel/component/dialog/ValmeDexZenreVelUploadDubPageComponent$ViewModel$fetchAudioUploadHistory$1\n*L\n92#1:406\n92#1:407,3\n*E\n")
public final class AudioHistoryConsumer<T> implements Consumer {
   public final ZenreVelDubPageComponent.ViewModel2 viewModel;

   public AudioHistoryConsumer(ZenreVelDubPageComponent.ViewModel2 viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void accept(Object value) {
      Response2 response = (Response2)value;
      // applyVoidOneRefs returns true when a patch has run in place of this body, and then the
      // default logic below is skipped.
      if (!PatchProxy.applyVoidOneRefs(response, this, AudioHistoryConsumer.class, "1")) {
         UploadAssetsList data = ((ValmeDexUploadAssetDataWrapper)response.body()).getData();
         if (data != null) {
            Iterable assetsList = data.getAssetsList();
            if (assetsList != null) {
               MutableLiveData historyState = this.viewModel.getHistoryState();
               // The list is presized to the iterable's size when it is a Collection, and to 10
               // otherwise.
               ArrayList items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(assetsList, 10));
               for (AssetItem item : (Iterable<AssetItem>)assetsList) {
                  // Each asset is wrapped with false as its second argument.
                  items.add(SelectableWrapperFactory.create(item, false, 1, null));
               }

               // An empty asset list still sets a value, an empty list, which replaces any earlier
               // history.
               historyState.setValue(items);
            }
         }
      }

   }
}
