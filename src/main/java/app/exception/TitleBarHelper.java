/*
 * Fills a title bar, made of left_btn, right_btn and title_tv views, with an icon, a right icon or
 * text, and a title. Views are found either under a given root view or in an activity. All paths
 * lead to applyTitleBar, which shows each part whose resource or text is given and hides the rest.
 * INVISIBLE is used rather than GONE, so hidden parts keep their space.
 */
package app.exception;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.kwai.kling.R;

public class TitleBarHelper {

    /**
     * A null root does nothing; otherwise the title resource is resolved to text and passed on.
     */
    public static void setupTitleBarWithRes(View titleBarView,final int leftResId, final int rightImgResId,final int titleTvResId) {
        if (titleBarView == null) {
            return;
        }
        Context context = titleBarView.getContext();
        String titleStringText = context.getString(titleTvResId);
        setupTitleBarWithText(titleBarView,leftResId, rightImgResId,titleStringText);
    }

    /**
     * There is no null check here, so the root must not be null.
     */
    public static void setupTitleBarWithText(View titleBarView, final int leftResId, final int rightImgResId,final CharSequence title) {
        View leftView = titleBarView.findViewById(R.id.left_btn);
        View rightView = titleBarView.findViewById(R.id.right_btn);
        View titleView = titleBarView.findViewById(R.id.title_tv);
        applyTitleBar(leftView, rightView, titleView, leftResId, rightImgResId, title);
    }

    /**
     * Looks the three ids up in the activity's whole view tree rather than under a given root.
     */
    public static void setupActivityTitleBar(final Activity activity, final int leftResId, final int rightImgResId,
                                             final int titleTvResId) {
        String title = activity.getString(titleTvResId);
        View leftView = activity.findViewById(R.id.left_btn);
        View rightView = activity.findViewById(R.id.right_btn);
        View titleView = activity.findViewById(R.id.title_tv);
        applyTitleBar(leftView, rightView, titleView, leftResId, rightImgResId, title);
    }

    public static void applyTitleBar(View leftBtn, View rightBtn, View titleTv, int leftResId, int rightResId, CharSequence title ) {
        // setup left button
        if (leftBtn != null) {
            // A non-null left view must be an ImageButton, or the cast throws; a resource id of 0
            // or less hides it.
            ImageButton leftImageButton = (ImageButton) leftBtn;
            if (leftResId > 0) {
                leftImageButton.setImageResource(leftResId);
                leftImageButton.setVisibility(View.VISIBLE);
            } else {
                leftImageButton.setVisibility(View.INVISIBLE);
            }
        }
        //setup right button
        if (rightBtn instanceof ImageButton) {
            ImageButton rightImageButton = (ImageButton) rightBtn;
            if (rightResId > 0) {
                rightImageButton.setImageResource(rightResId);
                rightImageButton.setVisibility(View.VISIBLE);
            } else {
                rightImageButton.setVisibility(View.INVISIBLE);
            }
        } else if (rightBtn instanceof FrameLayout) {
            TextView rightText = (TextView) rightBtn.findViewById(R.id.right_tv);
            if (rightText != null && rightResId > 0) {
                rightText.setText(rightResId);
                rightBtn.setVisibility(View.VISIBLE);
            } else {
                rightBtn.setVisibility(View.INVISIBLE);
            }
        }
        // setup title
        if (titleTv != null) {
            // A TextView title is always shown, with a null title shown as empty text; any other
            // view type is hidden.
            if (titleTv instanceof TextView) {
                TextView textView = (TextView) titleTv;
                if (title != null) {
                    textView.setText(title);
                } else {
                    textView.setText("");
                }
                titleTv.setVisibility(View.VISIBLE);
            } else {
                titleTv.setVisibility(View.INVISIBLE);
            }
        }
    }
}
