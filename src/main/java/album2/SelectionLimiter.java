/*
 * Serializable selection-limit contract: a boolean check of a limit against the selected count,
 * and a nullable message for the next choice given a DataType.
 */
package album2;

import com.velbeno.gifshow.album.vm.viewdata.DataType;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Description: 限制选择
 */
public interface SelectionLimiter extends Serializable {


  boolean doIReachMaxSelectCount(int limit, int selectedCount);

  @Nullable
  String shouldIBlockTheNextChoiceAndShowToast(int limit, int selected, @NotNull DataType dataType);
}
