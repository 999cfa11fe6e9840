/*
 * Modal progress dialog that shows either an indeterminate loading ring or a sector progress view
 * with a percentage label, plus an optional description, action button and close button. Callers
 * set public fields or setters before showing it. onCreateView reads them once to build and size
 * the view, and later calls to setLabel, setLabelRes and updateProgress change the live views when
 * they exist. A positive timeoutMillis schedules a timer in onResume, which is disposed on
 * destroy, on dismiss and before each new resume. On Android 12 and later the window is hidden
 * while paused.
 */
package com.velbeno.gifshow.fragment;

import util.MainThreadRunner;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.KwaiDialogFragment;

import listeners.CloseViewRunnable;
import listeners.DescriptionRunnable;
import listeners.LayoutChangeListener;
import listeners.ProgressUpdateRunnable;
import listeners.TimeoutConsumer;
import listeners.TimeoutFilter;
import listeners.TimeoutStateFilter;

import app.exception.AppContext;
import app.exception.DisposableUtil;
import app.exception.FragmentFilter;

import app.startup2.LogOptFlag;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.view.ValmeDexCircleLoadingView;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.widget.SectorProgressView;
import com.velbeno.utility.Log;

import inflater.ViewInflater;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import krn.display.DisplayHookHelper;

import io.reactivex.Observable;

public class ProgressFragment extends KwaiDialogFragment implements View.OnClickListener {
    /**
     * These pixel sizes are computed once, when the class loads.
     */
    public static final int RING_STROKE_WIDTH = AppContext.dpToPx(8.0F);
    public static final int TEXT_MARGIN = AppContext.dpToPx(8.0F);
    public static final int IMAGE_MIN_HEIGHT = AppContext.dpToPx(100.0F);
    public static final int PADDING_TOP = AppContext.dpToPx(8.0F);
    public static final int PADDING_HORIZONTAL = AppContext.dpToPx(10.0F);
    public static final int PADDING_BOTTOM = AppContext.dpToPx(20.0F);
    public static final int PROGRESS_STROKE_WIDTH = AppContext.dpToPx(4.0F);
    public ValmeDexCircleLoadingView loadingView;
    public SectorProgressView sectorView;
    public TextView labelView;
    public TextView descriptionView;
    public Button actionButton;
    public ImageView closeButton;
    public Dialog dialog;
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Held weakly, so the listener can be collected while the dialog is alive; onCancel then skips
     * it.
     */
    public WeakReference<DialogInterface.OnCancelListener> cancelListenerRef;

    public CharSequence buttonText;

    public int buttonTextRes;

    public View.OnClickListener buttonClickListener;

    public boolean layoutListenerEnabled;

    public boolean showCloseButton;

    public View.OnClickListener closeClickListener;

    public TimeoutCallback timeoutCallback;

    /**
     * A value of -1 or 0 means no timeout. Only a positive value starts the timer in onResume, and
     * dismiss resets it to -1.
     */
    public long timeoutMillis = -1L;

    public Disposable timerDisposable;

    public int progressCurrent;

    /**
     * Stored by setProgress; a progressTotal above 0 at view creation selects the sector view
     * instead of the ring.
     */
    public int progressTotal;

    public boolean cancelableOutside;
    public CharSequence labelText;
    public int labelResId;

    public float labelTextSize;

    public CharSequence description;

    public float descriptionTextSize;

    public int closeImageRes;

    /**
     * Applied in onResume only when larger than the view's current minimum size, so 0 leaves the
     * size alone.
     */
    public int requestedWidth;
    public int requestedHeight;
    public int labelTopMargin;
    /**
     * 0 keeps the loading view's own ring color.
     */
    public int ringColor = 0;

    static {
        // Registers this class in FragmentFilter's allowed list when the class is first loaded.
        FragmentFilter.getInstance().addAllowedFragment(ProgressFragment.class);
    }

