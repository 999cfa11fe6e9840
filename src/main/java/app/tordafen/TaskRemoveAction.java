/*
 * Removes a task record's entry from the scroll helper's status map and restarts its loading. When
 * the task count is zero, nothing changes.
 */
package app.tordafen;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;
import com.velbeno.gifshow.valmedex.create.omni.OmniToBottomComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskRemoveAction  implements Function1<Object, Unit>
{
  @Override
  public final Unit invoke(Object p)
  {
    ValmeDexOmniPageViewModel owner=this.owner;
    ValmeDexTaskRecord it=(ValmeDexTaskRecord)p;
    Object result=PatchProxy.applyTwoRefsWithListener(owner,it,null,ValmeDexOmniPageViewModel.class,"28");
    if(result!=PatchProxyResult.class)
      return (Unit)result;
    // The task count is read as a Number when the hook returns something other than the marker;
    // otherwise statusMap.size() is used.
    OmniToBottomComponent.OmniToBottomViewModel scrollHelper=owner.getScrollHelper();
    Object countResult=PatchProxy.apply(scrollHelper,OmniToBottomComponent.OmniToBottomViewModel.class,"6");
    int taskCount=countResult!=PatchProxyResult.class?((Number)countResult).intValue():scrollHelper.statusMap.size();
    if(taskCount!=0){
      OmniToBottomComponent.OmniToBottomViewModel helper=owner.getScrollHelper();
      // When the inner hook keyed "4" does not handle the call and the record is not null, the
      // record's id is removed and loading starts. For example, a map holding ids 10 and 11, given
      // record 10, keeps only 11. No null check is made earlier, so a null record reaches both
      // hooks.
      if(!PatchProxy.applyVoidOneRefs(it,helper,OmniToBottomComponent.OmniToBottomViewModel.class,"4")&&it!=null){
        helper.statusMap.remove(Long.valueOf(it.getId()));
        helper.startLoading();
      }
    }
    PatchProxy.onMethodExit(ValmeDexOmniPageViewModel.class,"28");
    return Unit.INSTANCE;
  }


  public final ValmeDexOmniPageViewModel owner;

  public TaskRemoveAction(ValmeDexOmniPageViewModel owner){super();
    this.owner=owner;
  }
}
