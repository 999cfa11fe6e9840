/*
 * Registers three business-line entries, KA, PA and AU with indices 0 to 2, in a shared static map
 * keyed by the same code string.
 */
package app.experiment;

import java.util.HashMap;
import java.util.Map;

public class BizType {

    public static final Map<String, BizType> types = new HashMap<>();

    /**
     * HACK 这里要枚举所有的业务线标识
     */
    static {
        BizType bizTypeKa = new BizType("KA", 0);
        BizType bizTypePa = new BizType("PA", 1);
        BizType bizTypeAu = new BizType("AU", 2);
        types.put("KA", bizTypeKa);
        types.put("PA", bizTypePa);
        types.put("AU", bizTypeAu);
    }

    public BizType(String name, int index) {
    }
}
