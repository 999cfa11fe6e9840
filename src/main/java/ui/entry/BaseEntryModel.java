/*
 * Plain data holder for one settings entry's text, styling, icon, visibility and links, read by
 * the entry presenters.
 */
package ui.entry;

import android.text.SpannableString;

import settings.EntryModel;

public class BaseEntryModel implements EntryModel {
    public String title;
    public String subtitle;
    public long sortOrder;

    /**
     * 描述
     */
    public String description;
    public SpannableString styledDescription;
    /**
     * Sets the selected state of the entry's checkout view in IconEntryPresenter.
     */
    public boolean selected;
    public int textColor;
    /**
     * 图标资源
     */
    public int iconRes;
    public boolean visible;
    public String url;
    public String actionUrl;
}
