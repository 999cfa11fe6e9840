package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import valmedex.home.entrance.EntranceCommonModel;

import app.valmedex.entrance.QuavoZaAction;

/**
 * Click handler for the first entrance of ValmeDexHomeTwoEntrance. It navigates to the destination of
 * the pair's first action, read from the model at click time, with the owner as the calling
 * component.
 */
public final class FirstEntranceClickListener
  implements View.OnClickListener
{
  public final ValmeDexHomeTwoEntrance owner;
  public final ValmeDexHomeTwoEntrance.ValmeDexHomeTwoEntranceModel model;
  
  @Override
  public final void onClick(View view)
  {
    if (PatchProxy.applyVoidOneRefs(view, this, FirstEntranceClickListener.class, "1")) {
      return;
    }
    ValmeDexUiComponent component = owner;
    EntranceCommonModel.openCreatePageWithDefaults(component, component.context(), ((QuavoZaAction)model.getItems().getFirst()).getDestination(), null, 4, null);
  }
  
  public FirstEntranceClickListener(ValmeDexHomeTwoEntrance owner, ValmeDexHomeTwoEntrance.ValmeDexHomeTwoEntranceModel model)
  {
    this.owner = owner;
    this.model = model;
  }
}
