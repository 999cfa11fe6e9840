/*
 * Gson-mapped request; each button is a nested object holding only its text, so a button the page
 * omits stays null.
 */
package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A dialog a page asks for: title, content and up to three buttons.
 */
public class DialogParams implements Serializable {
    @SerializedName("title")
    public String mTitle;
    @SerializedName("content")
    public String mContent;
    /**
     * A primitive, unlike the other fields: an absent key leaves it false.
     */
    @SerializedName("isAddToWindow")
    public boolean isAddToWindow;
    @SerializedName("positiveButton")
    public Button mPositiveButton;
    @SerializedName("neutralButton")
    public Button mNeutralButton;
    @SerializedName("negativeButton")
    public Button mNegativeButton;

    public static class Button implements Serializable {
        @SerializedName("text")
        public String mText;
    }
}
