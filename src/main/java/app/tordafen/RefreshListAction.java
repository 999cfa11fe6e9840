package app.tordafen;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.create.omni.ValmeDexOmniPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import omni.OmniTaskItemProcessor;

public final class RefreshListAction implements Function1
{
  @Override
  public final Object invoke(Object p)
  {
    ValmeDexOmniPageViewModel owner=this.owner;
    int index=(Integer)p;
    Object result=PatchProxy.applyObjectIntWithListener(ValmeDexOmniPageViewModel.class,"32",null,owner,index);
    if(result!=PatchProxyResult.class)
      return (Unit)result;
    // -1 means rebuild the display list and clear the selection; any other value tells the list
    // of the row at that index and scrolls to it.
    if(index==-1){
        // Built before clear because it reads from the same items list that clear empties.
        java.util.List buildDisplayList=OmniTaskItemProcessor.INSTANCE.buildDisplayList(owner.getRecycleViewModel().getDataList());


        owner.getRecycleViewModel().getDataList().clear();
      owner.getRecycleViewModel().getDataList().addAll(buildDisplayList);


      owner.getRecycleViewModel().dispatchIntent(new ValmeDexRecycleViewModel.OnSelectedAction(-1));
      // the changed list goes to the list's adapter too (a select of -1 tells it nothing)
      owner.getRecycleViewModel().notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
      }else{
      // the row replaced there goes to the list's adapter (a scroll alone left the old row shown)
      owner.getRecycleViewModel().notifyChange(new ValmeDexRecycleViewModel.NotifyItemChange(index));
      owner.getRecycleViewModel().getCurrentPosition().setValue(index);
      }
      // Both paths then push the items to the view and rebind them, so the view always ends up
      // matching items.
      owner.applyListToView();
      owner.getRecyclerBinder().notifySuccessTasks(owner.getRecycleViewModel().getDataList());
    PatchProxy.onMethodExit(ValmeDexOmniPageViewModel.class,"32");
      return Unit.INSTANCE;
  }


  public final ValmeDexOmniPageViewModel owner;

  public RefreshListAction(ValmeDexOmniPageViewModel owner){super();
    this.owner=owner;
  }
}
