/*
 * Icon entry data plus the guide info that is passed on click.
 */
package ui.entry;

import app.model5.NamedValue;

public class IconEntryModel extends BaseEntryModel {
    public NamedValue guideInfo;
}
