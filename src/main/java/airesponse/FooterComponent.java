/*
 * A list row that classifies itself as an image, video, time or unknown entry and answers the
 * identity and content comparisons, isSame and isSameContent, for that kind. recycleViewType picks
 * the kind from the base class type checks and localType, and itemId and isSameContent branch on
 * it. workKey folds image work statuses into one number for those checks. getImgAspectRatio and
 * videoSizeType derive a display shape from the first work's resource size or the task's
 * "aspect_ratio" argument and memoize it in two fields, which update clears only when the status
 * changes. The computing methods first ask PatchProxy for a substitute result and run their own
 * body only when PatchProxyResult.class comes back.
 */
package airesponse;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.model.KLOmniLocalType;
import com.velbeno.gifshow.valmedex.create.model.ValmeDexOmniItemType;
import com.velbeno.gifshow.valmedex.create.model.KlOmniVideoSizeType;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import display.DisplayUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import valmedex.model.VideoResource;
import valmedex.model.WorkHistoryItem;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nValmeDexOmniItemData.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexOmniItemData.kt\ncom/velbeno/gifshow/valmedex/create/model/ValmeDexOmniItemData\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,268:1\n1797#2,3:269\n295#2,2:272\n1734#2,3:274\n1734#2,3:277\n1755#2,3:280\n774#2:283\n865#2,2:284\n*S KotlinDebug\n*F\n+ 1 ValmeDexOmniItemData.kt\ncom/velbeno/gifshow/valmedex/create/model/ValmeDexOmniItemData\n*L\n68#1:269,3\n147#1:272,2\n238#1:274,3\n242#1:277,3\n247#1:280,3\n252#1:283\n252#1:284,2\n*E\n"})
public final class FooterComponent extends WorkHistoryItem {
   // Memo for getImgAspectRatio. Null means not yet computed, and update resets it to null when
   // the status changes.
   @Nullable
   public Float cachedImgRatio;
   // Memo for videoSizeType, holding the size type and a "w:h" label. It follows the same null and
   // reset rules as cachedImgRatio.
   @Nullable
   public Pair<? extends KlOmniVideoSizeType, String> cachedVideoRatio;
   public boolean isExpanded;
   public boolean isInitRunningPlaceholder;
   // recycleViewType reads this to recognise a time row, and video content comparison requires it
   // to match.
   @Nullable
   public KLOmniLocalType localType;
   // Text of a time row. itemId hashes it and isSameContent compares it, so two time rows with
   // equal text count as the same row with the same content.
   @NotNull
   public String formatTime;
   // Defaults to -1 and is only compared in the video content check, so changing it makes a video
   // row report changed content.
   public int videoIndex;

   public FooterComponent() {
      // When PatchProxy handles the constructor it returns true, and the defaults below are not
      // assigned.
      if (!PatchProxy.applyVoid(this, FooterComponent.class, "1")) {
         this.formatTime = "";
         this.videoIndex = -1;
      }
   }

   // Returns a number that changes when the shown work changes. For images it folds the status of
   // every work into a hash, for videos it uses the first work's id, and otherwise it returns 0.
   public final long workKey() {
      // A result other than PatchProxyResult.class replaces the whole body. The same check opens
      // each computing method below.
      Object result = PatchProxy.apply(this, FooterComponent.class, "3");
      if (result != PatchProxyResult.class) {
         return ((Number)result).longValue();
      } else {
         long key = 0L;
         if (this.isImageType()) {
            ArrayList<ValmeDexWorkItem> workList = this.getWorkList();
            Iterable<ValmeDexWorkItem> works = workList == null ? CollectionsKt.<ValmeDexWorkItem>emptyList() : workList;
            // Seed 17 with multiplier 31 makes the key order-sensitive. Statuses 2 then 3 give
            // 17*31+2 = 529, then 529*31+3 = 16402. An image row with a null or empty list stays
            // at 17.
            key = 17L;

            for(Iterator<ValmeDexWorkItem> iterator = works.iterator(); iterator.hasNext(); key = key * 31L + iterator.next().getStatus()) {
            }
         } else if (this.isVideoType()) {
            ArrayList<ValmeDexWorkItem> workList = this.getWorkList();
            if (workList != null) {
               ValmeDexWorkItem firstWork = CollectionsKt.firstOrNull(workList);
               if (firstWork != null) {
                  // A video with no list or an empty list keeps key 0.
                  key = firstWork.getWorkId();
               }
            }
         } else {
            KLOmniLocalType time = KLOmniLocalType.Time;
         }

         return key;
      }
   }

