package app.rentarel;

import java.io.Serializable;

import qj.c_2;

public class PymkGuideExtraInfo implements Serializable {


    /**
     * Fixed UID keeps previously serialized instances readable while fields stay compatible.
     */
    public static final long serialVersionUID = -416486167986529406L;
    @c_2("aggrCardTitle")
    public String mAggrCardTitle;

    @c_2("aggrSubCardTitle")
    public String mAggrSubCardTitle;
}
