/*
 * Holds a server reply that lists supported APIs as namespace/name items. It regroups them into a
 * map from each namespace to its distinct names. The map is built once, on the first
 * getSupportApiList call, and then cached behind the converted flag.
 */
package app.api.support;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class SupportApiResponse implements Serializable {

    @SerializedName("result")
    public int result;

    @SerializedName("data")
    public List<ApiItem> dataList;

    //按namespace分组的API名称列表
    public Map<String, List<String>> supportApiList;

    public boolean converted = false;

    public synchronized Map<String, List<String>> getSupportApiList() {
        if (converted) {
            return supportApiList;
        }
        // The flag is set before the null check, so a null dataList is never retried, and changes
        // made to dataList after the first call are ignored.
        converted = true;
        if (dataList == null) {
            return supportApiList;
        }
        supportApiList = new HashMap<>();
        for (ApiItem apiItem : dataList) {
            List<String> nameList = supportApiList.get(apiItem.namespace);
            if (nameList == null) {
                nameList = new ArrayList<>();
                supportApiList.put(apiItem.namespace, nameList);
            }
            // Example: items a/x, a/y, a/x, b/z give {a=[x, y], b=[z]}, which drops the repeated
            // name and keeps first-seen order.
            if (!nameList.contains(apiItem.name)) {
                nameList.add(apiItem.name);
            }
        }
        return supportApiList;
    }

    public static class ApiItem implements Serializable {

        @SerializedName("namespace")
        public String namespace;

        @SerializedName("name")
        public String name;
    }
}
