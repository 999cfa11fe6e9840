/*
 * Holder whose constructor sets only the raw map; count, name and value start null.
 */
package app.core;

import java.util.Map;

public class ExtraInfo {
    public Integer count;
    public String name;
    public Map properties;
    public String value;

    public ExtraInfo(Map map) {
        this.properties = map;
    }
}
