/*
 * Forwards a click on a model panel entry to the panel's model, passing the model info, option and
 * config captured when the listener was built.
 */
package com.velbeno.gifshow.valmedex.create.omni.item.editor.params;

import android.view.View;

import com.kwai.robust.PatchProxy;

import entities.ModelInfo;

public final class ModelPanelClickListener implements View.OnClickListener {
  public final ValmeDexOmniFunctionModelPanel panel;
  public final ModelInfo item;
  public final beans.ModelOption option;
  public final beans.ModelConfig config;

  public ModelPanelClickListener(ValmeDexOmniFunctionModelPanel valmeDexOmniFunctionModelPanel, ModelInfo modelInfo, beans.ModelOption modelOption, beans.ModelConfig modelConfig) {
    this.panel = valmeDexOmniFunctionModelPanel;
    this.item = modelInfo;
    this.option = modelOption;
    this.config = modelConfig;
  }

  @Override
  public void onClick(View view) {
    // If PatchProxy does not take the call, the panel's model is cast to EntryTagBuilder at click
    // time, so it must be that type then or the cast throws.
    if (PatchProxy.applyVoidOneRefs(view, this, ModelPanelClickListener.class, "1")) {
      return;
    }
    ((EntryTagBuilder) this.panel.getModel()).selectModelOption(this.item, this.option, this.config);
  }
}
