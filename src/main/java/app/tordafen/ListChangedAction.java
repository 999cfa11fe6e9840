/*
 * Turns a list callback into a stop request. Once the PatchProxy hook declines, the list is
 * null-checked and wrapped in a StopItem intent, which is dispatched to the owner's image model.
 */
package app.tordafen;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;

import app.valmedex.detail.OmniItemComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListChangedAction implements Function1<Object, Unit>
{
  @Override
  public final Unit invoke(Object p)
  {
    ValmeDexOmniPageViewModel owner=this.owner;
    java.util.List it=(java.util.List)p;
    // Any return other than the PatchProxyResult.class marker replaces the body's result, so no
    // intent is sent and the exit hook does not run.
    Object result=PatchProxy.applyTwoRefsWithListener(owner,it,null,ValmeDexOmniPageViewModel.class,"27");
    if(result!=PatchProxyResult.class)
      return (Unit)result;
      Intrinsics.checkNotNullParameter(it,"it");
      owner.getImageModel().dispatchIntent(new OmniItemComponent.OmniItemModel.Action2.StopItem(it));
    PatchProxy.onMethodExit(ValmeDexOmniPageViewModel.class,"27");
      return Unit.INSTANCE;
  }


  public final ValmeDexOmniPageViewModel owner;

  public ListChangedAction(ValmeDexOmniPageViewModel owner){super();
    this.owner=owner;
  }
}
