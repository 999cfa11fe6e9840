/*
 * Inflates the user info row in the recycler and binds nothing. setupViews is empty, and
 * onBindModel and bindItem only pass their arguments to PatchProxy and ignore what it returns.
 */
package app.valmedex.mine;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;

import org.jetbrains.annotations.NotNull;

import listitem.ItemModel;

/**
 * 用户信息项组件
 */
public final class UserInfoItemComponent extends ValmeDexRecycleItemComponent {

    public UserInfoItemComponent() {
        super(new ValmeDexRecycleItemViewModel());
    }

    @Override
    public int getLayoutRes() {
        return 2131558938;
    }

    @Override
    public void setupViews() {
        // 无需绑定视图控件，保留空实现
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        // 绑定 Model 数据到视图 (目前无特定绑定逻辑)
        ValmeDexRecycleItemViewModel data = (ValmeDexRecycleItemViewModel) model;
        // The PatchProxy result is ignored because there is no default body after it to skip.
        PatchProxy.applyVoidOneRefs(data, this, UserInfoItemComponent.class, "1");
    }

    @Override
    public void bindItem(@NotNull ItemModel data, int position) {
        // 绑定项数据到视图（列表项内容填充，目前无特定逻辑）
        PatchProxy.applyVoidObjectInt(UserInfoItemComponent.class, "2", this, data, position);
    }
}
