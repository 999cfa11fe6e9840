/*
 * Alert overlay built on FrameLayout that inflates its own layout, routes cancel and confirm
 * clicks to one listener, and lets callers set the texts, colors and sizes of its title, message
 * and buttons. Each setter looks up its view by id and does nothing when the layout lacks that
 * view. The hasCancel flag, set by setButtonType, decides which confirm view setConfirmText writes
 * to, so setButtonType should run first. A button click forwards to the listener and then hides
 * the overlay, and showing the overlay re-spaces the message according to whether the title is
 * present.
 */
package com.veldavan.face.ui.overlay;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwai.kling.R;

import display.DisplayUtils;

/**
 * 自定义的alert浮层
 */
public class CommAlertOverlay extends FrameLayout {

    /**
     * The constructor passes this integer to LayoutInflater.inflate through a virtual call, so a
     * subclass that overrides it inflates its own layout instead.
     */
    public int getLayoutID() {
        return 2131558593;
    }

    /**
     * Receives button clicks: onConfirm serves both confirm views, and the overlay hides itself
     * after either call returns.
     */
    public interface CommAlertOverlayListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * Null until set; while it is null, button clicks do nothing at all, and the overlay does not
     * even hide.
     */
    public CommAlertOverlayListener commAlertOverlayListener = null;

    public void setCommAlertOverlayListener(CommAlertOverlayListener commAlertOverlayListener) {
        this.commAlertOverlayListener = commAlertOverlayListener;
    }

    /**
     * Plain-text shortcut; an empty or null text hides the title view.
     */
    public void setTitleText(String text) {
        setTitleText(text, false);

    }

    /**
     * Plain-text shortcut; an empty or null text hides the message view.
     */
    public void setMessageText(String text) {
        setMessageText(text, false);

    }

    /**
     * Plain-text shortcut; which confirm view it writes to depends on hasCancel at the moment of
     * the call.
     */
    public void setConfirmText(String text) {
        setConfirmText(text, false);
    }

    /**
     * Starts true, so setConfirmText targets comm_alert_confirm until setButtonType(false)
     * switches it to comm_alert_confirm1.
     */
    public boolean hasCancel = true;

    /**
     * True shows comm_alert_button_2 and false shows comm_alert_button_1. The other view becomes
     * INVISIBLE, so it still takes up layout space. The flag is stored even when neither view
     * exists.
     */
    public void setButtonType(boolean hasCancel) {
        View button1 = findViewById(R.id.comm_alert_button_1);

        if (button1 != null) {
            button1.setVisibility(hasCancel ? View.INVISIBLE : View.VISIBLE);
        }

        View button2 = findViewById(R.id.comm_alert_button_2);
        if (button2 != null) {
            button2.setVisibility(hasCancel ? View.VISIBLE : View.INVISIBLE);
        }

        this.hasCancel = hasCancel;
    }

    /**
     * Plain-text shortcut; unlike title and message, an empty text never hides the cancel view.
     */
    public void setCancelText(String text) {
        setCancelText(text, false);
    }

