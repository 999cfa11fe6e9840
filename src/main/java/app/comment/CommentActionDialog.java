/*
 * Shows a bottom sheet with reply, report, delete and cancel rows, and turns a tap on any of them
 * into one callback with an integer action code. The constructor inflates the layout, looks up the
 * four rows and gives each a click handler. Each handler reads onActionSelected at tap time, calls
 * it if it is set, and then dismisses the sheet. Because the callback is read when the tap
 * happens, it can be assigned after construction. If it is left null, every row still closes the
 * dialog.
 */
package app.comment;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CommentActionDialog extends BottomSheetDialog {
    @NotNull
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    @Nullable
    public View replyView;
    @Nullable
    public View reportView;
    @Nullable
    public View deleteView;
    @Nullable
    public View cancelView;
    /**
     * Receives the code of the chosen row. The dialog only reads this field and never assigns it.
     */
    @Nullable
    public Function1<? super Integer, Unit> onActionSelected;

    /**
     * Casts the wildcard-typed field to Function1<Integer, Unit> so the handlers can call invoke
     * with a plain int.
     */
    @Nullable
    public final Function1<Integer, Unit> getOnActionSelected() {
        return (Function1<Integer, Unit>) this.onActionSelected;
    }

    // Action codes passed to the callback: 1 reply, 2 report, 3 delete, 4 cancel.
    public CommentActionDialog(@NotNull Context context, int theme) {
        super(context, theme);
        Intrinsics.checkNotNullParameter(context, "context");
        // The content view must be set before findViewById, because the rows are looked up inside
        // it. A row missing from the layout yields null and gets no handler.
        this.setContentView(R.layout.comment_action_dialog);
        this.replyView = this.findViewById(R.id.replyView);
        this.reportView = this.findViewById(R.id.reportView);
        this.deleteView = this.findViewById(R.id.deleteView);
        this.cancelView = this.findViewById(R.id.cancelView);
        View view = this.replyView;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // When PatchProxy.applyVoidOneRefs returns true, the tap ends here: no
                    // callback runs and the dialog stays open.
                    if (PatchProxy.applyVoidOneRefs(v, this, this.getClass(), "1")) {
                        return;
                    }

                    Function1<Integer, Unit> action = CommentActionDialog.this.getOnActionSelected();
                    if (action != null) {
                        action.invoke(1);
                    }

                    // Dismisses after the callback, so the callback runs while the dialog is still
                    // showing.
                    CommentActionDialog.this.dismiss();
                }
            });
        }

        // Rows are wired in reply, delete, report, cancel order. The order has no effect, since
        // each handler works independently.
        view = this.deleteView;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (PatchProxy.applyVoidOneRefs(v, this, this.getClass(), "1")) {
                        return;
                    }
                    Function1<Integer, Unit> action = CommentActionDialog.this.getOnActionSelected();
                    if (action != null) {
                        action.invoke(3);
                    }

                    CommentActionDialog.this.dismiss();
                }
            });
        }

        view = this.reportView;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (PatchProxy.applyVoidOneRefs(v, this, this.getClass(), "1")) {
                        return;
                    }


                    Function1<Integer, Unit> action = CommentActionDialog.this.getOnActionSelected();
                    if (action != null) {
                        action.invoke(2);
                    }

                    CommentActionDialog.this.dismiss();
                }
            });
        }

        view = this.cancelView;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (PatchProxy.applyVoidOneRefs(v, this, this.getClass(), "1")) {
                        return;
                    }


                    Function1<Integer, Unit> action = CommentActionDialog.this.getOnActionSelected();
                    if (action != null) {
                        action.invoke(4);
                    }

                    CommentActionDialog.this.dismiss();
                }
            });
        }

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
