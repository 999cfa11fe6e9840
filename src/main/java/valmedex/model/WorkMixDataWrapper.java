package valmedex.model;

import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zi2.l0_2;

/**
 * Gives fixed CommentNode answers: an empty parent id, view type -1 and no comment. Only workData
 * carries content.
 */
public final class WorkMixDataWrapper implements CommentNode {

  @NotNull
  public ValmeDexSkitWorkMixData workData;

  @NotNull
  public final ValmeDexSkitWorkMixData getWorkData() {
    return this.workData;
  }

  public WorkMixDataWrapper(@NotNull ValmeDexSkitWorkMixData workData) {
    l0_2.p(workData, "workData");
    this.workData = workData;
  }

  @Override
  @Nullable
  public String getParentId() {
    return "";
  }

  @Override
  public int getViewType() {
    return -1;
  }

  @Override
  @Nullable
  public CommentItem2 getComment() {
    return null;
  }
}