    public ProgressFragment() {
        setCancelable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ensures that a pending timeout cannot fire after the fragment is destroyed.
        DisposableUtil.disposeQuietly(timerDisposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these turns updateProgress into a no-op once the view is gone.
        loadingView = null;
        sectorView = null;
    }

    @Override
    public void onPause() {
        setWindowVisible(false);
        super.onPause();
    }


    @Override
    public void dismiss() {
        try {
            // Allowing state loss lets dismiss run after the activity has saved its state. The
            // timer, callback and timeout are cleared so that a later resume does not restart the
            // countdown. If the dismiss call throws, that cleanup is skipped, and the error is
            // logged only when LogOptFlag.logOptFlag is non-zero.
            super.dismissAllowingStateLoss();
            DisposableUtil.disposeQuietly(timerDisposable);
            timeoutCallback = null;
            timeoutMillis = -1L;
        } catch (Throwable e) {
            if (LogOptFlag.logOptFlag != 0) {
                Log.e("@", "Fail dismiss", e);
            }
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            Dialog dialog = getDialog();

            if (dialog != null) {
                Window window = dialog.getWindow();

                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // Removes the dim behind the window; any failure here dismisses the fragment
                    // and reports the exception.
                    lp.dimAmount = 0.0f;
                    window.setAttributes(lp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.dismiss();
            ExceptionHandler.handleCaughtException(e);
        }
    }

    @Override
    @SuppressLint("RxJavaEmptyErrorConsumer")
    public void onResume() {
        super.onResume();

        setWindowVisible(true);
        View view = getView();

        if (view != null) {
            // Example: a requestedWidth of 300 with a minimum width of 200 sets both the minimum
            // and the layout width to 300; a request at or below the minimum is ignored.
            boolean changeWidth = requestedWidth > view.getMinimumWidth();
            boolean changeHeight = requestedHeight > view.getMinimumHeight();

            if (changeWidth || changeHeight) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // Without layout params nothing is resized.
                if (lp != null) {
                    if (changeWidth) {
                        view.setMinimumWidth(requestedWidth);
                        lp.width = requestedWidth;
                    }

                    if (changeHeight) {
                        view.setMinimumHeight(requestedHeight);
                        lp.height = requestedHeight;
                    }
                    view.setLayoutParams(lp);
                }
            }
        }

        // Disposing first keeps repeated pause and resume cycles from stacking timers; each resume
        // restarts the full timeout rather than continuing from the time left.
        DisposableUtil.disposeQuietly(timerDisposable);
        if (timeoutMillis > 0L) {
            // The tick must pass TimeoutFilter and TimeoutStateFilter before it reaches
            // TimeoutConsumer; errors go to an empty consumer and are dropped.
            timerDisposable = Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS)
                    .filter(new TimeoutFilter(this))
                    .filter(new TimeoutStateFilter(this))
                    .subscribe(new TimeoutConsumer(this), Functions.emptyConsumer());
        }

    }

    @Override
    public void setCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListenerRef = new WeakReference<DialogInterface.OnCancelListener>(listener);
    }

    @Override
    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    // Hides the dialog's window while paused on Android 12 (S) and later.
    public final void setWindowVisible(boolean visible) {
        // The early return applies below API S unless the build codename is "S", so preview builds
        // that report that codename are treated as S.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !"S".equals(Build.VERSION.CODENAME)) {
            return;
        }

        Dialog dialog = getDialog();

        // Every link of the chain is checked, so a call made before the dialog or its window
        // exists does nothing.
        if (dialog != null && dialog.getWindow() != null && dialog.getWindow().getDecorView() != null) {
            dialog.getWindow().getDecorView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setCancelableOutside(boolean b) {
        cancelableOutside = b;
        // The value is also kept for onCreateDialog, so it takes effect whether this is called
        // before or after the dialog is created.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(b);
        }
    }

    @NonNull
    public final String formatPercent(float percent) {
        // The cast truncates toward zero, so 0.456 gives 45. A label resource takes precedence
        // over labelText. With the text label "Uploading " the result is "Uploading 45%"; with
        // neither label it is just "45%".
        int p = (int) (100.0f * percent);
        if (labelResId == 0 && labelText != null) {
            return labelText.toString() + p + "%";
        }
        return labelResId != 0 ? (getString(labelResId) + p + "%") : (p + "%");
    }

    public ProgressFragment setLabelRes(int message) {
        // The text label and the resource label exclude each other, so setting one clears the
        // other.
        labelText = null;
        labelResId = message;
        if (labelView != null) {
            labelView.setText(message);
        }
        return this;
    }

    public ProgressFragment setLabel(CharSequence message) {
        labelText = message;
        labelResId = 0;
        if (labelView != null) {
            labelView.setText(message);
        }
        return this;
    }

    public ProgressFragment setProgress(int current, int total) {
        // The values are only stored; the displayed progress changes only through updateProgress.
        progressCurrent = current;
        progressTotal = total;
        return this;
    }

