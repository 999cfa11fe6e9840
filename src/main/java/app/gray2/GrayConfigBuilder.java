/*
 * Mutable holder of gray settings; grayAllPages is fixed at construction, the other fields stay
 * assignable.
 */
package app.gray2;

import java.util.List;

public final class GrayConfigBuilder {

    public boolean enableGray;
    public final boolean grayAllPages;

    public List<String> grayPageList;
    public Float graySaturation;

    public GrayConfigBuilder(boolean grayAllPages) {
        this.grayAllPages = grayAllPages;
    }

}
