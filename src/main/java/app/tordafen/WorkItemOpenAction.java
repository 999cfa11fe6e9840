/*
 * Forwards work items from item-model actions to the owner page model. Once the PatchProxy hook
 * keyed "24" declines and the action passes a null check, only an OpenResult action calls
 * onWorkUpdated with its work item. Every other action type passes through with no effect.
 */
package app.tordafen;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;

import app.valmedex.detail.OmniItemComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WorkItemOpenAction implements Function1<Object, Unit>
{
  @Override
  public final Unit invoke(Object p)
  {
    ValmeDexOmniPageViewModel owner=this.owner;
    OmniItemComponent.OmniItemModel.Action2 it=(OmniItemComponent.OmniItemModel.Action2)p;
    Object result=PatchProxy.applyTwoRefsWithListener(owner,it,null,ValmeDexOmniPageViewModel.class,"24");
    if(result!=PatchProxyResult.class)
      return (Unit)result;
      Intrinsics.checkNotNullParameter(it,"it");
      if(it instanceof OmniItemComponent.OmniItemModel.Action2.OpenResult){
        owner.onWorkUpdated(((OmniItemComponent.OmniItemModel.Action2.OpenResult)it).workItem);
      }
    // Runs for every action the body handled, whether or not it was an OpenResult.
    PatchProxy.onMethodExit(ValmeDexOmniPageViewModel.class,"24");
      return Unit.INSTANCE;
  }


  public final ValmeDexOmniPageViewModel owner;

  public WorkItemOpenAction(ValmeDexOmniPageViewModel owner){super();
    this.owner=owner;
  }
}
