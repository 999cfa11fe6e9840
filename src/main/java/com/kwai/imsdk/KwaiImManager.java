/*
 * Implements ImApi for one app id by turning each call into a short reactive pipeline over the
 * app's ImStore or the ImGroupStore taken from that store's cache. Most methods share one shape: a
 * Callable makes the request, then an optional doOnNext side effect or mapper handles the
 * response. The work is subscribed on AppSchedulers.io and delivered on AppSchedulers.main, where
 * a subscriber and the store's error handler report to the caller. In every pipeline here,
 * SuccessCallback and ResultCallback errors go through errorHandler and ValueCallback2 errors
 * through valueErrorHandler. A few methods build no chain and delegate straight to ImStore.
 */
package com.kwai.imsdk;

import android.util.LruCache;

import com.kwai.chat.sdk.signal.BizDispatcher;

import com.kwai.imsdk.internal.util.CollectionUtils;

import app.im.ImConfig;
import app.im.SuccessCallback;
import app.im.ValueCallback2;

import imclock.TimeUtils;

import imconfig.ImConfigManager;

import imcontent.MessageContent;

import imcore.AllTargetsCallable;
import imcore.AllTargetsSideEffect;
import imcore.AllTargetsSubscriber;
import imcore.Attachment;
import imcore.BizTargetsCallable;
import imcore.BizTargetsMapper;
import imcore.BizTargetsSubscriber;
import imcore.ClearCacheRunnable;
import imcore.ConversationItem;
import imcore.CountUnreadCallable;
import imcore.CountUnreadMapper;
import imcore.CountUnreadSubscriber;
import imcore.DeleteTargetCallable;
import imcore.DeleteTargetSideEffect;
import imcore.DeleteTargetSubscriber;
import imcore.DeleteTargetsCallable;
import imcore.DeleteTargetsSideEffect;
import imcore.DeleteTargetsSubscriber;
import imcore.DraftCallable;
import imcore.DraftSideEffect;
import imcore.DraftSubscriber;
import imcore.GroupInfoCallable;
import imcore.GroupInfoErrorConsumer;
import imcore.GroupInfoSubscriber;
import imcore.GroupMembersCallable;
import imcore.GroupMembersErrorConsumer;
import imcore.GroupMembersSubscriber;
import imcore.HiddenCallable;
import imcore.HiddenSideEffect;
import imcore.HiddenSubscriber;
import imcore.ImApi;
import imcore.ImGroupStore;
import imcore.ImResult;
import imcore.ImStore;
import imcore.LoadSessionsCallable;
import imcore.LoadSessionsMapper;
import imcore.LoadSessionsSubscriber;
import imcore.LocalGroupInfoCallable;
import imcore.LocalGroupInfoMapper;
import imcore.LocalGroupMembersCallable;
import imcore.MarkReadCallable;
import imcore.MarkReadSideEffect;
import imcore.MarkReadSubscriber;
import imcore.MemberCallable;
import imcore.MemberMapper;
import imcore.MemberSubscriber;
import imcore.MentionsCallable;
import imcore.MentionsSideEffect;
import imcore.MentionsSubscriber;
import imcore.MessageListener;
import imcore.MessageResult;
import imcore.MessagesCallable;
import imcore.MessagesMapper;
import imcore.MessagesSubscriber;
import imcore.MuteTypeCallable;
import imcore.MuteTypeSideEffect;
import imcore.MuteTypeSubscriber;
import imcore.PriorityCallable;
import imcore.PrioritySideEffect;
import imcore.PrioritySubscriber;
import imcore.QueryReceiptsCallable;
import imcore.QueryReceiptsMapper;
import imcore.QueryReceiptsSubscriber;
import imcore.RangeCallable;
import imcore.RangeSideEffect;
import imcore.RangeSubscriber;
import imcore.ReadListener;
import imcore.ReadSeqCallable;
import imcore.ReadSeqSubscriber;
import imcore.RelationCallable;
import imcore.RelationMapper;
import imcore.RelationSubscriber;
import imcore.RemindersCallable;
import imcore.RemindersMapper;
import imcore.RemindersSubscriber;
import imcore.RemoveMembersCallable;
import imcore.RemoveMembersSideEffect;
import imcore.RemoveMembersSubscriber;
import imcore.SendRequestCallable;
import imcore.SendRequestMapper;
import imcore.SendRequestSubscriber;
import imcore.SetMuteCallable;
import imcore.SetMuteSideEffect;
import imcore.SetMuteSubscriber;
import imcore.SortTimeCallable;
import imcore.SortTimeSubscriber;
import imcore.StatusCallable;
import imcore.StatusSideEffect;
import imcore.StatusSubscriber;
import imcore.SubscribeTargetCallable;
import imcore.SubscribeTargetMapper;
import imcore.SubscribeTargetSubscriber;
import imcore.SyncCompleteAction;
import imcore.SyncErrorConsumer;
import imcore.SyncSubscriber;
import imcore.TargetListResult;
import imcore.TopCallable;
import imcore.TopSideEffect;
import imcore.TopSubscriber;
import imcore.TypesCallable;
import imcore.TypesSubscriber;
import imcore.UnreadCallable;
import imcore.UnreadSubscriber;
import imcore.UpsertCallable;
import imcore.UpsertSubscriber;

