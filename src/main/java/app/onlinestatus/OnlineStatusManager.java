/*
 * Keeps user online statuses for one sub-business tag in an LRU cache keyed by user id string.
 * fetchOnlineStatus and updateConversationOnlineStatus both read and fill that cache, and they
 * copy fresh statuses onto matching conversations before telling ConversationManager of the
 * change. Device listing and device status changes send blocking signal requests on WORK_SCHEDULER
 * and deliver results on MAIN_SCHEDULER. toOnlineStatus turns the server's status codes into
 * UserStatus values for both status paths.
 */
package app.onlinestatus;

import util.StringUtils2;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.LruCache;

import app.im.BaseGroupClient;
import app.im.ImConfig;
import app.im.SuccessCallback;
import app.im.UserStatus;
import app.im.ValueCallback2;
import app.net.PacketData;
import profileproto.ImProfile;

import imconfig.ImConfigManager;

import imlog.LogSpan;
import imlog.Logger2;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.SignalClient;
import com.kwai.imsdk.Conversation;
import com.kwai.imsdk.KwaiConversationDao;
import com.kwai.imsdk.internal.ConversationManager;
import com.kwai.imsdk.internal.client.MessageSDKClient;
import com.kwai.imsdk.internal.util.CollectionUtils;

import imcore.DeleteConfirmListener;
import imcore.MaskEditComponent;

import imbiz.ConversationBiz;

import imresponse.ImResponse;

import imthread.ThreadChecker;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;

import bridge.BridgeInfo;

public class OnlineStatusManager extends BaseGroupClient implements OnlineStatusApi {
   /**
    * Creates a new manager for the sub-business tag it is given; getInstance obtains managers
    * through FACTORY.get.
    */
   public static final BizDispatcher<OnlineStatusManager> FACTORY = new BizDispatcher<OnlineStatusManager>() {
      @Override
      public OnlineStatusManager create(String subBiz) {
         return new OnlineStatusManager(subBiz);
      }
   };
   /**
    * Shared by both status paths. An entry is added after a successful pull and removed when a
    * fetch gets no answer for that id.
    */
   public final LruCache<String, UserStatus> statusCache;

   public OnlineStatusManager(String subBiz) {
      super(subBiz);
      // Default size, kept when there is no config or its size is zero or negative. For example, a
      // size of 0 gives 200, and a size of 500 gives 500.
      int cacheCapacity = 200;
      ImConfig imConfig = ImConfigManager.getInstance().config;
      if (imConfig != null && imConfig.onlineStatusCacheSize > 0) {
         cacheCapacity = imConfig.onlineStatusCacheSize;
      }

      this.statusCache = new LruCache<>(cacheCapacity);
   }

   public static OnlineStatusManager getInstance(String subBiz) {
      return FACTORY.get(subBiz);
   }

