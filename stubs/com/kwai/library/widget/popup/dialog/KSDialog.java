// Stands in for the dialog of the maker's popup library (com.kwai.library.widget.popup.dialog),
// which no registry serves. A KSDialog is a Popup with a title, a message and a positive and a
// negative button. Its view comes from the builder's view callback when one is set (the title,
// content, positive and negative views are then found by those id names), else it is built in
// code. A button runs its callback (popup.dialog.DialogViewCallback) and then, unless auto
// dismiss is off, dismisses the dialog: reason 4 for positive, 3 for negative. A dialog with
// added buttons (an action sheet) shows them as rows; a tap on a row tells the builder's
// DialogInterface.OnClickListener and dismisses the dialog. The builder also keeps what the
// program's dialog scheduler (popup.KwaiDialogScheduler) reads: the popup type whose server
// option applies, the dialog's own option and its enabled flag.
package com.kwai.library.widget.popup.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;

import java.util.ArrayList;
import java.util.List;

import app.popup3.ObservableFlag;
import popup.dialog.DialogIndexCallback;
import popup.dialog.DialogViewCallback;

public class KSDialog extends Popup implements DialogInterface {

    public static final int DISMISS_NEGATIVE = 3;
    public static final int DISMISS_POSITIVE = 4;

    /** The dialog's view (its content panel); null until shown. */
    public View contentView;
    /** The input field, when the dialog's view has one. */
    public EditText editText;
    public TextView titleView;
    public TextView messageView;
    public TextView positiveView;
    public TextView negativeView;
    public ImageView iconView;

    protected KSDialog(Builder builder) {
        super(builder);
    }

    @Override
    protected void onShow() {
        super.onShow();
        DialogManager.getInstance().add(this);
    }

    @Override
    protected void onDismiss(int reason) {
        DialogManager.getInstance().remove(this);
        super.onDismiss(reason);
    }

    @Override
    public Builder getBuilder() {
        return (Builder) builder;
    }

