/*
 * Static helpers that inspect a ValmeDexTaskInfo's inputs. They test for video or cameo inputs,
 * count image, element and video inputs, filter out inputs named with the "doodle_" prefix, and
 * set the customize_multi_shots argument. A null input list counts as empty, except in
 * getNonDoodleInputs, which then returns null. A null name is read as an empty string before the
 * doodle prefix test, so it never counts as a doodle. In the first four helpers, PatchProxy can
 * supply the result instead of the loop.
 */
package valmedex.omni.editor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;

import app.valmedex.assets.IdentityItem;

import valmedex.model.ValmeDexTaskInput;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * 编辑器输入工具函数（统计涂鸦、图片、视频输入）。
 */
@SourceDebugExtension("SMAP\nKLOmniUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KLOmniUtil.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/subcomponent/KLOmniUtilKt\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,916:1\n774#2:917\n865#2,2:918\n774#2:920\n865#2,2:921\n774#2:923\n865#2,2:924\n774#2:926\n865#2,2:927\n1#3:929\n*S KotlinDebug\n*F\n+ 1 KLOmniUtil.kt\ncom/velbeno/gifshow/valmedex/create/omni/item/editor/subcomponent/KLOmniUtilKt\n*L\n901#1:917\n901#1:918,2\n904#1:920\n904#1:921,2\n907#1:923\n907#1:924,2\n911#1:926\n911#1:927,2\n*E\n")
public final class OmniInputUtilKt {
  /**
   * Stops at the first input whose isVideo() is true; an empty or null input list gives false.
   */
  public static final boolean hasVideoInput(@NotNull ValmeDexTaskInfo taskInfo) {
    Object applyOneRefs = PatchProxy.applyOneRefs(taskInfo, null, OmniInputUtilKt.class, "5");
    if (applyOneRefs != PatchProxyResult.class) {
      return ((Boolean)applyOneRefs).booleanValue();
    } 
    Intrinsics.checkNotNullParameter(taskInfo, "<this>");
    Object videoInput = null;
    Iterable<?> inputs = taskInfo.getInputs();
    if (inputs != null) {
      for (Object element : inputs) {
        if (((ValmeDexTaskInput)element).isVideo()) {
          videoInput = element;
          break;
        } 
      } 
    } 
    return (videoInput != null);
  }
  
  @Nullable
  public static final List<ValmeDexTaskInput> getNonDoodleInputs(@NotNull ValmeDexTaskInfo taskInfo) {
    Object applyOneRefs = PatchProxy.applyOneRefs(taskInfo, null, OmniInputUtilKt.class, "4");
    if (applyOneRefs != PatchProxyResult.class)
      return (List<ValmeDexTaskInput>)applyOneRefs; 
    Intrinsics.checkNotNullParameter(taskInfo, "<this>");
    ArrayList<ValmeDexTaskInput> result = null;
    Iterable<?> inputs = taskInfo.getInputs();
    if (inputs != null) {
      result = new ArrayList<>();
      for (Object element : inputs) {
        ValmeDexTaskInput valmeDexTaskInput = (ValmeDexTaskInput)element;
        String str = valmeDexTaskInput.getName();
        if (str == null)
          str = ""; 
        // The prefix test is case-sensitive (ignoreCase false), so "Doodle_x" is kept; the kept
        // inputs stay in their original order.
        if (!kotlin.text.StringsKt.startsWith(str, "doodle_", false))
          result.add(valmeDexTaskInput); 
      } 
    } 
    return result;
  }
  
