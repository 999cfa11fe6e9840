/*
 * Given an item-model-created event, binds the event's model as the owner's footer model. The
 * PatchProxy hook is consulted first, and any result other than the PatchProxyResult.class marker
 * is returned instead, which skips both the binding and the exit hook.
 */
package app.tordafen;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemPickAction implements Function1<Object, Unit>
{
  @Override
  public final Unit invoke(Object p)
  {
    ValmeDexOmniPageViewModel owner=this.owner;
    ValmeDexRecycleItemViewModel.OnItemModelCreated it=(ValmeDexRecycleItemViewModel.OnItemModelCreated)p;
    Object result=PatchProxy.applyTwoRefsWithListener(owner,it,null,ValmeDexOmniPageViewModel.class,"23");
    if(result!=PatchProxyResult.class)
      return (Unit)result;
      // The null check comes after the hook, so the hook may receive a null event while the body
      // never does.
      Intrinsics.checkNotNullParameter(it,"it");
      owner.bindFooterModel(it.getModel());
    PatchProxy.onMethodExit(ValmeDexOmniPageViewModel.class,"23");
      return Unit.INSTANCE;
  }


  public final ValmeDexOmniPageViewModel owner;

  public ItemPickAction(ValmeDexOmniPageViewModel owner){super();
    this.owner=owner;
  }
}