   @Override
   public long itemId() {
      Object result = PatchProxy.apply(this, FooterComponent.class, "14");
      if (result != PatchProxyResult.class) {
         return ((Number)result).longValue();
      } else {
         int viewType = this.recycleViewType();
         long id;
         if (viewType == ValmeDexOmniItemType.IMAGE.getValue()) {
            ValmeDexTaskRecord task = this.getTask();
            id = 0L;
            if (task != null) {
               id = task.getId();
            }
         } else if (viewType == ValmeDexOmniItemType.VIDEO.getValue()) {
            ArrayList<ValmeDexWorkItem> workList = this.getWorkList();
            id = 0L;
            if (workList != null) {
               ValmeDexWorkItem firstWork = CollectionsKt.firstOrNull(workList);
               if (firstWork != null) {
                  id = firstWork.getWorkId();
               }
            }
         } else if (viewType == ValmeDexOmniItemType.TIME.getValue()) {
            // String.hashCode is an int widened to long, so different texts can share an id.
            id = (long)this.formatTime.hashCode();
         } else {
            id = 0L;
         }

         return id;
      }
   }

   @Override
   public boolean isSame(@NotNull Object other) {
      Object result = PatchProxy.applyOneRefs(other, this, FooterComponent.class, "5");
      if (result != PatchProxyResult.class) {
         return ((Boolean)result).booleanValue();
      } else {
         FooterComponent item = other instanceof FooterComponent ? (FooterComponent)other : null;
         return item != null && this.itemId() == item.itemId();
      }
   }

   @Override
   public int recycleViewType() {
      Object result = PatchProxy.apply(this, FooterComponent.class, "4");
      if (result != PatchProxyResult.class) {
         return ((Number)result).intValue();
      } else {
         int viewType;
         if (this.isImageType()) {
            viewType = ValmeDexOmniItemType.IMAGE.getValue();
         } else if (this.isVideoType()) {
            viewType = ValmeDexOmniItemType.VIDEO.getValue();
         } else if (this.localType == KLOmniLocalType.Time) {
            viewType = ValmeDexOmniItemType.TIME.getValue();
         } else {
            viewType = ValmeDexOmniItemType.UNKNOWN.getValue();
         }

         return viewType;
      }
   }