  /**
   * Counts images and elements whose identity type is not "VIDEO", dropping any whose name starts
   * with "doodle_". An element with no elementInfo has a null type, so it is counted. For example,
   * [image "a", image "doodle_1", VIDEO element, element "b" with no info] gives 2.
   */
  public static final int countImageOrElementInputs(@NotNull ValmeDexTaskInfo taskInfo) {
    Object applyOneRefs = PatchProxy.applyOneRefs(taskInfo, null, OmniInputUtilKt.class, "1");
    if (applyOneRefs != PatchProxyResult.class)
      return ((Number)applyOneRefs).intValue(); 
    Intrinsics.checkNotNullParameter(taskInfo, "<this>");
    Iterable<?> inputs = taskInfo.getInputs();
    int i = 0;
    if (inputs != null) {
      ArrayList<Object> matched = new ArrayList<>();
      for (Object element : inputs) {
        ValmeDexTaskInput valmeDexTaskInput = (ValmeDexTaskInput)element;
        // 图片，或类型不是 VIDEO 的主体，且不是涂鸦
        boolean counted;
        if (valmeDexTaskInput.isImage()) {
          counted = true;
        } else if (valmeDexTaskInput.isElement()) {
          IdentityItem elementInfo = valmeDexTaskInput.getElementInfo();
          counted = !Intrinsics.areEqual(elementInfo != null ? elementInfo.getType() : null, "VIDEO");
        } else {
          counted = false;
        } 
        if (counted) {
          String str = valmeDexTaskInput.getName();
          if (str == null)
            str = ""; 
          counted = !kotlin.text.StringsKt.startsWith(str, "doodle_", false);
        } 
        if (counted)
          matched.add(element); 
      } 
      i = matched.size();
    } 
    return i;
  }
  
  /**
   * Counts element inputs whose identity type equals "VIDEO". It applies no doodle name filter,
   * and inputs that are not elements are never counted, even when isVideo() is true.
   */
  public static final int countVideoElements(@NotNull ValmeDexTaskInfo taskInfo) {
    Object applyOneRefs = PatchProxy.applyOneRefs(taskInfo, null, OmniInputUtilKt.class, "2");
    if (applyOneRefs != PatchProxyResult.class)
      return ((Number)applyOneRefs).intValue(); 
    Intrinsics.checkNotNullParameter(taskInfo, "<this>");
    Iterable<?> inputs = taskInfo.getInputs();
    int i = 0;
    if (inputs != null) {
      ArrayList<Object> matched = new ArrayList<>();
      for (Object element : inputs) {
        ValmeDexTaskInput valmeDexTaskInput = (ValmeDexTaskInput)element;
        boolean bool1;
        if (valmeDexTaskInput.isElement()) {
          IdentityItem elementInfo = valmeDexTaskInput.getElementInfo();
          bool1 = Intrinsics.areEqual(elementInfo != null ? elementInfo.getType() : null, "VIDEO");
        } else {
          bool1 = false;
        } 
        if (bool1)
          matched.add(element); 
      } 
      i = matched.size();
    } 
    return i;
  }
  /**
   * Number of video inputs (isVideo), whatever their names.
   */
  public static final int getVideoCount(@NotNull ValmeDexTaskInfo taskInfo) {
    // Tests isVideo() rather than the element identity type that countVideoElements checks; a null
    // input list gives 0.
    int count = 0;
    Iterable<ValmeDexTaskInput> inputs = taskInfo.getInputs();
    if (inputs != null) {
      for (ValmeDexTaskInput input : inputs) {
        if (input.isVideo()) {
          count++;
        }
      }
    }
    return count;
  }

  /**
   * True when an element input carries a cameo video identity.
   */
  public static final boolean hasCameoInput(@NotNull ValmeDexTaskInfo taskInfo) {
    Iterable<ValmeDexTaskInput> inputs = taskInfo.getInputs();
    if (inputs != null) {
      for (ValmeDexTaskInput input : inputs) {
        IdentityItem elementInfo = input.getElementInfo();
        // isElement() and a non-null elementInfo must both hold before isCameoVideoIdentity() is
        // asked; the first match returns true at once.
        if (input.isElement() && elementInfo != null && elementInfo.isCameoVideoIdentity()) {
          return true;
        }
      }
    }
    return false;
  }
  /**
   * A multi-shot prompt chosen in the params panel turns on customize_multi_shots, which the
   * prompt renderers read to show the prompt shot by shot.
   */
  public static final void onMultiShotsSelected(@NotNull ValmeDexTaskInfo taskInfo) {
    // The flag is stored as the string "true", not as a boolean value.
    OmniUtil.INSTANCE.upsertArgument(taskInfo, "customize_multi_shots", "true", true);
  }
}
