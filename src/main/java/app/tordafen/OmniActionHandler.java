/*
 * Dispatches footer actions for the owner page model by their concrete type. Once the outer
 * PatchProxy hook declines, a history action reloads a JSON copy of its task info, and a work
 * action forwards its work item to onWorkUpdated. Each of three item actions runs behind its own
 * inner hook, shows a loading dialog and sends one request (queryTaskWorks, retryWorks or
 * deleteTask), and the result is delivered on the main thread to handler objects built around the
 * owner. A guide action routes to a fixed page when an activity exists, and any other type raises
 * NoWhenBranchMatchedException.
 */
package app.tordafen;

import android.app.Activity;

import app.valmedex.ui.LoadingDialogKt;
import app.valmedex.detail.FooterComponent;
import api.AssetsApi;
import app.valmedex.ValmeDexApiFactory;
import app.valmedex.RequestBodyKt;
import app.router3.KrouterDispatcher;

import airesponse.OmniItemData;

import com.google.gson.Gson;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;
import com.velbeno.gifshow.valmedex.create.omni.TaskRemoveConsumer;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import json.JsonSerializer;

import valmedex.model.WorkHistoryItem;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;

import network.ResponseMapper;

import route.RouteRequest;

import schedulers.AppSchedulers;

public final class OmniActionHandler  implements Function1<Object, Unit>
{
  @Override
  public final Unit invoke(Object p)
  {
    ValmeDexOmniPageViewModel owner=this.owner;
    FooterComponent.FooterModel.FooterAction it=(FooterComponent.FooterModel.FooterAction)p;
    Object result=PatchProxy.applyTwoRefsWithListener(owner,it,null,ValmeDexOmniPageViewModel.class,"31");
    if(result!=PatchProxyResult.class)
      return (Unit)result;
      Intrinsics.checkNotNullParameter(it,"action");
      // A record with no task, or a task with no task info, leaves this branch without effect.
      if(it instanceof FooterComponent.FooterModel.FooterAction.HistoryAction){
        ValmeDexTaskRecord task=((FooterComponent.FooterModel.FooterAction.HistoryAction)it).historyItem.getTask();
        if(task!=null){
          ValmeDexTaskInfo taskInfo=task.getTaskInfo();
          if(taskInfo!=null){
            // reload a copy of the task info, cloned through JSON
            Gson gson=JsonSerializer.gson;
            owner.getTaskModel().loadTask(gson.fromJson(gson.toJson(taskInfo),ValmeDexTaskInfo.class));
          }
        }
      }else if(it instanceof FooterComponent.FooterModel.FooterAction.WorkAction){
        owner.onWorkUpdated(((FooterComponent.FooterModel.FooterAction.WorkAction)it).workItem);

      }else if(it instanceof FooterComponent.FooterModel.FooterAction.ItemHistoryAction){

        WorkHistoryItem historyItem=((FooterComponent.FooterModel.FooterAction.ItemHistoryAction)it).historyItem;
      ValmeDexOmniPageViewModel owner2=owner;
        {
          // When this inner hook reports that it handled the call, the whole request is skipped,
          // but the outer exit hook below still runs.
          if(!PatchProxy.applyVoidOneRefs(historyItem,owner2,ValmeDexOmniPageViewModel.class,"11")){

            Collection currentWorks=historyItem.getWorkList();
            // A null or empty work list sends nothing and shows no loading dialog.
            boolean noWorks=currentWorks==null||currentWorks.isEmpty();
            if(!noWorks){
              ValmeDexWorkItem firstWork;
              java.util.List<ValmeDexWorkItem> workList=historyItem.getWorkList();
              if(workList!=null){
                firstWork=(ValmeDexWorkItem)CollectionsKt.first(workList);
              }else{
                firstWork=null;
              }
              // Only the first work identifies the request: for example, a first work with task id
              // 42 and work id 7 yields {taskId=42, workId=7}.
              HashMap requestBody=MapsKt.hashMapOf(
              TuplesKt.to("taskId",firstWork!=null?Long.valueOf(firstWork.getTaskId()):null)
              ,TuplesKt.to("workId",firstWork!=null?Long.valueOf(firstWork.getWorkId()):null));
              LoadingDialogKt.showLoading(owner2.getActivity());
              // The call runs on the io scheduler and its response is mapped by ResponseMapper.
              // RecreateTaskConsumer or OmniErrorDialogHandler then runs on the main thread.
              AssetsApi.get().queryTaskWorks(RequestBodyKt.toJsonRequestBody$default(requestBody,null,1,null)).subscribeOn(AppSchedulers.io())
              .map(new ResponseMapper()).observeOn(AndroidSchedulers.mainThread())
              .subscribe(new RecreateTaskConsumer(owner2),new OmniErrorDialogHandler(owner2));
            }
          }
        }

      }else if(it instanceof FooterComponent.FooterModel.FooterAction.ItemClickAction){
        WorkHistoryItem item=((FooterComponent.FooterModel.FooterAction.ItemClickAction)it).item;
      ValmeDexOmniPageViewModel owner2=owner;
        {
          if(!PatchProxy.applyVoidOneRefs(item,owner2,ValmeDexOmniPageViewModel.class,"17")){
            ValmeDexTaskRecord task=item.getTask();
            // Without a task record nothing happens, not even the loading dialog.
            if(task!=null){
              long tId=task.getId();

              LoadingDialogKt.showLoading(owner2.getActivity());
              java.util.List works=item.getWorkList();
              java.util.List failedWorks=null;
              // Only works in failure status are kept, and a null work list leaves both
              // failedWorks and workInfos null.
              if(works!=null){
                failedWorks=new ArrayList();
                for(Object work:works){
                  if(((ValmeDexWorkItem)work).isFailureStatus())
                    failedWorks.add(work);
                }
              }
              java.util.List workInfos=null;
              if(failedWorks!=null){
                // The capacity is the failed-list size, and each entry pairs one failed work id
                // with the task id. For example, task 42 with failed works 5 and 7 gives
                // [{workId=5, taskId=42}, {workId=7, taskId=42}].
                workInfos=new ArrayList(CollectionsKt.collectionSizeOrDefault(failedWorks,10));
                Iterator iterator=failedWorks.iterator();
                while(iterator.hasNext())
                  workInfos.add(MapsKt.mapOf(TuplesKt.to("workId",Long.valueOf(((ValmeDexWorkItem)iterator.next()).getWorkId())),TuplesKt.to("taskId",Long.valueOf(tId))));
              }
              // The body is {workInfos=list}. With no failures the list is empty, and with no work
              // list the value is null.
              RequestBody body=RequestBodyKt.toJsonRequestBody$default(MapsKt.mapOf(TuplesKt.to("workInfos",workInfos)),null,1,null);
              // Success goes to OmniSubmitHandler together with the same failedWorks list, and
              // errors go to OmniErrorReporter; both run on the main thread.
              ValmeDexApiFactory.getService().retryWorks(body).subscribeOn(AppSchedulers.io())
              .map(new ResponseMapper()).observeOn(AndroidSchedulers.mainThread())
              .subscribe(new OmniSubmitHandler(owner2,failedWorks),new OmniErrorReporter(owner2));
            }
          }
        }
      }else if(it instanceof FooterComponent.FooterModel.FooterAction.ItemDetailAction){
        OmniItemData item=((FooterComponent.FooterModel.FooterAction.ItemDetailAction)it).item;
      ValmeDexOmniPageViewModel owner2=owner;
        {
          if(!PatchProxy.applyVoidOneRefs(item,owner2,ValmeDexOmniPageViewModel.class,"18")){
            ValmeDexTaskRecord task=item.getTask();
            if(task!=null){
              long tId=task.getId();

              LoadingDialogKt.showLoading(owner2.getActivity());
              // The body holds the single task id, for example {taskIds=[42]}, and
              // TaskRemoveConsumer receives the item along with the owner.
              RequestBody body=RequestBodyKt.toJsonRequestBody$default(
              MapsKt.mapOf(TuplesKt.to("taskIds",CollectionsKt.listOf(Long.valueOf(tId)))),null,1,null);
              ValmeDexApiFactory.getService().deleteTask(body).subscribeOn(AppSchedulers.io())
              .map(new ResponseMapper()).observeOn(AndroidSchedulers.mainThread())
              .subscribe(new TaskRemoveConsumer(owner2,item),new OmniErrorHandler(owner2));
            }
          }
        }
      }else if(it instanceof FooterComponent.FooterModel.FooterAction.OpenGuideAction){
        Activity activity=owner.getActivity();
        // Without an activity, the guide action is dropped silently.
        if(activity!=null){

          KrouterDispatcher.route(RouteRequest.create(activity,"https://docs.example/d/home/guide?identityId=placeholder"),null);
        }
      }else{
          // The exit hook runs before the throw, so an unmatched action type still reaches
          // onMethodExit.
          PatchProxy.onMethodExit(ValmeDexOmniPageViewModel.class,"31");

        throw new NoWhenBranchMatchedException();
      }

    // Reached after every matched branch, including those whose inner hook skipped the request.
    PatchProxy.onMethodExit(ValmeDexOmniPageViewModel.class,"31");
      return Unit.INSTANCE;
  }


  /**
   * The page model that every branch reads or calls; it is set once at construction.
   */
  public final ValmeDexOmniPageViewModel owner;

  public OmniActionHandler(ValmeDexOmniPageViewModel owner){super();
    this.owner=owner;
  }
}