   @Override
   public boolean isSameContent(@NotNull Object other) {
      Object result = PatchProxy.applyOneRefs(other, this, FooterComponent.class, "6");
      if (result != PatchProxyResult.class) {
         return ((Boolean)result).booleanValue();
      } else {
         // Other types become null here. areEqual of two nulls is true, so the item != null checks
         // below are what reject them.
         FooterComponent item = other instanceof FooterComponent ? (FooterComponent)other : null;
         int viewType = this.recycleViewType();
         if (viewType == ValmeDexOmniItemType.IMAGE.getValue()) {
            ValmeDexTaskRecord task = this.getTask();
            Long taskId = task != null ? Long.valueOf(task.getId()) : null;
            ValmeDexTaskRecord otherTask = item != null ? item.getTask() : null;
            Long otherTaskId = otherTask != null ? Long.valueOf(otherTask.getId()) : null;
            if (Intrinsics.areEqual(taskId, otherTaskId)) {
               Integer status = task != null ? Integer.valueOf(task.getStatus()) : null;
               Integer otherStatus = otherTask != null ? Integer.valueOf(otherTask.getStatus()) : null;
               if (Intrinsics.areEqual(status, otherStatus) && item != null && this.workKey() == item.workKey()) {
                  return true;
               }
            }
         } else if (viewType == ValmeDexOmniItemType.VIDEO.getValue()) {
            ValmeDexTaskRecord task = this.getTask();
            Long taskId = task != null ? Long.valueOf(task.getId()) : null;
            ValmeDexTaskRecord otherTask = item != null ? item.getTask() : null;
            Long otherTaskId = otherTask != null ? Long.valueOf(otherTask.getId()) : null;
            if (Intrinsics.areEqual(taskId, otherTaskId)) {
               ArrayList<ValmeDexWorkItem> workList = this.getWorkList();
               ValmeDexWorkItem firstWork = workList != null ? CollectionsKt.firstOrNull(workList) : null;
               Long workId = firstWork != null ? Long.valueOf(firstWork.getWorkId()) : null;
               ArrayList<ValmeDexWorkItem> otherWorkList = item != null ? item.getWorkList() : null;
               ValmeDexWorkItem otherFirstWork = otherWorkList != null ? CollectionsKt.firstOrNull(otherWorkList) : null;
               Long otherWorkId = otherFirstWork != null ? Long.valueOf(otherFirstWork.getWorkId()) : null;
               if (Intrinsics.areEqual(workId, otherWorkId)) {
                  ValmeDexTaskRecord currentTask = this.getTask();
                  Integer status = currentTask != null ? Integer.valueOf(currentTask.getStatus()) : null;
                  ValmeDexTaskRecord otherCurrentTask = item != null ? item.getTask() : null;
                  Integer otherStatus = otherCurrentTask != null ? Integer.valueOf(otherCurrentTask.getStatus()) : null;
                  if (Intrinsics.areEqual(status, otherStatus)
                        && this.localType == (item != null ? item.localType : null)
                        && item != null && this.videoIndex == item.videoIndex
                        && this.getEtaTime() == item.getEtaTime()
                        && this.getQueuingEtaTime() == item.getQueuingEtaTime()) {
                     return true;
                  }
               }
            }
         } else if (viewType == ValmeDexOmniItemType.TIME.getValue()) {
            // formatTime is declared non-null, so a null item yields false.
            return Intrinsics.areEqual(this.formatTime, item != null ? item.formatTime : null);
         }

         return false;
      }
   }

   @NotNull
   public final String getFormatTime() {
      return this.formatTime;
   }

   // Changing the text changes itemId for a time row, so comparisons see a different row rather
   // than changed content.
   public final void setFormatTime(@NotNull String formatTime) {
      if (!PatchProxy.applyVoidOneRefs(formatTime, this, FooterComponent.class, "2")) {
         this.formatTime = formatTime;
      }
   }

   @Nullable
   public final KLOmniLocalType getLocalType() {
      return this.localType;
   }

   public final void setLocalType(@Nullable KLOmniLocalType localType) {
      this.localType = localType;
   }

   public final int getVideoIndex() {
      return this.videoIndex;
   }

   public final void setVideoIndex(int videoIndex) {
      this.videoIndex = videoIndex;
   }

   public final boolean isExpanded() {
      return this.isExpanded;
   }

   public final void setExpanded(boolean isExpanded) {
      this.isExpanded = isExpanded;
   }

   public final boolean isInitRunningPlaceholder() {
      return this.isInitRunningPlaceholder;
   }

   public final void setInitRunningPlaceholder(boolean isInitRunningPlaceholder) {
      this.isInitRunningPlaceholder = isInitRunningPlaceholder;
   }

