package com.kwai.yoda.model;

import android.view.View;

import com.google.gson.annotations.SerializedName;

/**
 * A title-bar button as a page asks for it: where it goes, whether it shows an image or text,
 * and what pressing it does.
 */
public class ButtonParams {
    @SerializedName("buttonId")
    public PositionId mButtonId;
    @SerializedName("viewType")
    public String mViewType;
    @SerializedName("image")
    public String mImage;
    @SerializedName("text")
    public String mText;
    @SerializedName("textColor")
    public String mTextColor;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("role")
    public String mRole;
    @SerializedName("pageAction")
    public String mPageAction;

    /**
     * A place on the title bar, with the id of the view that holds it.
     */
    public enum PositionId {
        @SerializedName("center")
        CENTER;

        public final int mPositionId = View.generateViewId();
    }

    /**
     * The built-in icons a button can name instead of an image url, with their drawables.
     */
    public enum Icon {
        ;

        public final int mIconId;

        Icon(int iconId) {
            this.mIconId = iconId;
        }
    }
}
