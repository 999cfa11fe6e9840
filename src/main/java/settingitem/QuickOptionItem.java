package settingitem;

import newversion.NewSwitchOption;

/** One choice of the quick setting: its icon, names, whether it is highlighted, the option and its switch. */
public class QuickOptionItem {
    public int iconRes;
    public String name;
    public String selectedName;
    public boolean highlighted;
    public NewSwitchOption option;
    public long switchId;
}