    public void updateProgress(int current, int total) {
        // Does nothing unless the sector view exists and is visible and total is positive, which
        // also avoids dividing by zero. Any failure inside the update is swallowed.
        if (sectorView != null && sectorView.getVisibility() == View.VISIBLE
                && total > 0 && sectorView != null) {
            try {
                // A null handler means the view is not attached, and the update is dropped.
                Handler handler = sectorView.getHandler();
                if (handler != null) {
                    // Example: current 3 and total 4 give 0.75, so the sector is set to 75 and the
                    // label reads "75%", after any label prefix.
                    float percent = current * 1.0f / total;
                    String label = formatPercent(percent);
                    // On the view's looper thread the views are updated at once; from any other
                    // thread the update is posted to that thread.
                    if (Thread.currentThread().getId() == handler.getLooper().getThread().getId()) {
                        sectorView.setPercent(percent * 100.0f);
                        labelView.setText(label);
                    } else {
                        sectorView.post(new ProgressUpdateRunnable(this, percent, label));
                    }
                }
            } catch (Throwable ignored) {
            }

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(STYLE_NO_TITLE, 2131886698);
        // Kept in a field so that setCancelableOutside can update the dialog after it is created.
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(cancelableOutside);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        DialogInterface.OnCancelListener listener =
                cancelListenerRef == null ? null : cancelListenerRef.get();
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = ViewInflater.inflate(inflater, 2131559306, container, false);

        loadingView = view.findViewById(R.id.progress);
        if (ringColor != 0) {
            loadingView.setRingColor(ringColor);
        }
        sectorView = view.findViewById(R.id.sector_progress);
        // With a known total the sector view replaces the ring, and cancelling by a touch outside
        // follows isCancelable, overriding the cancelableOutside value.
        if (progressTotal > 0) {
            sectorView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            getDialog().setCanceledOnTouchOutside(isCancelable());
        } else {
            sectorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }

        labelView = view.findViewById(R.id.label);
        // Sizes are given in dip, and 0 keeps the size from the layout.
        if (labelTextSize != 0.0f) {
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, labelTextSize);
        }

        if (labelResId == 0) {
            labelView.setText(labelText);
        } else {
            labelView.setText(labelResId);
        }

        // The label is hidden only when it has neither text nor a resource; later setLabel or
        // setLabelRes calls do not make it visible again.
        if (TextUtils.isEmpty(labelText) && labelResId == 0) {
            labelView.setVisibility(View.GONE);
        }

        descriptionView = view.findViewById(R.id.description);
        if (descriptionTextSize != 0.0f) {
            descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, descriptionTextSize);
        }

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) labelView.getLayoutParams();
        labelTopMargin = lp.topMargin;

        if (!TextUtils.isEmpty(description)) {
            final CharSequence content = description;
            if (null != descriptionView) {
                // The description is applied later on the main thread through DescriptionRunnable
                // instead of being set here.
                MainThreadRunner.post(new DescriptionRunnable(this, content));
            }
        }
        actionButton = view.findViewById(R.id.button);

        if (actionButton != null) {
            // The click listener is attached even when the button stays hidden; a text resource
            // takes precedence over buttonText.
            actionButton.setOnClickListener(buttonClickListener);
            if (TextUtils.isEmpty(buttonText) && buttonTextRes == 0) {
                actionButton.setVisibility(View.GONE);
            } else {
                actionButton.setVisibility(View.VISIBLE);
                if (buttonTextRes != 0) {
                    actionButton.setText(buttonTextRes);
                } else {
                    actionButton.setText(buttonText);
                }
            }
        }

        // Both branches use the same minimum width; a visible button only switches the minimum
        // height to a different dimension.
        if (actionButton != null && actionButton.getVisibility() == View.VISIBLE) {
            view.setMinimumWidth(DisplayHookHelper.getDimensionPixelSizeHooked(getResources(), 2131165514));
            view.setMinimumHeight(DisplayHookHelper.getDimensionPixelSizeHooked(getResources(), 2131165533));
        } else {
            view.setMinimumWidth(DisplayHookHelper.getDimensionPixelSizeHooked(getResources(), 2131165514));
            view.setMinimumHeight(DisplayHookHelper.getDimensionPixelSizeHooked(getResources(), 2131165514));
        }
        closeButton = view.findViewById(R.id.img_close);
        if (closeButton != null) {
            closeButton.setOnClickListener(closeClickListener);
            // CloseViewRunnable is posted to the view's queue instead of running now.
            view.post(new CloseViewRunnable(this, view));
            // With the close button enabled or a close image set, the view gets a taller minimum
            // height and extra padding; INVISIBLE keeps the button's space when only an image
            // resource is set.
            if (showCloseButton || closeImageRes > 0) {
                view.setMinimumHeight(IMAGE_MIN_HEIGHT);
                view.setPadding(PADDING_HORIZONTAL, PADDING_TOP, PADDING_HORIZONTAL, PADDING_BOTTOM);
                view.requestLayout();
                closeButton.setImageResource(closeImageRes);
                closeButton.setVisibility(showCloseButton ? View.VISIBLE : View.INVISIBLE);
            }
        }
        // A global layout listener is added only when layoutListenerEnabled is set.
        if (layoutListenerEnabled) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(
                    new LayoutChangeListener(this, view));
        }
        return view;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The implementation is stored in timeoutCallback, and dismiss clears it.
     */
    public interface TimeoutCallback {
        void onTimeout();

    }
}
