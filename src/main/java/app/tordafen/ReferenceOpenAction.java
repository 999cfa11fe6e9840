/*
 * Receives image-model actions for the owner page model and consults the PatchProxy hook keyed
 * "22" first. A hook result other than the PatchProxyResult.class marker is returned as is, which
 * skips the body and the exit hook.
 */
package app.tordafen;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;

import app.valmedex.detail.OmniImageComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReferenceOpenAction
implements Function1<Object, Unit>
{
  @Override
  public final Unit invoke(Object p)
  {
    ValmeDexOmniPageViewModel owner=this.owner;
    OmniImageComponent.OmniImageModel.Action it=(OmniImageComponent.OmniImageModel.Action)p;
    Object result=PatchProxy.applyTwoRefsWithListener(owner,it,null,ValmeDexOmniPageViewModel.class,"22");
    if(result!=PatchProxyResult.class)
      return (Unit)result;
      // A null action throws NullPointerException here, after the hook has already seen it.
      Intrinsics.checkNotNullParameter(it,"it");
      // Only an OpenResult updates the work; other open results pass through without effect,
      // though the exit hook still runs.
      if(it instanceof OmniImageComponent.OmniImageModel.Action.OpenResult){
        owner.onWorkUpdated(((OmniImageComponent.OmniImageModel.Action.OpenResult)it).getWorkItem());
      }
    PatchProxy.onMethodExit(ValmeDexOmniPageViewModel.class,"22");
      return Unit.INSTANCE;
  }


  /**
   * The page model that receives the work update; it is fixed at construction.
   */
  public final ValmeDexOmniPageViewModel owner;

  public ReferenceOpenAction(ValmeDexOmniPageViewModel owner){super();
    this.owner=owner;
  }
}