   // Width over height of the first non-failed work's resource, falling back to the task's
   // "aspect_ratio" argument. The value is cached until update clears it.
   public final float getImgAspectRatio() {
      Object result = PatchProxy.apply(this, FooterComponent.class, "8");
      if (result != PatchProxyResult.class) {
         return ((Number)result).floatValue();
      } else if (this.cachedImgRatio != null) {
         return this.cachedImgRatio;
      } else {
         // First work item that did not fail
         ArrayList<ValmeDexWorkItem> workList = this.getWorkList();
         ValmeDexWorkItem firstWork = null;
         if (workList != null) {
            Iterator<ValmeDexWorkItem> iterator = workList.iterator();
            while(iterator.hasNext()) {
               ValmeDexWorkItem item = iterator.next();
               if (!item.isFailureStatus()) {
                  firstWork = item;
                  break;
               }
            }
         }

         // Both sides default to 1, so a missing work or resource gives ratio 1 and leads into the
         // fallback below.
         int width = 1;
         if (firstWork != null) {
            VideoResource resource = firstWork.getResource();
            if (resource != null) {
               width = resource.getWidth();
            }
         }

         int height = 1;
         if (firstWork != null) {
            VideoResource resource = firstWork.getResource();
            if (resource != null) {
               height = resource.getHeight();
            }
         }

         // A resource that really measures 1 by 1 also takes the fallback path.
         float ratio = (float)width / (float)height;
         // Without a known size, fall back to the task's requested aspect ratio
         if (width == 1 && height == 1) {
            String aspectRatio = null;
            ValmeDexTaskRecord task = this.getTask();
            if (task != null) {
               ValmeDexTaskInfo taskInfo = task.getTaskInfo();
               if (taskInfo != null) {
                  Map<String, String> args = taskInfo.argList();
                  if (args != null) {
                     String value = args.get("aspect_ratio");
                     if (value != null) {
                        // Locale.ROOT keeps the lowercasing independent of the device language.
                        aspectRatio = value.toLowerCase(Locale.ROOT);
                     }
                  }
               }
            }

            if (aspectRatio != "auto") {
               List<String> parts = aspectRatio != null ? StringsKt.split(aspectRatio, new String[]{":"}, false, 0) : null;
               if (parts == null) {
                  // A task without the argument ends up as 1:1, giving ratio 1.
                  parts = CollectionsKt.listOf("1", "1");
               }

               ratio = 1.0F;
               // "16:9" splits into two parts and gives 16/9 ≈ 1.78. A value with no colon, or
               // with more than one, keeps ratio 1.
               if (parts.size() == 2) {
                  Float first = StringsKt.toFloatOrNull(parts.get(0));
                  // An unparseable numerator counts as 1 and an unparseable denominator leaves
                  // ratio at 1. So "x:2" gives 0.5 and "3:x" gives 3.
                  float numerator = first != null ? first : 1.0F;
                  Float second = StringsKt.toFloatOrNull(parts.get(1));
                  if (second != null) {
                     ratio = second;
                  }

                  ratio = numerator / ratio;
               }
            }
         }

         this.cachedImgRatio = ratio;
         return ratio;
      }
   }

