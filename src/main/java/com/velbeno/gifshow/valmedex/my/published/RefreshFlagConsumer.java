/*
 * On an AccountHolder event, stores refresh_my_publish_page as true.
 * ValmeDexMyPublishedFragment.onResume reads that flag, refreshes the list and clears it. One
 * shared INSTANCE is used.
 */
package com.velbeno.gifshow.valmedex.my.published;

import com.kwai.robust.PatchProxy;

import user.session.AccountHolder;
import storage.KeyValueStore;

public final class RefreshFlagConsumer<T> implements io.reactivex.functions.Consumer {
   public static final RefreshFlagConsumer INSTANCE = new RefreshFlagConsumer<>();

   @Override
   public void accept(Object o) {
      if (!PatchProxy.applyVoidOneRefs((AccountHolder) o, this, RefreshFlagConsumer.class, "1")) {
         KeyValueStore.INSTANCE.put("refresh_my_publish_page", true);
      }
   }
}
