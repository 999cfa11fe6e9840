/*
 * Binds the model carried by an item-model-created event as the owner's footer model, behind a
 * PatchProxy hook keyed "21" that can supply the result and bypass the body.
 */
package app.tordafen;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectAction  implements Function1<Object, Unit>
{
  @Override
  public final Unit invoke(Object p)
  {
    ValmeDexOmniPageViewModel owner=this.owner;
    ValmeDexRecycleItemViewModel.OnItemModelCreated it=(ValmeDexRecycleItemViewModel.OnItemModelCreated)p;
    Object result=PatchProxy.applyTwoRefsWithListener(owner,it,null,ValmeDexOmniPageViewModel.class,"21");
    if(result!=PatchProxyResult.class)
      return (Unit)result;
      Intrinsics.checkNotNullParameter(it,"it");
      owner.bindFooterModel(it.getModel());
    // The exit hook takes the same class and key as the entry hook, and it runs only when the body
    // itself ran.
    PatchProxy.onMethodExit(ValmeDexOmniPageViewModel.class,"21");
      return Unit.INSTANCE;
  }


  public final ValmeDexOmniPageViewModel owner;

  public ItemSelectAction(ValmeDexOmniPageViewModel owner){super();
    this.owner=owner;
  }
}
