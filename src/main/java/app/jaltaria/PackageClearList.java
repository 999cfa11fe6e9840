package app.jaltaria;

import java.util.List;

public class PackageClearList {
    /**
     * Both lists have no default and stay null until assigned.
     */
    @qj.c_2("sdCardPackage")
    public List<String> mSdCard;

    @qj.c_2("innerPackage")
    public List<String> mInnerPackage;
}
