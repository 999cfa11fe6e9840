/*
 * Serializable Gson model holding the two title strings of a card's extra info, read from the
 * aggrCardTitle and aggrSubCardTitle keys.
 */
package app.rentarel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PymkGuideExtraInfo implements Serializable {


    public static final long serialVersionUID = -416486167986529406L;
    @SerializedName("aggrCardTitle")
    public String mAggrCardTitle;

    @SerializedName("aggrSubCardTitle")
    public String mAggrSubCardTitle;
}
