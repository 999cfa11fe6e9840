/*
 * Applies a fetched user profile on the main thread. It caches the profile in the user center,
 * copies avatar, name, id and introduction into the current user, and notifies the optional
 * callback. It also posts the unread count and stores one per-user flag for each feature.
 * FeaturesUpdatedEvent is posted last, so its listeners read flags that are already written.
 */
package app.bramevio;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.utility.KLogger;

import feature.FeaturesUpdatedEvent;

import app.context.AppContextHolder;

import io.reactivex.functions.Consumer;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

import app.startup2.LogOptFlag;

import valmedex.model.ValmeDexUserFeature;
import valmedex.model.UserInfo2;
import valmedex.model.UserInfoWrapper;

import app.valmedex.event.DynamicRedPointEvent;

import storage.KeyValueStore;

public final class UpdateUserInfoConsumer<T> implements Consumer {
   public final ValmeDexUserCenter.UserInfoCallback callback;

   @Override
   public void accept(Object o) {
      UserInfoWrapper wrapper = (UserInfoWrapper) o;
      UserInfo2 data = wrapper.getData();
      // A user id whose string form is "0" counts as no user, and the whole profile is ignored.
      if (!Intrinsics.areEqual(String.valueOf(data.getUserId()), "0")) {
         ValmeDexUserCenter.currentUserInfo = data;
         QCurrentUser user = QCurrentUser.me();
         Collection userAvatar = data.getUserAvatar();
         // Only the first avatar URL is used; a null or empty list keeps the current avatar.
         if (userAvatar != null && !userAvatar.isEmpty()) {
            user.setAvatar((String) data.getUserAvatar().get(0));
         }

         user.setName(data.getUserName());
         // In a test channel the current user's id is not replaced, so the feature keys below use
         // the existing id.
         if (!AppContextHolder.getEnvironment().isTestChannel()) {
            user.setId(String.valueOf(data.getUserId()));
         }

         user.setIntroduction(data.getIntroduction());
         ValmeDexUserCenter.UserInfoCallback userInfoCallback = this.callback;
         if (userInfoCallback != null) {
            userInfoCallback.onUserInfoUpdated(data);
         }

         RxBus.INSTANCE.post(new DynamicRedPointEvent(data.getUnreadCount()));
         Iterable features = data.getFeatures();
         if (features != null) {
            for (ValmeDexUserFeature feature : (Iterable<ValmeDexUserFeature>) features) {
               if (LogOptFlag.logOptFlag != 0) {
                  KLogger.d("ValmeDexUserCenter", "updateUserInfo:" + user.getId() + feature.getName());
               }

               // The key is the feature name followed by the user id; "edit" and "123" give
               // "edit123".
               KeyValueStore.INSTANCE.putBoolean(feature.getName() + user.getId(), feature.getAllowed());
            }
         }

         RxBus.INSTANCE.post(new FeaturesUpdatedEvent());
      }
   }

   public UpdateUserInfoConsumer(ValmeDexUserCenter.UserInfoCallback callback) {
      this.callback = callback;
   }
}
