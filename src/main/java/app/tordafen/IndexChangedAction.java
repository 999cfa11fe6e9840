/*
 * Turns an index callback into a play request. The index goes to the PatchProxy hook first, and
 * unless the hook supplies a result, a PlayItem intent carrying that index is dispatched to the
 * owner's image model.
 */
package app.tordafen;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;

import app.valmedex.detail.OmniItemComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexChangedAction  implements Function1<Object, Unit>
{
  @Override
  public final Unit invoke(Object p)
  {
    ValmeDexOmniPageViewModel owner=this.owner;
    // Unboxing means a null argument throws NullPointerException here, before the hook runs.
    int index=(Integer)p;
    Object result=PatchProxy.applyObjectIntWithListener(ValmeDexOmniPageViewModel.class,"26",null,owner,index);
    if(result!=PatchProxyResult.class)
      return (Unit)result;
      owner.getImageModel().dispatchIntent(new OmniItemComponent.OmniItemModel.Action2.PlayItem(index));
    PatchProxy.onMethodExit(ValmeDexOmniPageViewModel.class,"26");
      return Unit.INSTANCE;
  }


  public final ValmeDexOmniPageViewModel owner;

  public IndexChangedAction(ValmeDexOmniPageViewModel owner){super();
    this.owner=owner;
  }
}
