/*
 * Helpers for React Native pages shown in bottom sheets or activities. buildContainerInfo
 * snapshots a sheet's status, sizes and position in dp. The other methods read launch URI flags,
 * tune the sheet's drag animation and swipe-to-close threshold, apply a launch background color,
 * and post photo info to a service looked up by id. Beyond the INSTANCE singleton the class holds
 * no state and reads everything through static lookups.
 */
package krn.container;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.context.AppContextHolder;

import bottomsheet.BottomSheetInfo;
import bottomsheet.SheetConfig;

import app.krn.bridge4.KrnApiHolder;
import app.krn.bridge4.ElvoToDelegate;

import com.google.android.material.bottomsheet.FixedBottomSheetBehavior;
import com.google.android.material.bottomsheet.KrnBottomSheetBehavior;
import com.kwai.kds.krn.api.page.BottomSheetController;
import com.kwai.kds.krn.api.page.KwaiRnFragment;
import com.velbeno.gifshow.entity.QPhoto;

import app.krn.container.BottomSheetCallbacks;
import app.krn.container.FloatingConfig;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import krn.memory.KrnLaunchModel;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model4.PhotoInfoListener;
import app.model4.PhotoParams;

import app.common.Toggle;

import reflect.FieldReader;

import scroller.AnimDurationScroller;

import service.ServiceLocator;

import krnlog.KrnLogTags;

import theme.ThemeHelper;

import util.DimensionUtils;
import util.UriUtils;

@SourceDebugExtension("SMAP\nKrnContainerUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KrnContainerUtils.kt\ncom/kwai/kds/krn/api/utils/KrnContainerUtils\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,419:1\n1#2:420\n1863#3,2:421\n1863#3,2:423\n1863#3,2:425\n1863#3,2:427\n*S KotlinDebug\n*F\n+ 1 KrnContainerUtils.kt\ncom/kwai/kds/krn/api/utils/KrnContainerUtils\n*L\n221#1:421,2\n224#1:423,2\n256#1:425,2\n272#1:427,2\n*E\n")
public final class KrnContainerUtils {
   @NotNull
   public static final KrnContainerUtils INSTANCE = new KrnContainerUtils();

   /**
    * Builds the sheet snapshot. Status comes from the behavior, or 4 when there is none. Available
    * size comes from the content view and the container rect from the sheet view; the safe area is
    * all zero. Every pixel value goes through px2dip, so callers get dp.
    */
   @JvmStatic
   @NotNull
   public static final BottomSheetInfo buildContainerInfo(@NotNull BottomSheetController iKrnBottomSheet) {
       Intrinsics.checkNotNullParameter(iKrnBottomSheet, "iKrnBottomSheet");
       BottomSheetInfo info = new BottomSheetInfo();
       FixedBottomSheetBehavior behavior = iKrnBottomSheet.getBehavior();
       info.mStatus = behavior != null ? behavior.getState() : 4;

       BottomSheetInfo.AvailableSize availableSize = new BottomSheetInfo.AvailableSize();
       Application application = AppContextHolder.getApplication();
       View contentView = iKrnBottomSheet.getContentView();
       // A missing content view yields 0 for height and width instead of failing.
       availableSize.mHeight = DimensionUtils.px2dip(application, contentView != null ? contentView.getHeight() : 0.0F);
       Application widthApplication = AppContextHolder.getApplication();
       View widthContentView = iKrnBottomSheet.getContentView();
       availableSize.mWidth = DimensionUtils.px2dip(widthApplication, widthContentView != null ? widthContentView.getWidth() : 0.0F);
       info.mAvailableSize = availableSize;

       BottomSheetInfo.ContainerRect containerRect = new BottomSheetInfo.ContainerRect();
       View sheetView = iKrnBottomSheet.getSheetView();
       // Without a sheet view the rect keeps the values it was constructed with.
       if (sheetView != null) {
           View paramsView = iKrnBottomSheet.getSheetView();
           ViewGroup.MarginLayoutParams marginParams = null;
           ViewGroup.LayoutParams layoutParams;
           if (paramsView != null) {
               layoutParams = paramsView.getLayoutParams();
           } else {
               layoutParams = null;
           }
           if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
               marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
           }
           // The top margin only counts when the layout params carry margins; other params add 0.
           float topMargin = marginParams != null ? marginParams.topMargin : 0.0F;
           containerRect.mHeight = DimensionUtils.px2dip(AppContextHolder.getApplication(), sheetView.getHeight());
           containerRect.mWidth = DimensionUtils.px2dip(AppContextHolder.getApplication(), sheetView.getWidth());
           containerRect.mX = DimensionUtils.px2dip(AppContextHolder.getApplication(), sheetView.getTranslationX());
           Application yApplication = AppContextHolder.getApplication();
           // Y adds the layout top, the top margin and the current translation, so it follows the
           // sheet mid-drag. Example: top 300px, margin 30px and translationY 90px give 420px,
           // which is 140dp at density 3.
           float top = sheetView.getTop() + topMargin;
           View translationView = iKrnBottomSheet.getSheetView();
           containerRect.mY = DimensionUtils.px2dip(yApplication, top + (translationView != null ? translationView.getTranslationY() : 0.0F));
       }
       info.mContainerRect = containerRect;

