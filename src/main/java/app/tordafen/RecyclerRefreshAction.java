/*
 * Scrolls the owner's list to its latest entry when the scroll helper's companion object is
 * delivered. The recycler view is fixed at construction and is passed to the PatchProxy hook along
 * with the owner and the argument. A hook result other than the marker replaces the body.
 */
package app.tordafen;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;
import com.velbeno.gifshow.valmedex.create.omni.OmniToBottomComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerRefreshAction  implements Function1
{
  @Override
  public final Object invoke(Object p)
  {
    ValmeDexOmniPageViewModel owner=this.owner;
    RecyclerView recyclerView=this.recyclerView;
    OmniToBottomComponent.OmniToBottomViewModel.Companion it=(OmniToBottomComponent.OmniToBottomViewModel.Companion)p;
    Object result=PatchProxy.applyThreeRefsWithListener(owner,recyclerView,it,null,ValmeDexOmniPageViewModel.class,"29");
    if(result!=PatchProxyResult.class)
      return (Unit)result;
      // The argument is only null-checked, and its value does not affect the scroll.
      Intrinsics.checkNotNullParameter(it,"it");
      owner.scrollToLatest(recyclerView);
    PatchProxy.onMethodExit(ValmeDexOmniPageViewModel.class,"29");
      return Unit.INSTANCE;
  }


  public final ValmeDexOmniPageViewModel owner;

  /**
   * The view to scroll, captured once and used on every invoke.
   */
  public final RecyclerView recyclerView;

  public RecyclerRefreshAction(ValmeDexOmniPageViewModel owner,RecyclerView recyclerView){super();
    this.owner=owner;this.recyclerView=recyclerView;
  }
}
