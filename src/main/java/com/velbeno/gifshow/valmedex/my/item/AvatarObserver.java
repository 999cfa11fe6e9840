/*
 * Loads the avatar URL emitted by the view model into the component's avatar view. A reload is
 * skipped when the URL's non-empty cacheKey query parameter equals the key last stored in the
 * component's avatarCacheKey field. The field is shared state that this observer alone reads and
 * writes.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import app.insets.ImageRequestFactory;

import java.util.Objects;

public final class AvatarObserver<T> implements Observer {

   public final ValmeDexUserInfoComponent component;

   public AvatarObserver(ValmeDexUserInfoComponent component) {
      this.component = component;
   }

   @Override
   public void onChanged(Object s) {
      // If PatchProxy reports the call as handled, the observer does nothing else.
      if (PatchProxy.applyVoidOneRefs(s, this, AvatarObserver.class, "1")) {
         return;
      }
      String avatar = (String) s;
      boolean isEmpty = (avatar == null) || (avatar.length() == 0);
      if (isEmpty) {
         return;
      }
      // Update Call Back 不刷图
      try {
         Uri uri = Uri.parse(avatar);
         String cacheKey = uri.getQueryParameter("cacheKey");
         // Example: with stored key "a", a URL ending "?cacheKey=a" returns before loading. A URL
         // with no cacheKey gives null, is never skipped, and resets the stored key to null.
         boolean cacheKeySame = Objects.equals(component.avatarCacheKey, cacheKey);
         boolean cacheKeyNotEmpty = (cacheKey != null) && (cacheKey.length() > 0);
         if (cacheKeySame && cacheKeyNotEmpty) {
            return;
         }
         component.avatarCacheKey = cacheKey;
      } catch (Throwable th) {
         // a URL that cannot be parsed is still loaded below
      }
      component.userAvatarView.setImageRequest(ImageRequestFactory.newProfileRequestBuilder$default(ImageRequestFactory.INSTANCE, avatar, 200, 0, 4, null));
   }
}
