/*
 * View model holding a page's player settings, created with autoplay switched on.
 */
package app.valmedex.viewmodel;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPlayerComponent.PlayerModel;

import org.jetbrains.annotations.NotNull;

/** 页面的播放组件配置，默认自动播放 */
public final class ValmeDexConfigViewModel extends ValmeDexPageViewModel {

  @NotNull
  public PlayerModel config;

  @NotNull
  public final PlayerModel getConfig() {
    return config;
  }

  public ValmeDexConfigViewModel() {
    // When PatchProxy.applyVoid returns true, the constructor stops here and config is not
    // assigned.
    if (PatchProxy.applyVoid(this, ValmeDexConfigViewModel.class, "1")) {
      return;
    }
    this.config = new PlayerModel();
    config.autoPlay = true;
  }

}