   @NotNull
   public final Pair<KlOmniVideoSizeType, String> videoSizeType() {
      Object result = PatchProxy.apply(this, FooterComponent.class, "9");
      if (result != PatchProxyResult.class) {
         return (Pair)result;
      } else {
         Pair sizeType = this.cachedVideoRatio;
         if (sizeType == null) {
            // A missing task, task info, argument map or key all leave "auto".
            String aspectRatio = "auto";
            ValmeDexTaskRecord task = this.getTask();
            if (task != null) {
               ValmeDexTaskInfo taskInfo = task.getTaskInfo();
               if (taskInfo != null) {
                  Map<String, String> args = taskInfo.argList();
                  if (args != null) {
                     String value = args.get("aspect_ratio");
                     if (value != null) {
                        aspectRatio = value.toLowerCase(Locale.ROOT);
                     }
                  }
               }
            }

            ValmeDexTaskRecord currentTask = this.getTask();
            int width = 1;
            // While the task runs, only the requested ratio is used and no work resource is read.
            if (currentTask != null && currentTask.isRunning()) {
               if (!Intrinsics.areEqual(aspectRatio, "auto")) {
                  // Only these three requested ratios get FixedWidth. Any other explicit one, such
                  // as "9:16", is FixedHeight with its own text as the label.
                  boolean fixedWidth = aspectRatio.equals("2:5") || aspectRatio.equals("16:9") || aspectRatio.equals("21:9");
                  sizeType = TuplesKt.to(fixedWidth ? KlOmniVideoSizeType.FixedWidth : KlOmniVideoSizeType.FixedHeight, aspectRatio);
               } else {
                  // An "auto" request while running gets FixedHeight with the label "1:1".
                  sizeType = TuplesKt.to(KlOmniVideoSizeType.FixedHeight, "1:1");
               }
            } else {
               // Ratios wider than this use a fixed width
               float threshold = (float) ScreenMetrics.screenWidth / DisplayUtils.dpToPx(218.0F);
               ArrayList<ValmeDexWorkItem> workList = this.getWorkList();
               // Only the first work is inspected here, whereas getImgAspectRatio skips past
               // failed works.
               ValmeDexWorkItem firstWork = workList != null ? CollectionsKt.firstOrNull(workList) : null;

               int height;
               float ratio;
               // When the first work failed, its resource is ignored and the requested ratio is
               // parsed as whole numbers. "3:4" gives width 3, height 4, ratio 0.75 and therefore
               // FixedHeight with label "3:4".
               if (firstWork != null && firstWork.isFailureStatus()) {
                  if (!Intrinsics.areEqual(aspectRatio, "auto")) {
                     List<String> parts = StringsKt.split(aspectRatio, new String[]{":"}, false, 0);
                     if (parts.size() >= 2) {
                        width = Integer.parseInt(parts.get(0));
                        height = Integer.parseInt(parts.get(1));
                     } else {
                        // With fewer than two parts both sides stay 1, giving ratio 1 and label
                        // "1:1".
                        height = 1;
                     }

                     ratio = (float)width / (float)height;
                  } else {
                     // A failed first work with an "auto" request also yields ratio 1 and label
                     // "1:1".
                     ratio = 1.0F;
                     height = 1;
                  }
               } else {
                  int resourceWidth = 1;
                  if (firstWork != null) {
                     VideoResource resource = firstWork.getResource();
                     if (resource != null) {
                        resourceWidth = resource.getWidth();
                     }
                  }

                  height = 1;
                  if (firstWork != null) {
                     VideoResource resource = firstWork.getResource();
                     if (resource != null) {
                        height = resource.getHeight();
                     }
                  }

                  // width is reassigned so the label carries the resource dimensions. A missing
                  // work or resource gives "1:1".
                  ratio = (float)resourceWidth / (float)height;
                  width = resourceWidth;
               }

               // A 1080 px screen over a 654 px dpToPx result gives a threshold of 1.65. Only a
               // ratio strictly above it is FixedWidth, so 1920:1080 (1.78) is FixedWidth and
               // 4:3 (1.33) and 1080:1920 are FixedHeight.
               sizeType = TuplesKt.to(ratio > threshold ? KlOmniVideoSizeType.FixedWidth : KlOmniVideoSizeType.FixedHeight, width + ":" + height);
            }

            // Cached even while the task runs, so the running-state choice persists until update
            // clears it on a status change.
            this.cachedVideoRatio = sizeType;
         }

         return sizeType;
      }
   }

