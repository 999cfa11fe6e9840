package editorutil;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.kwai.kling.R;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import env.AppEnv;
import media.QMedia;
import utility.TextUtil;

/** Helpers of the float editor. */
public final class EditorUtils {
    private EditorUtils() {
    }

    /** The server switch for making a picture from the comment text. */
    public static boolean isAigcSwitchOn() {
        return SwitchConfigManager.getInstance().getBooleanValue("enableCommentAIGC", false);
    }

    /** Making a picture needs a device that is not a low-memory one. */
    public static boolean isAigcDeviceSupported() {
        Context context = AppEnv.getAppContext();
        ActivityManager manager = context == null ? null
                : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && !manager.isLowRamDevice();
    }

    /**
     * A picture is made from the text alone: not while a media is attached; text is allowed when
     * asked, else only an empty editor may open the AIGC page.
     */
    public static boolean canShowAigc(CharSequence text, QMedia media, boolean allowText) {
        return media == null && (allowText || TextUtil.isEmpty(text));
    }

    /** The height of the row of editor buttons under the input, when that row is used. */
    public static int getEditorButtonsHeight(boolean enabled, View root) {
        if (!enabled || root == null) {
            return 0;
        }
        View buttons = root.findViewById(R.id.bottom_emotion_editor_buttons_stub);
        return buttons == null || buttons.getVisibility() == View.GONE ? 0 : buttons.getHeight();
    }

    public static int getTextLength(EditText editText) {
        return TextUtil.getText(editText).length();
    }

    /** Tints the buttons' icons with the theme's primary text colour, so they suit day and night. */
    public static void applyIconTint(View... views) {
        for (View view : views) {
            if (!(view instanceof ImageView)) {
                continue;
            }
            TypedArray array = view.getContext().obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
            ColorStateList color = array.getColorStateList(0);
            array.recycle();
            if (color != null) {
                ((ImageView) view).setImageTintList(color);
            }
        }
    }

    /** Puts the view beside the anchor (after it, or before it), the margin apart, in their RelativeLayout. */
    public static void alignToAnchor(View view, View anchor, boolean after, int margin) {
        if (view == null || anchor == null || anchor.getId() == View.NO_ID) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        RelativeLayout.LayoutParams relative = (RelativeLayout.LayoutParams) params;
        relative.addRule(after ? RelativeLayout.END_OF : RelativeLayout.START_OF, anchor.getId());
        if (after) {
            relative.setMarginStart(margin);
        } else {
            relative.setMarginEnd(margin);
        }
        view.setLayoutParams(relative);
    }
}