       BottomSheetInfo.SafeArea safeArea = new BottomSheetInfo.SafeArea();
       safeArea.mLeft = 0;
       safeArea.mLop = 0;
       safeArea.mRight = 0;
       safeArea.mBottom = 0;
       info.mSafeArea = safeArea;
       return info;
   }

   @JvmStatic
   public static final boolean isStatusOne(int status) {
      return status == 1;
   }

   /**
    * True only when a config is given, it does not disable dark mode, and the theme is currently
    * dark; a null config gives false.
    */
   @JvmStatic
   public static final boolean shouldUseDarkMode(@Nullable SheetConfig darkModeConfig) {
      return (darkModeConfig != null ? !darkModeConfig.disableDarkMode : false) && ThemeHelper.isDark();
   }

   /**
    * Replaces behavior.dragHelper's "mScroller" field by reflection with a scroller using the given
    * duration. Any exception is logged and not rethrown.
    */
   public final void reflectAnimDuration(Context context, FixedBottomSheetBehavior<View> behavior, boolean isFixedHeightMode, int duration) {
      try {
          // Swap the behavior's scroller for one that uses the given animation duration
          FieldReader.writeField(behavior != null ? behavior.dragHelper : null, "mScroller", new AnimDurationScroller(context, duration, isFixedHeightMode));
          KrnApiHolder.INSTANCE.info(KrnLogTags.TAG, "reflectAnimDuration success");
      } catch (Exception e) {
          KrnApiHolder.INSTANCE.error(KrnLogTags.TAG, "invoke error", e);
      }
   }

   /**
    * Chooses the scroller duration. A config with positive elevation supplies that elevation as
    * the duration; any other case, including a null config, uses 250. Example: elevation 400 gives
    * 400 and elevation 0 gives 250. The fixed-height flag comes from isFixedHeightMode in both
    * branches.
    */
   public final void applyAnimDuration(@Nullable Context context, @Nullable FixedBottomSheetBehavior<View> behavior, @Nullable FloatingConfig mConfig) {
       if (mConfig != null && mConfig.getElevation() > 0) {
           this.reflectAnimDuration(context, behavior, this.isFixedHeightMode(mConfig), mConfig.getElevation());
       } else {
           this.reflectAnimDuration(context, behavior, this.isFixedHeightMode(mConfig), 250);
       }
   }

   /**
    * Does nothing for a null view, a null model or an empty color; an unparsable color is logged
    * and the view keeps its current background.
    */
   public final void applyBackgroundColor(@Nullable View mContentView, @Nullable KrnLaunchModel mLaunchModel) {
       if (mContentView != null) {
           String color;
           if (mLaunchModel != null) {
               color = mLaunchModel.getBgColor();
           } else {
               color = null;
           }

           if (color != null && color.length() != 0) {
               try {
                   // Color.parseColor accepts forms such as #RRGGBB and throws
                   // IllegalArgumentException otherwise, which the catch below absorbs.
                   mContentView.setBackgroundColor(Color.parseColor(color));
               } catch (Exception e) {
                   KrnApiHolder.INSTANCE.error(KrnLogTags.TAG, "parse color error ,the error color is " + color, e);
               }
           }
       }
   }

   /**
    * Turns a global toggle on only when the URI has keepPlaying=1; any other value, a non-number
    * or a missing parameter leaves the toggle as it was, so this method never switches it off.
    */
   public void applyKeepPlaying(@NotNull Uri uri) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      String keepPlaying = UriUtils.getQueryParameter(uri, "keepPlaying");
      boolean enabled = false;
      if (keepPlaying != null) {
         Integer value = StringsKt.toIntOrNull(keepPlaying);
         if (value != null && value.intValue() == 1) {
            enabled = true;
         }
      }

      if (enabled) {
         ((Toggle)ServiceLocator.get(26579234)).setEnabled(true);
      }
   }

   /**
    * Decides whether a fling closes the sheet. The config must be non-null and folded, and the
    * sheet's Y velocity must reach a threshold: 400dp converted to px in fixed-height mode, or the
    * switch value (2200 by default) otherwise. In every other case the result is false.
    */
   public boolean shouldCloseBySwipe(@Nullable FloatingConfig config, @org.jetbrains.annotations.NotNull KrnBottomSheetBehavior<View> bottomSheetBehavior) {
       Intrinsics.checkNotNullParameter(bottomSheetBehavior, "bottomSheetBehavior");
       boolean isFixedHeight = false;
       // Logs the current Y velocity next to the configured close velocity.
       KrnApiHolder.INSTANCE.info("KrnBottomSheetBehavior", 
"\u534a\u5c4f\u6ed1\u52a8\u901f\u5ea6\uff1a" + bottomSheetBehavior.getYVelocity() + "\uff0c\u5f00\u5173\u4e0b\u53d1\u901f\u5ea6\uff1a" + KrnSwitchConfig.getBottomSheetSlideCloseVelocity());

       if (isFixedHeightMode(config)) {
           // Example: at density 3 this threshold is 1200, so a folded fixed-height sheet closes
           // at a Y velocity of 1200 or more.
           int DECELERATE_THRESHOLD = DimensionUtils.dip2px(AppContextHolder.getApplication(), 400.0F);
           if (config != null && (config.isFolded() ? (byte) 1 : 0) != 0 && bottomSheetBehavior.getYVelocity() >= DECELERATE_THRESHOLD) {
               return true;
           } else {
               return isFixedHeight;
           }
       } else {
           if (config != null && (config.isFolded() ? (byte) 1 : 0) != 0 && bottomSheetBehavior.getYVelocity() >= KrnSwitchConfig.getBottomSheetSlideCloseVelocity()) {
               return true;
           } else {
               return isFixedHeight;
           }
       }
   }

   /**
    * Only style 1 counts as fixed-height; a null config does not.
    */
   public final boolean isFixedHeightMode(@Nullable FloatingConfig mConfig) {
       return mConfig != null && mConfig.style == 1;
   }

   /**
    * Parses the same way as applyKeepPlaying: only useActivity=1 gives true, while absent,
    * non-numeric or other values give false.
    */
   public boolean shouldUseActivity(@NotNull Uri uri) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      String useActivity = UriUtils.getQueryParameter(uri, "useActivity");
      if (useActivity != null) {
          Integer value = StringsKt.toIntOrNull(useActivity);
          if (value != null && value.intValue() == 1) {
              return true;
          }
      }

      return false;
   }

   /**
    * Maps a bottom-sheet id to its controller. The registered page must be a KwaiRnFragment whose
    * parent fragment is a BottomSheetController; otherwise the result is null.
    */
   @JvmStatic
   @Nullable
   public static final BottomSheetController findBottomSheetFragment(int id) {
      BottomSheetCallbacks page = ElvoToDelegate.INSTANCE.getBottomSheet(id);
      if (page instanceof KwaiRnFragment) {
          Fragment parentFragment = ((Fragment)page).getParentFragment();
          if (parentFragment instanceof BottomSheetController) {
              return (BottomSheetController)parentFragment;
          }
      }

      return null;
   }

   /**
    * Sends the photo, usable height, duration and progress to a listener service. Height falls
    * back to screen height when window height is not positive. Progress is clamped to [0, 1], so
    * 1.4 becomes 1.0 and -0.2 becomes 0.0.
    */
   public final void postPhotoEvent(@NotNull QPhoto photo, @NotNull Activity activity, int duration, float progress) {
      Intrinsics.checkNotNullParameter(photo, "photo");
      Intrinsics.checkNotNullParameter(activity, "activity");
      int height = DimensionUtils.getWindowHeight(activity);
      if (height <= 0) {
         height = DimensionUtils.getScreenHeight(activity);
      }

      float clampedProgress = Math.max(Math.min(progress, 1.0F), 0.0F);
      ((PhotoInfoListener)ServiceLocator.get(547547142)).onPhotoInfo(new PhotoParams(photo, height, duration, 0, clampedProgress));
   }
}