   // True when no work is outside failure status. A null list gives false, but an empty list gives
   // true because nothing breaks the loop.
   public final boolean workIsAllFail() {
      Object result = PatchProxy.apply(this, FooterComponent.class, "11");
      if (result != PatchProxyResult.class) {
         return ((Boolean)result).booleanValue();
      } else {
         boolean allFail = false;
         ArrayList<ValmeDexWorkItem> workList = this.getWorkList();
         if (workList != null) {
            allFail = true;
            Iterator<ValmeDexWorkItem> iterator = workList.iterator();

            while(iterator.hasNext()) {
               ValmeDexWorkItem item = iterator.next();
               if (!item.isFailureStatus()) {
                  allFail = false;
                  break;
               }
            }
         }

         return allFail;
      }
   }

   // Only isRunningStatus is checked, so works in any other state count as complete. A null or
   // empty list gives true.
   public final boolean workIsAllComplete() {
      Object result = PatchProxy.apply(this, FooterComponent.class, "10");
      if (result != PatchProxyResult.class) {
         return ((Boolean)result).booleanValue();
      } else {
         boolean allComplete = true;
         ArrayList<ValmeDexWorkItem> workList = this.getWorkList();
         if (workList != null && !workList.isEmpty()) {
            Iterator<ValmeDexWorkItem> iterator = workList.iterator();

            while(iterator.hasNext()) {
               ValmeDexWorkItem item = iterator.next();
               if (item.isRunningStatus()) {
                  allComplete = false;
                  break;
               }
            }
         }

         return allComplete;
      }
   }

   // True when at least one work is in failure status; a null or empty list gives false.
   public final boolean workHasFail() {
      Object result = PatchProxy.apply(this, FooterComponent.class, "12");
      if (result != PatchProxyResult.class) {
         return ((Boolean)result).booleanValue();
      } else {
         boolean hasFail = false;
         ArrayList<ValmeDexWorkItem> workList = this.getWorkList();
         if (workList != null && !workList.isEmpty()) {
            Iterator<ValmeDexWorkItem> iterator = workList.iterator();

            while(iterator.hasNext()) {
               ValmeDexWorkItem item = iterator.next();
               if (item.isFailureStatus()) {
                  hasFail = true;
                  break;
               }
            }
         }

         return hasFail;
      }
   }

   // Counts failed works and compares that count with the total, so the result is true whenever at
   // least one work did not fail, including when none failed. A null or empty list gives 0 against
   // 0, and so false, as does a list where every work failed.
   public final boolean workIsPartFail() {
      Object result = PatchProxy.apply(this, FooterComponent.class, "13");
      if (result != PatchProxyResult.class) {
         return ((Boolean)result).booleanValue();
      } else {
         List<ValmeDexWorkItem> allWorks = this.getWorkList();
         if (allWorks == null) {
            allWorks = CollectionsKt.emptyList();
         }

         Iterable<ValmeDexWorkItem> workList = this.getWorkList();
         List<ValmeDexWorkItem> failedWorks;
         if (workList != null) {
            failedWorks = new ArrayList<>();
            Iterator<ValmeDexWorkItem> iterator = workList.iterator();

            while(iterator.hasNext()) {
               ValmeDexWorkItem item = iterator.next();
               if (item.isFailureStatus()) {
                  failedWorks.add(item);
               }
            }
         } else {
            failedWorks = CollectionsKt.emptyList();
         }

         return allWorks.size() != failedWorks.size();
      }
   }

   // Copies the work list, the task and all four ETA values from the given record. Null input is
   // ignored.
   public final void update(@Nullable WorkHistoryItem item) {
      if (!PatchProxy.applyVoidOneRefs(item, this, FooterComponent.class, "7")) {
         if (item != null) {
            this.setWorkList(item.getWorkList());
            this.setTask(item.getTask());
            this.setEtaTime(item.getEtaTime());
            this.setQueuingEtaTime(item.getQueuingEtaTime());
            this.setOriginEtaTime(item.getOriginEtaTime());
            this.setOriginQueuingEtaTime(item.getOriginQueuingEtaTime());
            // Runs after the copies. The caches are dropped only when the statuses differ, so a
            // replaced work list with the same status keeps the old ratios.
            if (this.getStatus() != item.getStatus()) {
               this.cachedImgRatio = null;
               this.cachedVideoRatio = null;
            }
         }
      }
   }

