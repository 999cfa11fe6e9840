package entry;

import app.model5.NamedValue;

import java.io.Serializable;
import java.util.List;

/**
 * What the single-choice debug option page shows: the setting's key and title, the options and
 * the one chosen now. The page answers with the chosen option.
 */
public class SelectData implements Serializable {
    public static final long serialVersionUID = 1L;
    public String mKey;
    public String mTitle;
    public List<NamedValue> mSelectOptions;
    public NamedValue mSelectedOption;
}
