package app.valmedex.simplelist;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

/**
 * 列表事件处理
 */
public interface ListActionHandler extends FenmeRexModel.Consumer<ValmeDexRecycleViewModel.RecycleViewItem> {
}