   // Menu row data: int icon and title values, a text size, an optional end icon and an optional
   // click listener, with value equality over all five.
   public static final class FooterComponentModel {
      public int icon;
      public int title;
      public float size;
      @Nullable
      public Integer endIcon;
      @Nullable
      public Function1<View, Unit> listener;

      /**
       * Bits of defaultsMask select defaults: 4 sets size 16, 8 clears endIcon and 0x10 clears
       * listener. icon and title are always taken as given. A mask of 0x1C gives size 16 with no
       * end icon and no listener.
       */
      public FooterComponentModel(int icon, int title, float size, Integer endIcon, Function1 listener, int defaultsMask, DefaultConstructorMarker marker) {
         if ((defaultsMask & 4) != 0) {
            size = 16.0F;
         }

         if ((defaultsMask & 8) != 0) {
            endIcon = null;
         }

         if ((defaultsMask & 0x10) != 0) {
            listener = null;
         }

         // Fields are assigned when PatchProxy does not support this class or does not handle the
         // call.
         if (!PatchProxy.isSupport(FooterComponentModel.class) || !PatchProxy.applyVoid(new Object[]{icon, title, size, endIcon, listener}, this, FooterComponentModel.class, "1")) {
            this.icon = icon;
            this.title = title;
            this.size = size;
            this.endIcon = endIcon;
            this.listener = listener;
         }
      }

      @Nullable
      public final Integer getEndIcon() {
         return this.endIcon;
      }

      @Override
      public int hashCode() {
         Object result = PatchProxy.apply(this, FooterComponentModel.class, "5");
         if (result != PatchProxyResult.class) {
            return ((Number)result).intValue();
         } else {
            // A multiplier-31 chain over the fields in declaration order, with a null endIcon or
            // listener adding 0. Models that are equal under equals therefore hash alike.
            int hash = ((Integer.hashCode(this.icon) * 31 + Integer.hashCode(this.title)) * 31 + Float.hashCode(this.size)) * 31;
            Integer endIcon = this.endIcon;
            hash = (hash + (endIcon == null ? 0 : endIcon.hashCode())) * 31;
            Function1<View, Unit> listener = this.listener;
            return hash + (listener != null ? listener.hashCode() : 0);
         }
      }

      @Override
      public boolean equals(@Nullable Object other) {
         Object result = PatchProxy.applyOneRefs(other, this, FooterComponentModel.class, "6");
         if (result != PatchProxyResult.class) {
            return ((Boolean)result).booleanValue();
         } else if (this != other) {
            if (!(other instanceof FooterComponentModel)) {
               return false;
            } else if (this.icon != ((FooterComponentModel)other).icon) {
               return false;
            } else if (this.title != ((FooterComponentModel)other).title) {
               return false;
            } else if (Float.compare(this.size, ((FooterComponentModel)other).size) != 0) {
               return false;
            } else if (!Intrinsics.areEqual(this.endIcon, ((FooterComponentModel)other).endIcon)) {
               return false;
            } else {
               // The listener is compared with its own equals, so two models that differ only in
               // listener instance can be unequal.
               return Intrinsics.areEqual(this.listener, ((FooterComponentModel)other).listener);
            }
         } else {
            return true;
         }
      }

      @Override
      @NotNull
      public String toString() {
         Object result = PatchProxy.apply(this, FooterComponentModel.class, "4");
         if (result != PatchProxyResult.class) {
            return (String)result;
         } else {
            // The printed label is MenuItem, not the class name.
            return "MenuItem(icon=" + this.icon + ", title=" + this.title + ", size=" + this.size + ", endIcon=" + this.endIcon + ", listener=" + this.listener + ")";
         }
      }
   }
}