import imlog.LogTag;
import imlog.Logger;

import immodel.GroupInfo;
import immodel.GroupMember;

import imresult.ResultCallback;

import executor.TaskExecutor;

import schedulers.AppSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Keeps no request state beyond appId and cache. Each call looks up ImStore.forApp(appId) when it
 * runs, so each manager works only on the store for its own app id.
 */
public class KwaiImManager implements ImApi {
  /**
   * Per-key factory behind getInstance. create builds a manager whose appId is the key it is
   * given, so one key string selects both the manager and, through ImStore.forApp, its store.
   */
  public static final BizDispatcher<KwaiImManager> FACTORY = new BizDispatcher<KwaiImManager>() {
    @Override
    public KwaiImManager create(String subBiz) {
      return new KwaiImManager(subBiz);
    }
  };
  public final LruCache<String, Object> cache;
  public final String appId;

  /**
   * Reads the global ImConfig once, when the manager is built. A later config change does not
   * resize this manager's cache.
   */
  public KwaiImManager(String appId) {
    ImConfig config = ImConfigManager.get().config;
    int windowSize;
    // A null config or a non-positive windowSize falls back to 200. The assignment inside the
    // condition runs only when config is non-null. So windowSize 50 gives a 50-entry cache, while
    // 0 or -1 gives 200.
    if (config == null || (windowSize = config.windowSize) <= 0) {
      windowSize = 200;
    }
    cache = new LruCache<>(windowSize);
    this.appId = appId;
  }

  /**
   * Delegates to FACTORY.get. Any manager built for it comes from create above, with appId as its
   * key.
   */
  public static final KwaiImManager getInstance(String appId) {
    return FACTORY.get(appId);
  }

  @Override
  public void setMessageListener(MessageListener listener) {
    // The same listener reference goes on both the app's ImStore and its ImGroupStore. Events
    // raised by either store reach one listener, and passing null sets the field to null on both.
    ImStore imStore = ImStore.forApp(appId);
    imStore.messageListener = listener;
    ImGroupStore imGroupStore = ImGroupStore.forCache(imStore.cache);
    imGroupStore.messageListener = listener;
  }

  @Override
  public void setReadListener(ReadListener listener) {
    // Mirrors setMessageListener for read events. Both stores hold the same reference, so
    // replacing it through this method keeps them in step.
    ImStore imStore = ImStore.forApp(appId);
    imStore.readListener = listener;
    ImGroupStore imGroupStore = ImGroupStore.forCache(imStore.cache);
    imGroupStore.readListener = listener;
  }

