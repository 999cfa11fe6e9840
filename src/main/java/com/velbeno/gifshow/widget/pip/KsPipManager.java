/*
 * Runs a process-wide priority queue of PipTask objects and exposes it through submitTask and
 * removeTask. Its static state is one instance plus four lazily built parts: an enabled flag, a
 * shared task queue, a resort center that caches tasks, and a dispatch center holding the preempt
 * rules and the submit listener. The dispatch center's factory asks for the task queue and the
 * resort center, and the resort center's factory asks for the task queue. Because each lazy keeps
 * its first value, all three share one queue whichever getter runs first. On each process resume,
 * cached tasks are put back in the queue unless a sub-business is still pending.
 */
package com.velbeno.gifshow.widget.pip;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.collections.CollectionsKt;

import com.velbeno.gifshow.widget.pip.queue.KsTaskStatus;
import com.velbeno.utility.KLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.pip.queue.PreemptRule;
import app.pip.queue.PriorityDispatchCenter;
import app.pip.queue.QueueResortCenter;
import app.pip.queue.TaskSubmitCallback;

import piptask.PipTask;
import piptask.PipTaskManager;
import piptask.PipTaskQueue;

import taskqueue.PriorityTaskQueue;
import taskqueue.QueueEntry;
import taskqueue.QueueTask;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public class KsPipManager implements PipTaskManager, LifecycleObserver {

  /**
   * Assigned before the lazies are built, so the factories, which run only on a later getter call,
   * find it set.
   */
  @NotNull
  public static final KsPipManager instance;
  @NotNull
  public static final Lazy enabledFlag;
  @NotNull
  public static final Lazy taskQueue;
  @NotNull
  public static final Lazy cacheManager;
  @NotNull
  public static final Lazy queueController;
  /**
   * Nullable tri-state; in this code it is only reset to null at the start of onResume.
   */
  @Nullable
  public static Boolean restoreFlag;

  static {
    instance=new KsPipManager();
    enabledFlag=LazyKt.lazy(AtomicBooleanFactory.instance);
    taskQueue=LazyKt.lazy(TaskQueueFactory.instance);
    cacheManager=LazyKt.lazy(PriorityQueueFactory.instance);
    queueController=LazyKt.lazy(QueueControllerFactory.instance);
    // Registers the singleton with the process lifecycle, so onResume runs when the app as a whole
    // comes to the foreground.
    ProcessLifecycleOwner.get().getLifecycle().addObserver(instance);
  }

  /**
   * Builds the dispatch center on the first call. That build also creates the task queue and the
   * resort center if they do not exist yet.
   */
  public final PriorityDispatchCenter getQueueController() {
    Lazy lazy;
    lazy=queueController;
    return (PriorityDispatchCenter)lazy.getValue();
  }

  public final PipTaskQueue getTaskQueue() {
    Lazy lazy;
    lazy=taskQueue;
    return (PipTaskQueue)lazy.getValue();
  }

  public final QueueResortCenter getCacheManager() {
    Lazy lazy;
    lazy=cacheManager;
    return (QueueResortCenter)lazy.getValue();
  }

  @NotNull
  public final AtomicBoolean getEnabledFlag() {
    // Starts as true when first read; the same AtomicBoolean is returned on every call.
    return (AtomicBoolean)enabledFlag.getValue();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public final void onResume() {

    KLogger.f("KsPriorityQueue","onResume->app onResume");
    // Clears restoreFlag, then moves the resort center's cached tasks back into its queue.
    restoreFlag=null;
    QueueResortCenter cacheManager2=getCacheManager();
      KLogger.f(cacheManager2.TAG,"tryRestoreTaskQueue start->current queue info:"+cacheManager2.queue);
      // Nothing cached means nothing to restore.
      if(cacheManager2.getCachedTasks().isEmpty()){
        KLogger.f(cacheManager2.TAG,"tryRestoreTaskQueue->saveCacheTaskList is null");
        return;
      }
      Collection collection=cacheManager2.getPendingSubBizs();
      Intrinsics.checkNotNullExpressionValue(collection,"<get-systemPipTaskBiz>(...)");
      // Restore waits while any sub-business is still pending, and the cache is left intact for a
      // later resume.
      if(!collection.isEmpty()){
        KLogger.f(cacheManager2.TAG,"tryRestoreTaskQueue->sysTemPipTaskBiz not null:"+cacheManager2.getPendingSubBizs());
        return;
      }
      List<PipTask> list=cacheManager2.getCachedTasks();
      Intrinsics.checkNotNullExpressionValue(list,"<get-saveCacheTaskList>(...)");
      // copy first, the cache is cleared before the tasks are re-queued
      Iterable iterable=CollectionsKt.toList(list);
      cacheManager2.getCachedTasks().clear();
      Iterator iterator=((Iterable)iterable).iterator();
      // Tasks are enqueued one by one in the order they were cached.
      while(iterator.hasNext()){
        Object next=iterator.next();
        PipTask task=(PipTask)next;
        cacheManager2.queue.enqueue(task);
      }
      KLogger.f(cacheManager2.TAG,"tryRestoreTaskQueue end->current queue info"+cacheManager2.queue+",cache size="+cacheManager2.getCachedTasks().size());
  }

  /**
   * Withdraws one sub-business key from the pending set, from the resort cache and from every
   * queue entry, then asks the dispatch center to resume the head. A null or empty key is logged
   * and ignored.
   */
  @Override
  public void removeTask(@Nullable String str) {
    if(str==null||str.length()==0){
      KLogger.c("KsPriorityQueue", "removeTask fail,subBiz is empty!");
      return;
    }
    QueueResortCenter resortCenter=getCacheManager();
    resortCenter.getPendingSubBizs().remove(str);
    Iterator<PipTask> cacheIterator=resortCenter.getCachedTasks().iterator();
    while(cacheIterator.hasNext()){
      QueueTask cachedTask=cacheIterator.next();
      if(Intrinsics.areEqual(cachedTask.getKey(), str)){
        // Cached tasks go back to Sleep, the only status submitTask accepts, so they can be
        // submitted again. Removal goes through the iterator so that the loop does not throw
        // ConcurrentModificationException.
        cachedTask.setStatus(KsTaskStatus.Sleep);
        cacheIterator.remove();
      }
    }
    PriorityDispatchCenter dispatchCenter=getQueueController();
    KLogger.f("KsPriorityQueue", "remove->will remove task,subBiz=" + str);
    // The head is read before any change, so triggerHeadResume receives the head as it was before
    // removal.
    QueueEntry<PipTask> oldHead=dispatchCenter.queue.peekTask();
    PriorityTaskQueue queue=dispatchCenter.queue;
    List<QueueEntry> emptyEntries=new ArrayList<>();
    try{
      queue.getLock().lock();
      // Entries are scanned under the queue lock. An entry may hold several task ids, and only the
      // matching id is removed from it.
      for(QueueEntry entry:(List<QueueEntry>)queue.getTasks()){
        if(!entry.containsTaskId(str)){
          continue;
        }
        KLogger.f("KsPriorityQueue", "removeTaskByBiz->will remove task, taskBiz:" + str + ", in entity:" + entry);
        entry.removeTaskId(str);
        if(entry.isEmpty()){
          emptyEntries.add(entry);
        }
      }
      // Entries left empty are removed after the scan rather than during it, because removing from
      // the list the for-each loop iterates would throw ConcurrentModificationException.
      for(QueueEntry entry:emptyEntries){
        queue.getTasks().remove(entry);
      }
      // Statuses are refreshed inside the same lock as the removals.
      queue.refreshStatuses();
      KLogger.f("KsPriorityQueue", "removeTaskByBiz->current queue info:" + queue);
    }finally{
      queue.getLock().unlock();
    }
    // The listener notice and the head resume both run after the lock is released.
    queue.notifyListener();
    dispatchCenter.triggerHeadResume(oldHead);
  }

  /**
   * Admits a Sleep task and decides whether it takes the queue head. After a resort, each preempt
   * rule is asked in turn, and the first refusal parks the task. If every rule agrees, a priority
   * check against the current head decides between success, which may pause the head's tasks, and
   * failure, where a ready task still joins the queue.
   */
  @Override
  public void submitTask(@Nullable PipTask newTask) {

    if(newTask==null){
      KLogger.c("KsPriorityQueue","submitTask fail,newTask=null");
      return;
    }
    PriorityDispatchCenter dispatchCenter;
    dispatchCenter=getQueueController();
    
      Objects.requireNonNull(dispatchCenter);
      Intrinsics.checkNotNullParameter(newTask, "task");
      // Any status other than Sleep is taken to mean the task is already queued, so a task can
      // only be submitted again after it is put back to Sleep, as removeTask and the failure paths
      // do.
      if(!newTask.getStatus().isSleep()){
          KLogger.f("KsPriorityQueue","submitTask->task already in queue,taskInfo:"+newTask);
          return;
      }
      KLogger.f("KsPriorityQueue","submitTask->resort start,queue size:"+dispatchCenter.queue.size()+",header:"+dispatchCenter.queue.peekTask());
      // Preempting is set before the listener and the resort see the task.
      newTask.setStatus(KsTaskStatus.Preempting);
      TaskSubmitCallback submitCallback=dispatchCenter.listener;
      if(submitCallback!=null){
          submitCallback.onSubmitStart(newTask);
      }
      dispatchCenter.resortCenter.startResort(newTask);
      KLogger.f("KsPriorityQueue","submitTask->resort end,queue size:"+dispatchCenter.queue.size()+",header:"+dispatchCenter.queue.peekTask());
      KLogger.f("KsPriorityQueue","submitTask->start preempt,taskInfo:"+newTask);
      // The head is read after the resort, so the rules judge against the resorted queue. It is
      // null when the queue is empty.
      QueueEntry<PipTask> pe = dispatchCenter.queue.peekTask();
      // every rule has to allow the preemption
      Iterator it= ((List<PreemptRule>) dispatchCenter.rules.getValue()).iterator();
      while(it.hasNext()){
        PreemptRule rule=(PreemptRule)it.next();
        if(rule.canPreempt(pe, newTask)){
          continue;
        }
        // On refusal, a ready task goes to the resort center's trigger cache, and an unready one
        // returns to Sleep. Neither is enqueued, and no listener callback follows.
        if(newTask.isReady()){
          dispatchCenter.resortCenter.cacheTriggerTask(newTask);
        }else{
          newTask.setStatus(KsTaskStatus.Sleep);
        }
        String str;
        if(pe != null){
          str= pe.getFirstTaskId() ;
        }
        else{
          str = null;
        }
        // Throws if the task has no protocol.
        Objects.requireNonNull(newTask.getProtocol());
        KLogger.f("KsPriorityQueue","submitTask->preemptFailedByOther，preemptTaskInfo: "+newTask+",otherTaskBiz:"+str);
        return;
      }
      QueueEntry<PipTask> find = dispatchCenter.queue.peekTask();
      PipTask firstTask = find != null ? find.getFirstTask() : null;
    // Success when the queue has no head, when the head has no first task, or when the head's
    // comparison with the new task is zero or less. The null check on firstTask also keeps
    // comparePriority from being called on a null head. Example: for an empty queue, find is null
    // and firstTask is null, so the task succeeds and nothing is paused.
    if(firstTask ==null || find.comparePriority(newTask) <= 0){
        KLogger.f("KsPriorityQueue","taskPreemptSucceed start->taskInfo: "+newTask);
        Objects.requireNonNull(newTask.getProtocol());
        QueueEntry peek = dispatchCenter.queue.peekTask();
        // pause the running head when the new task outranks it
        if(peek!=null && (peek.comparePriority(newTask) < 0 || peek.comparePriority(newTask) == 0 && (newTask.isBlocking() || peek.isHeadBlocking()))){
            Iterable arrayList;
            try{
              // The head's tasks are copied under the entry lock and notified after it is
              // released, so onPausedByTask runs unlocked and receives the new task's key.
              peek.getLock().lock();
              arrayList = CollectionsKt.toList(peek.getTasks());
            }finally{
              peek.getLock().unlock();
            }
            for(QueueTask pausedTask:(Iterable<QueueTask>)arrayList){
              pausedTask.getProtocol().onPausedByTask(newTask.getKey());
            }
            KLogger.f("KsPriorityQueue","taskPreemptSucceed->triggerTaskPausedByTask，headEntity will be paused: "+peek);
        }
        // The new task is enqueued after the pause notices, whether or not the head was paused.
        dispatchCenter.queue.enqueue(newTask);
         
        KLogger.f("KsPriorityQueue","taskPreemptSucceed end->current running entity: "+dispatchCenter.queue.peekTask());
        
        TaskSubmitCallback succeedCallback=dispatchCenter.listener ;
        if(succeedCallback !=null){
          succeedCallback.onPreemptSucceed(newTask);
        }
        return;
    }
        // Failure path: the head's comparison came out positive, and its first task id is reported
        // as the other sub-business.
        QueueEntry<PipTask> head = dispatchCenter.queue.peekTask();
        String otherBiz = null;
        if(head != null){
            otherBiz = head.getFirstTaskId();
        }
        KLogger.f("KsPriorityQueue","taskPreemptFailed->preemptTaskInfo: "+newTask+",otherTaskBiz:"+otherBiz);
        Objects.requireNonNull(newTask.getProtocol());
        // A ready task still joins the queue, and one that is not ready goes back to Sleep.
        // onPreemptFailed is called in both cases.
        if(newTask.isReady()){
            dispatchCenter.queue.enqueue(newTask);
        }else{
            newTask.setStatus(KsTaskStatus.Sleep);
        }
        TaskSubmitCallback failedCallback=dispatchCenter.listener ;
        if( failedCallback!=null){
            failedCallback.onPreemptFailed(newTask,otherBiz);
        }
  }


}