    @Override
    protected View createPopupView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View view = super.createPopupView(inflater, container, savedState);
        if (view == null) {
            view = createDefaultView(container.getContext());
        }
        contentView = view;
        bindViews(view);
        return view;
    }

    /** Dismisses the dialog as a cancel (reason 1, as the back key does). */
    @Override
    public void cancel() {
        dismiss(1);
    }

    /** The dialog's tag when it has one, else its class name. */
    public String getDialogName() {
        Object tag = getTag();
        return tag != null ? String.valueOf(tag) : getClass().getSimpleName();
    }

    private View find(View root, String name) {
        Context context = root.getContext();
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    private void bindViews(View root) {
        Builder b = getBuilder();
        if (titleView == null) {
            View v = find(root, "title");
            titleView = v instanceof TextView ? (TextView) v : null;
        }
        if (messageView == null) {
            View v = find(root, "content");
            messageView = v instanceof TextView ? (TextView) v : null;
        }
        if (positiveView == null) {
            View v = find(root, "positive");
            positiveView = v instanceof TextView ? (TextView) v : null;
        }
        if (negativeView == null) {
            View v = find(root, "negative");
            negativeView = v instanceof TextView ? (TextView) v : null;
        }
        if (editText == null) {
            View v = find(root, "input");
            editText = v instanceof EditText ? (EditText) v : null;
        }
        if (iconView == null) {
            View v = find(root, "icon");
            iconView = v instanceof ImageView ? (ImageView) v : null;
        }
        if (iconView != null) {
            if (b.iconRes != 0) {
                iconView.setImageResource(b.iconRes);
            }
            iconView.setVisibility(b.iconRes != 0 ? View.VISIBLE : View.GONE);
        }
        setText(titleView, b.title);
        setText(messageView, b.message);
        setText(positiveView, b.positiveText);
        setText(negativeView, b.negativeText);
        if (positiveView != null) {
            positiveView.setOnClickListener(v -> onButton(v, b.positiveCallback, DISMISS_POSITIVE));
        }
        if (negativeView != null) {
            negativeView.setOnClickListener(v -> onButton(v, b.negativeCallback, DISMISS_NEGATIVE));
        }
    }

    private static void setText(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    private void onButton(View view, DialogViewCallback callback, int reason) {
        if (callback != null) {
            callback.onAction(this, view);
        }
        if (getBuilder().autoDismiss) {
            dismiss(reason);
        }
    }

    /** A tap on an added button: the listener hears the button's id, then the dialog goes. */
    private void onDialogButton(int which) {
        DialogInterface.OnClickListener listener = getBuilder().buttonClickListener;
        if (listener != null) {
            listener.onClick(this, which);
        }
        dismiss(DISMISS_POSITIVE);
    }

    private View createDefaultView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.WHITE);
        shape.setCornerRadius(12 * density);
        panel.setBackground(shape);
        panel.setLayoutParams(new ViewGroup.LayoutParams(
                Math.min((int) (280 * density), context.getResources().getDisplayMetrics().widthPixels),
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Builder b = getBuilder();
        if (b.iconRes != 0) {
            iconView = new ImageView(context);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iconParams.gravity = Gravity.CENTER_HORIZONTAL;
            iconParams.bottomMargin = pad / 2;
            panel.addView(iconView, iconParams);
        }

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        panel.addView(titleView);

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad / 2, 0, pad / 2);
        panel.addView(messageView);

        for (int i = 0; i < b.buttons.size(); i++) {
            Builder.DialogButton button = b.buttons.get(i);
            TextView row = new TextView(context);
            row.setText(button.getText(context));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setTextColor(button.getTextColor(context));
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, pad / 2, 0, pad / 2);
            int which = button.textRes != 0 ? button.textRes : i;
            row.setOnClickListener(v -> onDialogButton(which));
            panel.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            CharSequence subText = button.getSubText(context);
            if (!TextUtils.isEmpty(subText)) {
                TextView sub = new TextView(context);
                sub.setText(subText);
                sub.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                sub.setTextColor(Color.GRAY);
                sub.setGravity(Gravity.CENTER);
                sub.setOnClickListener(v -> onDialogButton(which));
                panel.addView(sub);
            }
        }

        if (b.itemAdapter != null) {
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(b.itemAdapter);
            panel.addView(list, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeView = new Button(context);
        positiveView = new Button(context);
        LinearLayout.LayoutParams weight =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        buttons.addView(negativeView, weight);
        buttons.addView(positiveView, new LinearLayout.LayoutParams(weight));
        panel.addView(buttons);
        return panel;
    }

    /** A row of a list dialog: its image and the list it scrolls in. */
    public static class Config {
        public Uri imageUri;
        public RecyclerView recyclerView;
    }

    public static class Builder extends Popup.Builder {

        /**
         * A row of an action sheet: its text (a string resource or the text itself), an optional
         * line under it, and its text colour (a colour resource, or the colour itself; 0 for the
         * default). A tap reports the text resource id as "which", or the row's position when
         * the button was made from text.
         */
        public static class DialogButton {
            public final int textRes;
            public final CharSequence text;
            public final int subTextRes;
            public final CharSequence subText;
            public final int textColorRes;
            public final int textColor;

            public DialogButton(int textRes, int subTextRes, int textColorRes) {
                this.textRes = textRes;
                this.text = null;
                this.subTextRes = subTextRes;
                this.subText = null;
                this.textColorRes = textColorRes;
                this.textColor = 0;
            }

            public DialogButton(CharSequence text) {
                this(text, null, 0);
            }

            public DialogButton(CharSequence text, CharSequence subText, int textColor) {
                this.textRes = 0;
                this.text = text;
                this.subTextRes = -1;
                this.subText = subText;
                this.textColorRes = 0;
                this.textColor = textColor;
            }

            CharSequence getText(Context context) {
                return textRes != 0 ? context.getText(textRes) : text;
            }

            CharSequence getSubText(Context context) {
                return subTextRes > 0 ? context.getText(subTextRes) : subText;
            }

            int getTextColor(Context context) {
                if (textColorRes > 0) {
                    return context.getColor(textColorRes);
                }
                return textColor != 0 ? textColor : Color.BLACK;
            }
        }

        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveText;
        public CharSequence negativeText;
        public DialogViewCallback positiveCallback;
        public DialogViewCallback negativeCallback;
        public boolean autoDismiss = true;
        /** The dialog this builder built last. */
        public KSDialog dialog;
        /** A list dialog: its rows, their adapter and layout, and the chosen row. */
        public List<CharSequence> items = new ArrayList<>();
        public RecyclerView.Adapter itemAdapter;
        public int itemLayoutRes;
        public int itemStyle;
        public int selectedIndex = -1;
        public DialogIndexCallback itemClickListener;
        /** An action sheet's rows, and who hears a tap on one. */
        public final List<DialogButton> buttons = new ArrayList<>();
        public DialogInterface.OnClickListener buttonClickListener;
        public int iconRes;
        public int contentStyle;
        /**
         * The popup type: the id of the server's dialog config (DialogConfigItem) whose option
         * the scheduler applies, looked up under optionKey (the page; null for all pages); -1
         * for none.
         */
        public int optionIndex = -1;
        public String optionKey;
        public KwaiDialogOption dialogOption;
        /** While set and off, the scheduler leaves the dialog out. */
        public ObservableFlag enabledFlag;

        public Builder(Activity activity) {
            super(activity);
            background = new ColorDrawable(0x80000000);
        }

        private CharSequence text(int resId) {
            return resId == 0 ? null : activity.getText(resId);
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int resId) {
            return setTitle(text(resId));
        }

        public Builder setTitleText(CharSequence title) {
            return setTitle(title);
        }

        public Builder setTitleText(int resId) {
            return setTitle(resId);
        }

        public Builder setTitleRes(int resId) {
            return setTitle(resId);
        }

        public Builder setContentText(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setContentText(int resId) {
            return setContentText(text(resId));
        }

        public Builder setContent(CharSequence message) {
            return setContentText(message);
        }

        public Builder setContent(int resId) {
            return setContentText(resId);
        }

        public Builder setMessage(CharSequence message) {
            return setContentText(message);
        }

        public Builder setMessage(int resId) {
            return setContentText(resId);
        }

        public Builder setMessageRes(int resId) {
            return setContentText(resId);
        }

        public Builder setContentRes(int resId) {
            return setContentText(resId);
        }

        public Builder setPositiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder setPositiveText(int resId) {
            return setPositiveText(text(resId));
        }

        public Builder setNegativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder setNegativeText(int resId) {
            return setNegativeText(text(resId));
        }

        public Builder onPositive(DialogViewCallback callback) {
            this.positiveCallback = callback;
            return this;
        }

        public Builder setPositiveListener(DialogViewCallback callback) {
            return onPositive(callback);
        }

        public Builder setOnPositiveListener(DialogViewCallback callback) {
            return onPositive(callback);
        }

        public Builder setPositiveCallback(DialogViewCallback callback) {
            return onPositive(callback);
        }

        public Builder setOnPositive(DialogViewCallback callback) {
            return onPositive(callback);
        }

        public Builder setPositiveAction(DialogViewCallback callback) {
            return onPositive(callback);
        }

        public Builder onNegative(DialogViewCallback callback) {
            this.negativeCallback = callback;
            return this;
        }

        public Builder setNegativeListener(DialogViewCallback callback) {
            return onNegative(callback);
        }

        public Builder setOnNegativeListener(DialogViewCallback callback) {
            return onNegative(callback);
        }

        public Builder setOnNegative(DialogViewCallback callback) {
            return onNegative(callback);
        }

        public Builder setNegativeAction(DialogViewCallback callback) {
            return onNegative(callback);
        }

        public Builder setActionRes(int resId) {
            return setPositiveText(resId);
        }

        public Builder setPositiveButton(DialogViewCallback callback) {
            return onPositive(callback);
        }

        public Builder setNegativeButton(CharSequence text) {
            return setNegativeText(text);
        }

        public Builder setNegativeButton(int resId) {
            return setNegativeText(resId);
        }

        public List<CharSequence> getItems() {
            return items;
        }

        public Builder setItemStyle(int itemStyle) {
            this.itemStyle = itemStyle;
            return this;
        }

        /** Marks the row as chosen and redraws the list. */
        public void selectItem(int index) {
            selectedIndex = index;
            if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
        }

        public Builder addButton(DialogButton button) {
            buttons.add(button);
            return this;
        }

        public Builder setOnClickListener(DialogInterface.OnClickListener listener) {
            this.buttonClickListener = listener;
            return this;
        }

        /** Told, with this dialog, when the dialog is cancelled (back key or outside touch). */
        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            return setOnCancelListener((popup, reason) -> listener.onCancel((KSDialog) popup));
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        /** Whether the mask behind the dialog is dimmed; without it the mask is clear. */
        public Builder setDimBehind(boolean dimBehind) {
            return setBackground(dimBehind ? new ColorDrawable(0x80000000) : null);
        }

        /** Kept for the caller; the library's content styles are not known here, one look serves. */
        public Builder setContentStyle(int contentStyle) {
            this.contentStyle = contentStyle;
            return this;
        }

        public Builder setPopupType(int popupType) {
            this.optionIndex = popupType;
            return this;
        }

        public Builder setDialogOption(KwaiDialogOption option) {
            this.dialogOption = option;
            return this;
        }

        public KwaiDialogOption getDialogOption() {
            return dialogOption;
        }

        public ObservableFlag getEnabledFlag() {
            return enabledFlag;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        // ---- the popup builder's setters, answering this dialog builder ----

        @Override
        public Builder setCancelable(boolean cancelable) {
            super.setCancelable(cancelable);
            return this;
        }

        @Override
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            super.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return this;
        }

        @Override
        public Builder setCancelOnTouchOutside(boolean canceledOnTouchOutside) {
            super.setCancelOnTouchOutside(canceledOnTouchOutside);
            return this;
        }

        @Override
        public Builder setBackground(Drawable background) {
            super.setBackground(background);
            return this;
        }

        @Override
        public Builder setAddToWindow(boolean addToWindow) {
            super.setAddToWindow(addToWindow);
            return this;
        }

        @Override
        public Builder setGravity(int gravity) {
            super.setGravity(gravity);
            return this;
        }

        @Override
        public Builder setTag(Object tag) {
            super.setTag(tag);
            return this;
        }

        @Override
        public Builder setExcluded(PopupInterface.Excluded excluded) {
            super.setExcluded(excluded);
            return this;
        }

        @Override
        public Builder setViewStateCallback(PopupInterface.OnViewStateCallback callback) {
            super.setViewStateCallback(callback);
            return this;
        }

        @Override
        public Builder setOnViewStateCallback(PopupInterface.OnViewStateCallback callback) {
            super.setOnViewStateCallback(callback);
            return this;
        }

        @Override
        public Builder setViewCallback(PopupInterface.OnViewStateCallback callback) {
            super.setViewCallback(callback);
            return this;
        }

        @Override
        public Builder setViewCreator(PopupInterface.OnViewStateCallback callback) {
            super.setViewCreator(callback);
            return this;
        }

        @Override
        public Builder setViewFactory(PopupInterface.OnViewStateCallback callback) {
            super.setViewFactory(callback);
            return this;
        }

        @Override
        public Builder setContentView(PopupInterface.OnViewStateCallback callback) {
            super.setContentView(callback);
            return this;
        }

        @Override
        public Builder setContentViewBinder(PopupInterface.OnViewStateCallback callback) {
            super.setContentViewBinder(callback);
            return this;
        }

        @Override
        public Builder setViewBinder(PopupInterface.OnViewStateCallback callback) {
            super.setViewBinder(callback);
            return this;
        }

        @Override
        public Builder setViewAdapter(PopupInterface.OnViewStateCallback callback) {
            super.setViewAdapter(callback);
            return this;
        }

        @Override
        public Builder setLayout(PopupInterface.OnViewStateCallback callback) {
            super.setLayout(callback);
            return this;
        }

        @Override
        public Builder setTheme(PopupInterface.OnViewStateCallback callback) {
            super.setTheme(callback);
            return this;
        }

        @Override
        public Builder x(PopupInterface.OnViewStateCallback callback) {
            super.x(callback);
            return this;
        }

        @Override
        public Builder setOnShowListener(PopupInterface.OnShowListener listener) {
            super.setOnShowListener(listener);
            return this;
        }

        @Override
        public Builder setOnDismissListener(PopupInterface.OnDismissListener listener) {
            super.setOnDismissListener(listener);
            return this;
        }

        @Override
        public Builder setDismissListener(PopupInterface.OnDismissListener listener) {
            super.setDismissListener(listener);
            return this;
        }

        @Override
        public Builder setOnCancelListener(PopupInterface.OnCancelListener listener) {
            super.setOnCancelListener(listener);
            return this;
        }

        @Override
        public Builder setCancelListener(PopupInterface.OnCancelListener listener) {
            super.setCancelListener(listener);
            return this;
        }

        @Override
        public Builder setPopupEventListener(PopupInterface.PopupEventListener listener) {
            super.setPopupEventListener(listener);
            return this;
        }

        @Override
        public Builder setOnMaskClickListener(PopupInterface.OnMaskClickListener listener) {
            super.setOnMaskClickListener(listener);
            return this;
        }

        @Override
        public Builder addConfig(PopupInterface.BuilderConfig config) {
            super.addConfig(config);
            return this;
        }

        @Override
        public KSDialog build() {
            return (KSDialog) super.build();
        }

        @Override
        protected Popup createPopup() {
            dialog = new KSDialog(this);
            return dialog;
        }

        @Override
        public KSDialog show() {
            return (KSDialog) super.show();
        }

        @Override
        public KSDialog show(PopupInterface.OnVisibilityListener listener) {
            return (KSDialog) super.show(listener);
        }

        @Override
        public KSDialog H(PopupInterface.OnVisibilityListener listener) {
            return show(listener);
        }
    }
}
