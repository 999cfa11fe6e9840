/*
 * Adapts one ValmeDexSkitWorkMixData into a CommentNode, answering the node methods with fixed
 * values: an empty parent id, view type -1 and no comment.
 */
package valmedex.model;

import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class WorkMixDataWrapper implements CommentNode {

  @NotNull
  public ValmeDexSkitWorkMixData workData;

  @NotNull
  public final ValmeDexSkitWorkMixData getWorkData() {
    return this.workData;
  }

  public WorkMixDataWrapper(@NotNull ValmeDexSkitWorkMixData workData) {
    // Rejects a null work item at construction, so the field starts non-null.
    Intrinsics.checkNotNullParameter(workData, "workData");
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
