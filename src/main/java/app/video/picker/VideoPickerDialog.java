/*
 * Shows, behind a login check, a popup menu anchored at a root view with two choices and a dismiss
 * entry. One choice runs the optional confirm action and opens the history-works page with
 * sceneFrom stored as the export options' description. The other starts video selection, and the
 * first chosen path reaches the optional PickCallback through SelectVideoResultListener. The
 * listener objects capture the arguments, so they are read when an item is clicked, not when show
 * returns.
 */
package app.video.picker;

import android.app.Activity;
import android.view.View;

import com.quararo.post.bridge.SelectVideoFun;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.export.ExportOptions;
import app.exception.AppContext;
import app.valmedex.ui.PopupMenuHelper;
import app.bramevio.ValmeDexPageJumper;
import app.bramevio.LoginHelper;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPickerDialog {
   /**
    * Stateless singleton through which show is called, and which the select item passes to
    * PatchProxy.
    */
   @NotNull
   public static final VideoPickerDialog INSTANCE = new VideoPickerDialog();

   public final void show(
      @NotNull Activity context,
      @NotNull View rootView,
      @NotNull String sceneFrom,
      @Nullable Runnable onConfirm,
      @Nullable VideoPickerDialog.PickCallback callback
   ) {
      // The body runs when PatchProxy is unsupported for this class or when its applyVoid call
      // returns false.
      if (!PatchProxy.isSupport(VideoPickerDialog.class)
         || !PatchProxy.applyVoid(new Object[]{context, rootView, sceneFrom, onConfirm, callback}, this, VideoPickerDialog.class, "1")) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(rootView, "rootView");
         Intrinsics.checkNotNullParameter(sceneFrom, "sceneFrom");
         // The menu is built only inside the Runnable given to requireLogin, so whether and when
         // it appears depends on that helper.
         LoginHelper.INSTANCE.requireLogin(context, new Runnable() {
            @Override
            public void run() {
               if (!PatchProxy.applyVoid(this, getClass(), "1")) {
                  PopupMenuHelper menu = new PopupMenuHelper(context);
                  String historyTitle = context.getString(2131843412);
                  Intrinsics.checkNotNullExpressionValue(historyTitle, "getString(...)");
                  menu.addItem(historyTitle, 2131232385, new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                        if (!PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                           // onConfirm is optional and runs before the history page opens.
                           Runnable confirm = onConfirm;
                           if (confirm != null) {
                              confirm.run();
                           }

                           ExportOptions options = new ExportOptions();
                           // The description is set only if PatchProxy does not handle the setter.
                           if (!PatchProxy.applyVoidOneRefs(sceneFrom, options, ExportOptions.class, "7")) {
                              Intrinsics.checkNotNullParameter(sceneFrom, "<set-?>");
                              options.description = sceneFrom;
                           }
                           ValmeDexPageJumper.INSTANCE.openHistoryWorks(context, options);
                        }
                     }
                  });
                  String selectTitle = context.getString(2131836876);
                  Intrinsics.checkNotNullExpressionValue(selectTitle, "getString(...)");
                  menu.addItem(selectTitle, 2131232394, new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                        if (!PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                           VideoPickerDialog dialog = VideoPickerDialog.INSTANCE;
                           // This check is keyed to VideoPickerDialog under id "3"; the selection
                           // starts only when that call returns false.
                           if (!PatchProxy.applyVoidTwoRefs(context, callback, dialog, VideoPickerDialog.class, "3")) {
                              String title = AppContext.string(2131831828);
                              Intrinsics.checkNotNullExpressionValue(title, "string(...)");
                              // A null callback is allowed here; the listener then discards the
                              // result.
                              SelectVideoFun.INSTANCE
                                 .selectVideo(
                                    1,
                                    context,
                                    null,
                                    new SelectVideoResultListener(callback),
                                    new SelectVideoFun.AlbumConfig(1073741824L, title)
                                 );
                           }
                        }
                     }
                  });
                  menu.addDismissItem();
                  menu.show(rootView);
               }
            }
         });
      }
   }

   /**
    * Receives the picked video path; SelectVideoResultListener passes it the first array entry.
    */
   public interface PickCallback {
      void onResult(@Nullable String path);
   }
}
