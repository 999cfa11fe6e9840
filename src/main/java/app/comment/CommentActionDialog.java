package app.comment;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zh2.b2_2;

import yi2.l_2;

import zi2.l0_2;
import zi2.w_2;

/**
 * Bottom sheet with four actions. Each one sends its code to onActionSelected and then closes.
 */
public final class CommentActionDialog extends BottomSheetDialog {
    @NotNull
    public static final Companion companion = new Companion((w_2) null);
    @Nullable
    public View replyView;
    @Nullable
    public View reportView;
    @Nullable
    public View deleteView;
    @Nullable
    public View cancelView;
    @Nullable
    public l_2<? super Integer, b2_2> onActionSelected;

    @Nullable
    public final l_2<Integer, b2_2> getOnActionSelected() {
        return (l_2<Integer, b2_2>) this.onActionSelected;
    }

    // Action codes passed to the callback: 1 reply, 2 report, 3 delete, 4 cancel.
    public CommentActionDialog(@NotNull Context context, int theme) {
        super(context, theme);
        l0_2.p(context, "context");
        this.setContentView(2131558728);
        this.replyView = this.findViewById(R.id.replyView);
        this.reportView = this.findViewById(R.id.reportView);
        this.deleteView = this.findViewById(R.id.deleteView);
        this.cancelView = this.findViewById(R.id.cancelView);
        View view = this.replyView;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (PatchProxy.applyVoidOneRefs(v, this, this.getClass(), "1")) {
                        return;
                    }

                    // The callback runs before dismiss, and the dialog closes even when no
                    // callback is set.
                    l_2<Integer, b2_2> action = CommentActionDialog.this.getOnActionSelected();
                    if (action != null) {
                        action.invoke(1);
                    }

                    CommentActionDialog.this.dismiss();
                }
            });
        }

        // Delete sends 3 even though its listener is attached before report's, so the codes follow
        // the actions, not the order in which listeners are set up.
        view = this.deleteView;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    if (PatchProxy.applyVoidOneRefs(v, this, this.getClass(), "1")) {
                        return;
                    }
                    l_2<Integer, b2_2> action = CommentActionDialog.this.getOnActionSelected();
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


                    l_2<Integer, b2_2> action = CommentActionDialog.this.getOnActionSelected();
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


                    l_2<Integer, b2_2> action = CommentActionDialog.this.getOnActionSelected();
                    if (action != null) {
                        action.invoke(4);
                    }

                    CommentActionDialog.this.dismiss();
                }
            });
        }

    }

    /**
     * Holds no state; the constructor argument is ignored.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 marker) {
        }
    }
}