    /**
     * Before the overlay is shown, sets the message's vertical margins to match the title. If the
     * title is GONE and the top margin is zero, the margins become 25dp top and 20dp bottom. If
     * the title is present and the top margin is nonzero, they become 0dp top and 20dp bottom.
     * Nothing is adjusted unless the message itself is VISIBLE, and the cast requires the
     * message's parent to use LinearLayout params.
     */
    @Override
    public void setVisibility(int visibility) {
        TextView titleView = findViewById(R.id.comm_alert_title_text);

        if (titleView != null && visibility == View.VISIBLE) {
            TextView messageTV = findViewById(R.id.comm_alert_message_text);
            if (messageTV != null && messageTV.getVisibility() == View.VISIBLE) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) messageTV.getLayoutParams();
                if (titleView.getVisibility() == View.GONE) {
                    // A zero top margin marks the title-present spacing, so this branch runs only
                    // when switching away from that state.
                    if (params.topMargin == 0) {
                        params.setMargins(0, DisplayUtils.dpToPx(messageTV.getContext(), 25), 0, DisplayUtils.dpToPx(messageTV.getContext(), 20));
                    }
                } else {
                    if (params.topMargin != 0) {
                        params.setMargins(0, 0, 0, DisplayUtils.dpToPx(messageTV.getContext(), 20));
                    }
                }
            }
        }

        // Runs after the margin changes so they are already in place when the overlay appears.
        super.setVisibility(visibility);
    }

    /**
     * Inflates directly into this FrameLayout. Being clickable lets the overlay consume touches,
     * so they do not reach the views beneath it.
     */
    public CommAlertOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);

        setClickable(true);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(getLayoutID(), this);

        // 横屏模式下调整弹窗的宽度
        Configuration mConfiguration = getResources().getConfiguration();
        int ori = mConfiguration.orientation;
        // In landscape the container width becomes screen y times 270/316 in integer math,
        // multiplied before dividing. For example, a y of 1080 gives 291600 / 316 = 922 px.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout ll_container = findViewById(R.id.ll_container);
            ll_container.getLayoutParams().width = DisplayUtils.getScreenSize(context).y * 270 / 316;
        }

        // Each button handler calls the listener first and then hides the overlay through the
        // overridden setVisibility; with no listener set, the click is ignored.
        View cancel = findViewById(R.id.comm_alert_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commAlertOverlayListener != null) {
                        commAlertOverlayListener.onCancel();
                        setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

        View confirm = findViewById(R.id.comm_alert_confirm);
        if (confirm != null) {
            confirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commAlertOverlayListener != null) {
                        commAlertOverlayListener.onConfirm();
                        setVisibility(View.INVISIBLE);
                    }
                }
            });
        }


        // Confirm view used when hasCancel is false; it reports onConfirm just like
        // comm_alert_confirm.
        View confirm1 = findViewById(R.id.comm_alert_confirm1);
        if (confirm1 != null) {
            confirm1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commAlertOverlayListener != null) {
                        commAlertOverlayListener.onConfirm();
                        setVisibility(View.INVISIBLE);
                    }

                }
            });
        }
    }

    /**
     * Values outside the inclusive range 0 to 1 are ignored and the current alpha is kept.
     */
    public void setBackgroundShadowAlpha(float alpha) {
        if (alpha < 0 || alpha > 1) {
            return;
        }
        View view = findViewById(R.id.comm_background_shadow);
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    public void setCancelColor(int color) {
        TextView cancel = findViewById(R.id.comm_alert_cancel);
        if (cancel != null) {
            cancel.setTextColor(color);
        }
    }

    /**
     * With isRichText, the text is parsed by Html.fromHtml before display; otherwise it is shown
     * as given. Empty text still leaves the view visible.
     */
    public void setCancelText(String text, boolean isRichText) {
        TextView cancel = findViewById(R.id.comm_alert_cancel);
        if (cancel != null) {
            if (isRichText) {
                cancel.setText(Html.fromHtml(text));
            } else {
                cancel.setText(text);
            }
        }
    }

    /**
     * Colors both confirm views, so the color holds in either button mode.
     */
    public void setConfirmColor(int color) {
        TextView confirm = findViewById(R.id.comm_alert_confirm);
        if (confirm != null) {
            confirm.setTextColor(color);
        }

        TextView confirm1 = findViewById(R.id.comm_alert_confirm1);
        if (confirm1 != null) {
            confirm1.setTextColor(color);
        }
    }

    /**
     * Writes to comm_alert_confirm when hasCancel is true, otherwise to comm_alert_confirm1. Only
     * comm_alert_confirm is set to GONE on empty plain text, and it keeps its old text; no method
     * in this class makes it visible again afterwards.
     */
    public void setConfirmText(String text, boolean isRichText) {
        if (hasCancel) {
            TextView confirm = findViewById(R.id.comm_alert_confirm);
            if (confirm != null) {
                if (isRichText) {
                    confirm.setText(Html.fromHtml(text));
                } else if (TextUtils.isEmpty(text)) {
                    confirm.setVisibility(GONE);
                } else {
                    confirm.setText(text);
                }
            }
        } else {
            TextView confirm1 = findViewById(R.id.comm_alert_confirm1);
            if (confirm1 != null) {
                if (isRichText) {
                    confirm1.setText(Html.fromHtml(text));
                } else {
                    confirm1.setText(text);
                }
            }
        }
    }

    public void setMessageColor(int color) {
        TextView message = findViewById(R.id.comm_alert_message_text);
        if (message != null) {
            message.setTextColor(color);
        }
    }

    /**
     * Same effect as setMessageColor.
     */
    public void setMsgColor(int msgColor) {
        TextView message = findViewById(R.id.comm_alert_message_text);
        if (message != null) {
            message.setTextColor(msgColor);
        }
    }

    /**
     * Rich text always makes the view visible, even if it renders as nothing; plain text shows it
     * only when non-empty.
     */
    public void setMessageText(String text, boolean isRichText) {
        TextView message = findViewById(R.id.comm_alert_message_text);
        if (message != null) {
            if (isRichText) {
                message.setText(Html.fromHtml(text));
                message.setVisibility(View.VISIBLE);
            } else {
                message.setText(text);
                if (TextUtils.isEmpty(text)) {
                    message.setVisibility(View.GONE);
                } else {
                    message.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setTitleColor(int color) {
        TextView title = findViewById(R.id.comm_alert_title_text);
        if (title != null) {
            title.setTextColor(color);
        }
    }

    /**
     * Visibility follows the raw string, not the rendered HTML, so markup that renders as nothing
     * still shows the title.
     */
    public void setTitleText(String text, boolean isRichText) {
        TextView title = findViewById(R.id.comm_alert_title_text);
        if (title != null) {
            if (isRichText) {
                title.setText(Html.fromHtml(text));
            } else {
                title.setText(text);
            }

            if (TextUtils.isEmpty(text)) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sizes are in dp units; lButtonTS sizes the cancel view and rButtonTS sizes both confirm
     * views.
     */
    public void updateStyle(int titleTS, int messageTS, int lButtonTS, int rButtonTS) {
        TextView text = findViewById(R.id.comm_alert_cancel);
        if (text != null) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, lButtonTS);
        }
        text = findViewById(R.id.comm_alert_confirm);
        if (text != null) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, rButtonTS);
        }

        text = findViewById(R.id.comm_alert_confirm1);
        if (text != null) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, rButtonTS);
        }

        text = findViewById(R.id.comm_alert_title_text);
        if (text != null) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTS);
        }

        text = findViewById(R.id.comm_alert_message_text);
        if (text != null) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, messageTS);
        }
    }
}