  @Override
  public void loadSessions(ValueCallback2<List<ConversationItem>> callback) {
    ImStore imStore = ImStore.forApp(appId);
    // Built with fromCallable rather than buildRequest. LoadSessionsCallable runs on io, and
    // LoadSessionsMapper's Observable is flattened in. The resulting list reaches
    // LoadSessionsSubscriber on main, and a failure in either stage goes to valueErrorHandler.
    Observable.fromCallable(new LoadSessionsCallable(imStore)).flatMap(new LoadSessionsMapper(imStore))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new LoadSessionsSubscriber(callback), imStore.valueErrorHandler(callback));
  }

  @Override
  public void fetchConversations(ValueCallback2<List<ConversationItem>> callback) {
    // Passes false as the first argument. No Rx chain is built here, so threading is decided
    // inside ImStore.
    ImStore.forApp(appId).fetchConversations(false, callback);
  }

  @Override
  public void clearCache(@androidx.annotation.NonNull String targetId) {
    ImStore imStore = ImStore.forApp(appId);
    // Runs ClearCacheRunnable through TaskExecutor rather than an Rx chain. There is no callback,
    // so the caller is not told when or whether clearing finished.
    TaskExecutor.execute(new ClearCacheRunnable(imStore, targetId));
  }

  @Override
  public void syncConversations(SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    // Captured before the sync is subscribed, so SyncCompleteAction receives the moment this call
    // started.
    long startTime = TimeUtils.now();
    // No subscribeOn is applied, so the sync runs on whatever scheduler syncGroups(true) sets up,
    // or else on the calling thread. observeOn(main) puts both hooks and the subscriber on main.
    // doOnError and doOnComplete run before the subscriber's own handlers, so SyncErrorConsumer or
    // SyncCompleteAction acts before the callback hears the outcome.
    ImGroupStore.forCache(imStore.cache).syncGroups(true).observeOn(AppSchedulers.main)
            .doOnError(new SyncErrorConsumer(imStore, true))
            .doOnComplete(new SyncCompleteAction(imStore, true, startTime))
            .subscribe(new SyncSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void queryTargets(@androidx.annotation.NonNull List<String> targetTypes, ValueCallback2<ImResult> callback) {
    // Same as fetchTargets with an empty order string.
    ImStore.forApp(appId).fetchTargets(targetTypes, "", callback);
  }

  @Override
  public void queryMembers(@androidx.annotation.NonNull String target,
                           ValueCallback2<List<GroupMember>> callback) {
    // Passes false as the second argument. queryGroupMembers, by contrast, builds its own chain.
    ImStore.forApp(appId).fetchMembers(target, false, callback);
  }

  @Override
  public void deleteTarget(@androidx.annotation.NonNull String target, SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    // DeleteTargetSideEffect runs on the io thread after a successful response, and before
    // observeOn hands the value to main. Local state is therefore updated before
    // DeleteTargetSubscriber reports success, and an error skips the side effect and goes to
    // errorHandler. Moving observeOn above doOnNext would move the side effect onto main, whereas
    // subscribeOn's position does not change where the request runs. The same order holds in every
    // buildRequest chain with a doOnNext step.
    imStore.buildRequest(new DeleteTargetCallable(imStore, target), callback)
            .doOnNext(new DeleteTargetSideEffect(imStore, target))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new DeleteTargetSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void queryReceipts(@androidx.annotation.NonNull String target, SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    ImGroupStore groupStore = ImGroupStore.forCache(imStore.cache);
    // Group-store shape: wrapRequest wraps the callable, and QueryReceiptsMapper returns a further
    // Observable that flatMap subscribes to. That work also stays upstream of observeOn, so it
    // runs off main. Errors from either stage go to the ImStore error handler, not a group-store
    // one.
    groupStore.wrapRequest(new QueryReceiptsCallable(groupStore, target))
            .flatMap(new QueryReceiptsMapper(groupStore, target))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new QueryReceiptsSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void fetchTargets(@androidx.annotation.NonNull List<String> targetTypes,
                           String order, ValueCallback2<ImResult> callback) {
    // Delegates directly; order is passed through as given.
    ImStore.forApp(appId).fetchTargets(targetTypes, order, callback);
  }

  @Override
  public void queryGroupInfo(@androidx.annotation.NonNull List<String> groupIds, boolean readCache,
                             ValueCallback2<List<ConversationItem>> callback) {
    ImStore imStore = ImStore.forApp(appId);
    // Only null is rejected here, with code 1004; an empty list goes on to the query. When
    // callback is also null, the call returns without any report.
    if (groupIds == null) {
      if (callback != null) {
        callback.onError(1004, "groupIds is empty");
      }
    } else {
      // Taken before the query starts and handed to GroupInfoSubscriber together with the ids.
      long startTime = TimeUtils.now();
      ImGroupStore groupStore = ImGroupStore.forCache(imStore.cache);
      Observable observable;
      // readCache true uses GroupInfoCallable alone. false logs the ids, then runs
      // LocalGroupInfoCallable followed by LocalGroupInfoMapper. Each branch adds its own
      // subscribeOn(io), so the shared tail below only sets the delivery scheduler.
      if (readCache) {
        observable = Observable.fromCallable(new GroupInfoCallable(groupStore, groupIds)).subscribeOn(AppSchedulers.io);
      } else {
        Logger.log(new LogTag("KwaiGroupObservables#getLocalGroupGeneralInfo").prefix() + " groupIds "
                + CollectionUtils.toText(groupIds));
        observable = Observable.fromCallable(new LocalGroupInfoCallable(groupStore, groupIds))
                .flatMap(new LocalGroupInfoMapper(groupStore)).subscribeOn(AppSchedulers.io);
      }
      // GroupInfoErrorConsumer sees an error first on main, and valueErrorHandler then reports it
      // to the callback.
      observable.observeOn(AppSchedulers.main).doOnError(new GroupInfoErrorConsumer(imStore, groupIds))
              .subscribe(new GroupInfoSubscriber(imStore, groupIds, startTime, callback),
                      imStore.valueErrorHandler(callback));
    }
  }

  @Override
  public void markRead(@androidx.annotation.NonNull String targetId, @androidx.annotation.NonNull String targetType, SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    // Same response, side effect, report order as deleteTarget. targetId and targetType go in the
    // same order to the callable and the side effect.
    imStore.buildRequest(new MarkReadCallable(imStore, targetId, targetType), callback)
            .doOnNext(new MarkReadSideEffect(imStore, targetId, targetType))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new MarkReadSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void loadRelation(@androidx.annotation.NonNull String targetId, @androidx.annotation.NonNull String targetType, SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    ImGroupStore groupStore = ImGroupStore.forCache(imStore.cache);
    // Same group-store shape as queryReceipts. targetId and targetType go to both the callable and
    // the mapper.
    groupStore.wrapRequest(new RelationCallable(groupStore, targetId, targetType))
            .flatMap(new RelationMapper(groupStore, targetId, targetType))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new RelationSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void setMute(@androidx.annotation.NonNull String targetId, boolean mute, SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    // mute goes to both SetMuteCallable and SetMuteSideEffect, so local state follows the value
    // sent.
    imStore.buildRequest(new SetMuteCallable(imStore, targetId, mute), callback)
            .doOnNext(new SetMuteSideEffect(imStore, targetId, mute))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new SetMuteSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void queryGroupMembers(@androidx.annotation.NonNull List<String> groupIds, boolean readCache,
                                ValueCallback2<List<GroupInfo>> callback) {
    ImStore imStore = ImStore.forApp(appId);
    // Same null-only guard and 1004 code as queryGroupInfo.
    if (groupIds == null) {
      if (callback != null) {
        callback.onError(1004, "groupIds is empty");
      }
    } else {
      // The ternary picks GroupMembersCallable when readCache is true and
      // LocalGroupMembersCallable otherwise. Unlike queryGroupInfo, neither branch logs or uses a
      // mapper, and errors pass through GroupMembersErrorConsumer before valueErrorHandler.
      long startTime = TimeUtils.now();
      ImGroupStore groupStore = ImGroupStore.forCache(imStore.cache);
      (readCache ? Observable.fromCallable(new GroupMembersCallable(groupStore, groupIds)).subscribeOn(AppSchedulers.io)
              : Observable.fromCallable(new LocalGroupMembersCallable(groupStore, groupIds)).subscribeOn(AppSchedulers.io))
              .observeOn(AppSchedulers.main).doOnError(new GroupMembersErrorConsumer(imStore, groupIds))
              .subscribe(new GroupMembersSubscriber(imStore, groupIds, startTime, callback),
                      imStore.valueErrorHandler(callback));
    }
  }

  @Override
  public void queryMessages(@androidx.annotation.NonNull String targetId, long minSeq,
                            ValueCallback2<MessageResult> callback) {
    ImStore imStore = ImStore.forApp(appId);
    // MessagesMapper is a plain map, so each response becomes a MessageResult synchronously on the
    // io thread. It receives minSeq again, so the same bound drives both the request and the
    // mapping.
    imStore.buildRequest(new MessagesCallable(imStore, targetId, minSeq), callback)
            .map(new MessagesMapper(minSeq))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new MessagesSubscriber(callback), imStore.valueErrorHandler(callback));
  }

  @Override
  public void updateMuteType(@androidx.annotation.NonNull String targetId, int muteType, SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    // muteType is an int passed unchanged to both the callable and the side effect; no range is
    // checked here.
    imStore.buildRequest(new MuteTypeCallable(imStore, targetId, muteType), callback)
            .doOnNext(new MuteTypeSideEffect(imStore, targetId, muteType))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new MuteTypeSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void deleteTargets(@androidx.annotation.NonNull String seqId, List<String> targetIds, SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    // seqId and targetIds go unchanged to both steps; targetIds may be null as far as this method
    // is concerned.
    imStore.buildRequest(new DeleteTargetsCallable(imStore, seqId, targetIds), callback)
            .doOnNext(new DeleteTargetsSideEffect(imStore, seqId, targetIds))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new DeleteTargetsSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void queryMember(@androidx.annotation.NonNull String targetId, @androidx.annotation.NonNull String userId,
                          ValueCallback2<GroupMember> callback) {
    ImStore imStore = ImStore.forApp(appId);
    // timeout sits right after fromCallable, so it limits only MemberCallable. If that stage has
    // not emitted within 10000 ms, the chain fails with a TimeoutException that reaches
    // valueErrorHandler. Work done inside MemberMapper's flattened Observable is not covered by
    // this limit.
    Observable.fromCallable(new MemberCallable(imStore, targetId, userId)).timeout(10000L, TimeUnit.MILLISECONDS)
            .flatMap(new MemberMapper(imStore, targetId, userId))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new MemberSubscriber(callback), imStore.valueErrorHandler(callback));
  }

  @Override
  public void updatePriority(@androidx.annotation.NonNull String targetId, @androidx.annotation.NonNull String priority,
                             SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    // priority is a String here and is passed unchanged to both steps.
    imStore.buildRequest(new PriorityCallable(imStore, targetId, priority), callback)
            .doOnNext(new PrioritySideEffect(imStore, targetId, priority))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new PrioritySubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void setTop(@androidx.annotation.NonNull String targetId, boolean top, SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    imStore.buildRequest(new TopCallable(imStore, targetId, top), callback)
            .doOnNext(new TopSideEffect(imStore, targetId, top))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new TopSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void updateDraft(@androidx.annotation.NonNull String targetId, String draft, SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    // draft is not marked NonNull, so a null draft is passed as is to both the callable and the
    // side effect.
    imStore.buildRequest(new DraftCallable(imStore, targetId, draft), callback)
            .doOnNext(new DraftSideEffect(imStore, targetId, draft))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new DraftSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void removeMembers(@androidx.annotation.NonNull String targetId, List<String> members,
                            SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    // members is passed unchanged to both the callable and the side effect.
    imStore.buildRequest(new RemoveMembersCallable(imStore, targetId, members), callback)
            .doOnNext(new RemoveMembersSideEffect(imStore, targetId, members))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new RemoveMembersSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void updateReadSeq(@androidx.annotation.NonNull String targetId, @androidx.annotation.NonNull long seq, SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    // No doOnNext step here: unlike markRead, nothing runs between the response and
    // ReadSeqSubscriber.
    imStore.buildRequest(new ReadSeqCallable(imStore, targetId, seq), callback)
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new ReadSeqSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void loadReminders(@androidx.annotation.NonNull String targetId, int status, SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    ImGroupStore groupStore = ImGroupStore.forCache(imStore.cache);
    // status goes to both RemindersCallable and RemindersMapper, like queryReceipts' target.
    groupStore.wrapRequest(new RemindersCallable(groupStore, targetId, status))
            .flatMap(new RemindersMapper(groupStore, targetId, status))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new RemindersSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void queryTypes(String order, int limit, ResultCallback<List<Object>> callback) {
    ImStore imStore = ImStore.forApp(appId);
    // Takes a ResultCallback rather than ValueCallback2, and its errors go through errorHandler.
    imStore.buildRequest(new TypesCallable(imStore, order, limit), callback)
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new TypesSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void setHidden(@androidx.annotation.NonNull String targetType, boolean hidden, SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    // Takes a targetType, not a target id, and passes it with hidden to both steps.
    imStore.buildRequest(new HiddenCallable(imStore, targetType, hidden), callback)
            .doOnNext(new HiddenSideEffect(imStore, targetType, hidden))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new HiddenSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void queryRange(@androidx.annotation.NonNull String beginSeq, int limit, @androidx.annotation.NonNull List<String> targetIds,
                         SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    // limit reaches only RangeCallable. RangeSideEffect gets beginSeq and targetIds but not limit.
    imStore.buildRequest(new RangeCallable(imStore, beginSeq, limit, targetIds), callback)
            .doOnNext(new RangeSideEffect(imStore, beginSeq, targetIds))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new RangeSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void markMentions(@androidx.annotation.NonNull String targetId, List<String> mentions, boolean clear,
                           SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    // clear reaches only MentionsCallable. MentionsSideEffect receives targetId and mentions
    // without it.
    imStore.buildRequest(new MentionsCallable(imStore, targetId, mentions, clear), callback)
            .doOnNext(new MentionsSideEffect(imStore, targetId, mentions))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new MentionsSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void updateUnread(@androidx.annotation.NonNull String targetId, @androidx.annotation.NonNull long seqId, int unread,
                           SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    // No side effect step; seqId and unread go only to UnreadCallable.
    imStore.buildRequest(new UnreadCallable(imStore, targetId, seqId, unread), callback)
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new UnreadSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void updateSortTime(long sortTime, @androidx.annotation.NonNull String targetId, int unread,
                             SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    // Note the parameter order: sortTime comes before targetId, both here and in SortTimeCallable.
    // There is no side effect step.
    imStore.buildRequest(new SortTimeCallable(imStore, sortTime, targetId, unread), callback)
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new SortTimeSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void queryBizTargets(@androidx.annotation.NonNull String targetType, String subBiz,
                              int limit, ResultCallback<List<MessageResult>> callback) {
    ImStore imStore = ImStore.forApp(appId);
    // The last BizTargetsCallable argument is fixed at 0 for every call. BizTargetsMapper then
    // maps the response synchronously, using the same targetType.
    imStore.buildRequest(new BizTargetsCallable(imStore, targetType, subBiz, limit, 0), callback)
            .map(new BizTargetsMapper(targetType))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new BizTargetsSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void subscribeTarget(@androidx.annotation.NonNull String targetType, @androidx.annotation.NonNull String targetId,
                              boolean readCache, boolean notify, SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    ImGroupStore groupStore = ImGroupStore.forCache(imStore.cache);
    // readCache and notify reach only SubscribeTargetCallable; the mapper gets only targetType and
    // targetId.
    groupStore.wrapRequest(new SubscribeTargetCallable(groupStore, targetType, targetId, readCache, notify))
            .flatMap(new SubscribeTargetMapper(groupStore, targetType, targetId))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new SubscribeTargetSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void updateStatus(boolean manual, @androidx.annotation.NonNull String targetType,
                           @androidx.annotation.NonNull String targetId, long status,
                           SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    // StatusSideEffect takes targetId before targetType, with manual after both, which is a
    // different order from StatusCallable. A change to either constructor needs both calls
    // checked.
    imStore.buildRequest(new StatusCallable(imStore, manual, targetType, targetId, status), callback)
            .doOnNext(new StatusSideEffect(imStore, targetId, targetType, manual, status))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new StatusSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void queryAllTargets(@androidx.annotation.NonNull String targetType, List<String> statusList,
                              String order, boolean desc,
                              ValueCallback2<TargetListResult> callback) {
    ImStore imStore = ImStore.forApp(appId);
    // statusList, order and desc reach only the callable. The side effect gets targetType alone,
    // and AllTargetsSubscriber receives targetType alongside the callback.
    imStore.buildRequest(new AllTargetsCallable(imStore, targetType, statusList, order, desc), callback)
            .doOnNext(new AllTargetsSideEffect(imStore, targetType))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new AllTargetsSubscriber(callback, targetType), imStore.valueErrorHandler(callback));
  }

  @Override
  public void countUnread(@androidx.annotation.NonNull String tagetType, String order, int type, String targetId,
                          ValueCallback2<Integer> callback) {
    ImStore imStore = ImStore.forApp(appId);
    ImGroupStore groupStore = ImGroupStore.forCache(imStore.cache);
    // CountUnreadMapper.INSTANCE is one shared mapper that takes nothing from this call. The count
    // reaches the callback as an Integer through CountUnreadSubscriber.
    groupStore.wrapRequest(new CountUnreadCallable(groupStore, tagetType, order, type, targetId))
            .flatMap(CountUnreadMapper.INSTANCE)
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new CountUnreadSubscriber(callback), imStore.valueErrorHandler(callback));
  }

  @Override
  public void upsertMessage(@androidx.annotation.NonNull String targetId, @androidx.annotation.NonNull long messageLucene, int ackMax,
                            SuccessCallback callback, String uri, boolean outgoing) {
    ImStore imStore = ImStore.forApp(appId);
    // uri and outgoing come last in this signature but are passed after ackMax to UpsertCallable.
    // There is no side effect step.
    imStore.buildRequest(new UpsertCallable(imStore, targetId, messageLucene, ackMax, uri, outgoing), callback)
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new UpsertSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void sendRequest(@androidx.annotation.NonNull String targetType, String targetId, String name,
                          MessageContent content, String uri, String ticket,
                          SuccessCallback callback) {
    ImStore imStore = ImStore.forApp(appId);
    ImGroupStore groupStore = ImGroupStore.forCache(imStore.cache);
    // The two constructors order their arguments differently. The callable takes content before
    // uri and ticket, while the mapper takes uri before content and ticket.
    groupStore.wrapRequest(new SendRequestCallable(groupStore, targetType, targetId, name, content, uri, ticket))
            .flatMap(new SendRequestMapper(groupStore, targetType, targetId, name, uri, content, ticket))
            .subscribeOn(AppSchedulers.io).observeOn(AppSchedulers.main)
            .subscribe(new SendRequestSubscriber(callback), imStore.errorHandler(callback));
  }

  @Override
  public void sendMessages(@androidx.annotation.NonNull List<String> targetIds, String auth, String name,
                           MessageContent content, String uri, int ticket, String targetType,
                           List<Attachment> otherIds, ValueCallback2<ImResult> callback) {
    // Calls the same ImStore.sendMessage as sendMessage below, with null as the second argument
    // and auth, name and the rest after it.
    ImStore.forApp(appId).sendMessage(targetIds, null, auth, name, content, uri, ticket, targetType, otherIds, callback);
  }

  @Override
  public void sendMessage(List<String> keys, String auth, String name,
                          String reqId, MessageContent content, String uri, int ticket,
                          String targetType, List<Attachment> otherIds, ValueCallback2<ImResult> callback) {
    // Passes every argument straight through in declared order.
    ImStore.forApp(appId).sendMessage(keys, auth, name, reqId, content, uri, ticket, targetType, otherIds, callback);
  }
}