   @Override
   @SuppressLint("CheckResult")
   public void queryLoginDevices(final ValueCallback2<List<DeviceInfo>> callback) {
      // The request runs on WORK_SCHEDULER and the result is delivered on MAIN_SCHEDULER. Errors
      // go to the second subscribe argument, which passes them to callback as onError.
      Observable.fromCallable(new Callable<List<DeviceInfo>>() {
         @Override
         public List<DeviceInfo> call() throws Exception {
            // Throws NullPointerException when there is no bridge instance; RxJava sends it to the
            // error consumer, so the callback gets onError(-1, message).
            Objects.requireNonNull(BridgeInfo.getInstance());
            ImProfile.UserLoginDeviceInfoListRequest request = new ImProfile.UserLoginDeviceInfoListRequest();
            PacketData packetData = new PacketData();
            packetData.setCommand("Profile.UserLoginDeviceInfoList");
            packetData.setData(MessageNano.toByteArray(request));
            // Blocking request, which is acceptable here only because the callable runs on the
            // worker scheduler.
            ImResponse<ImProfile.UserLoginDeviceInfoListResponse> response = parseResponse(SignalClient.getDefault().sendSyncRequest(packetData.getCommand(), packetData.getData()), ImProfile.UserLoginDeviceInfoListResponse.class);
            // A failed response or one with no body yields an empty list, so the callback sees
            // onSuccess with no devices rather than onError.
            if (!MaskEditComponent.isSuccess(response) || response.getResponse() == null) {
               return Collections.emptyList();
            }
            List<DeviceInfo> deviceInfos = new ArrayList<>();
            for (ImProfile.LoginDeviceInfo loginDeviceInfo : response.getResponse().deviceInfos) {
               // Null entries in the response are dropped, so the list can be shorter than the
               // server array.
               if (loginDeviceInfo != null) {
                  DeviceInfo deviceInfo = new DeviceInfo();
                  deviceInfo.setBizStatus(loginDeviceInfo.bizStatus);
                  deviceInfo.setDeviceId(loginDeviceInfo.deviceId);
                  deviceInfo.setDeviceName(loginDeviceInfo.deviceName);
                  deviceInfo.setKPF(loginDeviceInfo.kpf);
                  deviceInfo.setLastOnlineTime(loginDeviceInfo.lastOnlineTime);
                  deviceInfos.add(deviceInfo);
               }
            }
            return deviceInfos;
         }
      }).subscribeOn(DeleteConfirmListener.WORK_SCHEDULER).observeOn(DeleteConfirmListener.MAIN_SCHEDULER).subscribe(new Consumer<List<DeviceInfo>>() {
         @Override
         public void accept(List<DeviceInfo> deviceInfos) throws Exception {
            if (callback != null) {
               callback.onSuccess(deviceInfos);
            }

         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(Throwable throwable) throws Exception {
            if (callback != null) {
               callback.onError(-1, throwable.getMessage());
            }

         }
      });
   }

   /**
    * Refreshes one sender's status synchronously on the calling thread, since
    * fetchOnlineTimesInChunks is called directly. It then writes the status into the cache and
    * into the sender's conversation of type 0 if one exists. Every exit is logged; no result or
    * error is returned to the caller.
    */
   public void updateConversationOnlineStatus(@androidx.annotation.NonNull final String sender, final int kidType) {
      ThreadChecker.checkThread();
      LogSpan logSpan = new LogSpan("KwaiUserDisposer#updateConversationOnlineStatus");
      Logger2.info(logSpan.begin() + " sender: " + sender + " targetType: " + kidType);
      if (TextUtils.isEmpty(sender)) {
         Logger2.error(logSpan.message("target is empty"));
      } else {
         // For kidType 0 the client tag, resolved through getStringOrMain, must be in the config's
         // online-status sub-business list, and for kidType 4 it must be in the single-chat list.
         // Any other kidType skips both checks.
         if (kidType == 0) {
            ImConfigManager manager = ImConfigManager.getInstance();
            String clientTag = this.clientTag;
            ImConfig config = manager.config;
            boolean enabled = config != null && !CollectionUtils.isEmpty(config.getOnlineStatusSubBizList()) && manager.config.getOnlineStatusSubBizList().contains(BizDispatcher.getStringOrMain(clientTag));
            if (!enabled) {
               return;
            }
         }

         if (kidType == 4) {
            ImConfigManager manager = ImConfigManager.getInstance();
            String clientTag = this.clientTag;
            ImConfig config = manager.config;
            boolean enabled = config != null && !CollectionUtils.isEmpty(config.getSingleChatOnlineStatusSubBizList()) && manager.config.getSingleChatOnlineStatusSubBizList().contains(BizDispatcher.getStringOrMain(clientTag));
            if (!enabled) {
               return;
            }
         }

         // A cached online status stops the request without checking its age. A cached offline
         // status or a missing entry always leads to a pull.
         UserStatus userStatus = statusCache.get(sender);
         if (userStatus != null && userStatus.isUserOnline()) {
            Logger2.debug(logSpan.message("user is online"));
         } else {
            // For kidType 4, the pull only happens when a type 0 conversation with this sender
            // already exists.
            if (kidType == 4 && ConversationBiz.getInstance(this.clientTag).getByTarget(sender, 0) == null) {
               Logger2.debug(logSpan.message("singleChat not exist"));
            } else {
               Logger2.debug(logSpan.message("pullOnlineStatus sender = " + sender));
               DeviceListResult result = MessageSDKClient.getInstance(this.clientTag).fetchOnlineTimesInChunks(Collections.singletonList(sender));
               if (result.getCode() != 0) {
                  Logger2.error(logSpan.message("pullOnlineStatus failed"));
               } else if (CollectionUtils.isEmpty(result.getDevices())) {
                  Logger2.debug(logSpan.message("response is empty"));
               } else {
                  // Only the first entry is used, and its uid, turned into a string, must equal
                  // sender. For example, uid 123 matches sender "123", but a mismatch only logs an
                  // error and leaves the cache alone.
                  ImProfile.UserOnlineStatus deviceInfo = result.getDevices().get(0);
                  if (deviceInfo != null && deviceInfo.user != null && String.valueOf(deviceInfo.user.uid).equals(sender)) {
                     // The fetch time stored with the status is the local clock at the moment the
                     // response is handled.
                     UserStatus onlineStatus = new UserStatus(sender, deviceInfo.lastOnlineTime, System.currentTimeMillis(), this.toOnlineStatus(deviceInfo.status));
                     this.statusCache.put(sender, onlineStatus);
                     Conversation conversation = ConversationBiz.getInstance(this.clientTag).getByTarget(sender, 0);
                     if (conversation != null) {
                        List<Conversation> conversations = new ArrayList<>();
                        conversation.updateOnlineStatus("online_status", onlineStatus);
                        conversations.add(conversation);
                        // The category-to-list map is what notifyConversationsChanged takes; here
                        // it holds the one conversation under its category.
                        Map<Integer, List<Conversation>> map = new HashMap<>(2);
                        map.put(conversation.getCategoryId(), conversations);
                        // The stored conversation is updated before listeners are notified, so
                        // they read the new status.
                        ConversationBiz.getInstance(this.clientTag).updateConversations(Collections.singletonList(conversation));
                        ConversationManager.getInstance(this.clientTag).notifyConversationsChanged(map);
                        Logger2.debug(String.format(Locale.US, "notifyKwaiConversationOnlineStatusChange target = %s, userStatus = %d", sender, onlineStatus.getStatus()));
                     }

                     Logger2.info(logSpan.end());
                  } else {
                     Logger2.error(logSpan.message("userOnlineStatus response is illegal"));
                  }
               }
            }
         }
      }
   }

   @Override
   @SuppressLint("CheckResult")
   public void fetchOnlineStatus(final List<String> userIds, final boolean updateConversation, final ValueCallback2<Map<String, UserStatus>> callback) {
      Observable.fromCallable(new Callable<Map<String, UserStatus>>() {
         @Override
         public Map<String, UserStatus> call() throws Exception {
            // A null or empty list gives an empty map; the conversation step skips it and the
            // callback receives it through onSuccess.
            if (CollectionUtils.isEmpty(userIds)) {
               return Collections.emptyMap();
            }
            // Sized to the input count, which is an upper bound on how many entries the map can
            // hold.
            Map<String, UserStatus> statusMap = new HashMap<>(CollectionUtils.size(userIds));
            // ids with no fresh cached status are pulled from the server
            Set<String> missingIds = new HashSet<>();
            for (String userId : userIds) {
               // Empty ids are skipped. Collecting the rest in a set means a repeated id is
               // requested only once.
               if (TextUtils.isEmpty(userId)) {
                  continue;
               }
               UserStatus cachedStatus = statusCache.get(userId);
               // A cached status is reused only when isOutOfDate(-1) is false; otherwise the id is
               // pulled again.
               if (cachedStatus != null && !cachedStatus.isOutOfDate(-1)) {
                  statusMap.put(userId, cachedStatus);
                  continue;
               }
               missingIds.add(userId);
            }
            if (!missingIds.isEmpty()) {
               // All stale or uncached ids go in one request; the set is copied because the call
               // takes a list.
               DeviceListResult result = MessageSDKClient.getInstance(clientTag).fetchOnlineTimesInChunks(new ArrayList<>(missingIds));
               // On a non-zero code the missing ids stay out of the result and their cache entries
               // are left as they were.
               if (result.getCode() == 0) {
                  long currentTimeMillis = System.currentTimeMillis();
                  Logger2.debug("updateOnlineStatus");
                  Map<String, ImProfile.UserOnlineStatus> responseMap = new HashMap<>();
                  if (!CollectionUtils.isEmpty(result.getDevices())) {
                     for (ImProfile.UserOnlineStatus onlineStatus : result.getDevices()) {
                        if (onlineStatus != null && onlineStatus.user != null) {
                           // Keyed by the uid as a string so lookups use the same form as the
                           // caller's ids.
                           responseMap.put(String.valueOf(onlineStatus.user.uid), onlineStatus);
                        }
                     }
                  }
                  // Each requested id either gets a new status, which is cached and returned, or
                  // is evicted from the cache. For example, if a and b are requested but the
                  // response only covers a, then a is stored and b is removed and left out of the
                  // map.
                  for (String userId : new ArrayList<>(missingIds)) {
                     if (responseMap.containsKey(userId)) {
                        ImProfile.UserOnlineStatus onlineStatus = responseMap.get(userId);
                        if (onlineStatus != null) {
                           UserStatus userStatus = new UserStatus(userId, onlineStatus.lastOnlineTime, currentTimeMillis, toOnlineStatus(onlineStatus.status));
                           statusCache.put(userId, userStatus);
                           statusMap.put(userId, userStatus);
                        }
                        continue;
                     }
                     statusCache.remove(userId);
                  }
               }
            }
            return statusMap;
         }
      }).subscribeOn(DeleteConfirmListener.WORK_SCHEDULER).doOnNext(new Consumer<Map<String, UserStatus>>() {
         @Override
         public void accept(Map<String, UserStatus> statusMap) throws Exception {
            // Runs on the worker thread, because it comes before observeOn; an exception here
            // reaches the callback as onError.
            if (updateConversation && !CollectionUtils.isEmptyMap(statusMap)) {
               ConversationBiz biz = ConversationBiz.getInstance(clientTag);
               // Queries by all of the caller's ids, not only those with a status. Conversations
               // without a status keep their data but are still passed to updateConversations
               // below.
               List<Conversation> conversations = biz.listBy(biz.getDao().queryBuilder().where(KwaiConversationDao.Properties.Target.in(userIds)));
               Map<Integer, List<Conversation>> allMap = new HashMap<>(2);
               Iterator<Conversation> iterator = conversations.iterator();

               while(iterator.hasNext()) {
                  Conversation conversation = iterator.next();
                  if (conversation != null) {
                     // Gathers conversations into one list per category so each category appears
                     // once in the notification map.
                     List<Conversation> conversationList = allMap.get(conversation.getCategoryId());
                     if (conversationList == null) {
                        conversationList = new ArrayList<>();
                     }

                     // Only conversations whose target has a status in statusMap are changed and
                     // added to the notification map.
                     UserStatus userStatus = statusMap.get(conversation.getTarget());
                     if (userStatus != null) {
                        conversation.updateOnlineStatus("online_status", userStatus);
                        List<Conversation> finalConversationList = conversationList;
                        finalConversationList.add(conversation);
                        allMap.put(conversation.getCategoryId(), finalConversationList);
                     }
                  }
               }

               // The database write comes before the notification, so listeners see the stored
               // values.
               ConversationBiz.getInstance(clientTag).updateConversations(conversations);
               ConversationManager.getInstance(clientTag).notifyConversationsChanged(allMap);
            }

         }
      }).observeOn(DeleteConfirmListener.MAIN_SCHEDULER).subscribe(new Consumer<Map<String, UserStatus>>() {
         @Override
         public void accept(Map<String, UserStatus> statusMap) throws Exception {
            // Called with the full status map, including cache hits, whether or not conversations
            // were updated.
            if (callback != null) {
               callback.onSuccess(statusMap);
            }

         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(Throwable throwable) throws Exception {
            if (callback != null) {
               callback.onError(-1, throwable.getMessage());
            }

         }
      });
   }

   @Override
   @SuppressLint("CheckResult")
   public void setDeviceBizStatus(final String kdid, final int status, final SuccessCallback callback) {
      Observable.fromCallable(new Callable<Boolean>() {
         @Override
         public Boolean call() throws Exception {
            Objects.requireNonNull(BridgeInfo.getInstance());
            ImProfile.SetDeviceBizStatusRequest request = new ImProfile.SetDeviceBizStatusRequest();
            request.bizStatus = status;
            ImResponse<ImProfile.SetDeviceBizStatusResponse> response = parseResponse(StringUtils2.isEmpty(kdid) ? SignalClient.getDefault().sendSyncRequest("Profile.SetDeviceBizStatus", MessageNano.toByteArray(request)) : SignalClient.get(kdid).sendSync("Profile.SetDeviceBizStatus", MessageNano.toByteArray(request)), ImProfile.SetDeviceBizStatusResponse.class);
            // A failed response or one with no body becomes false, which the success consumer
            // reports as onError(-1, "request failed").
            if (!MaskEditComponent.isSuccess(response) || response.getResponse() == null) {
               return Boolean.FALSE;
            }
            return Boolean.TRUE;
          }
      }).subscribeOn(DeleteConfirmListener.WORK_SCHEDULER).observeOn(DeleteConfirmListener.MAIN_SCHEDULER).subscribe(new Consumer<Boolean>() {
         @Override
         public void accept(Boolean success) throws Exception {
            if (callback != null) {
               if (success) {
                  callback.onSuccess();
               } else {
                  callback.onError(-1, "request failed");
               }
            }

         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(Throwable throwable) throws Exception {
            if (callback != null) {
               callback.onError(-1, throwable.getMessage());
            }

         }
      });
   }

   /**
    * Maps server code 1 to 1 and 2 to 2, and every other code to 0; for example, 3 or -1 gives 0.
    */
   public final int toOnlineStatus(int onlineStatus) {
      byte status = 0;
      if (onlineStatus == 1) {
         status = 1;
         return status;
      } else {
         if (onlineStatus == 2) {
            status = 2;
         }

         return status;
      }
   }
}
