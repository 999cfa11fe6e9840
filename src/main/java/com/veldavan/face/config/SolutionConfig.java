/*
 * Holds the ordered list of protocol names and the cursor that ProtocolContent uses to walk it.
 * fixValidConfig empties the whole list if any entry is not "face" or "doc", so ["face","x"]
 * becomes []. A null or empty list is left as it is.
 */
package com.veldavan.face.config;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SolutionConfig {
    @JSONField(name = "navi")
    public NavigatePage navi;
    @JSONField(name = "order")
    public List<String> order;
    public int currentConfigBizIndex = 0;

    public SolutionConfig() {
    }

    public void fixValidConfig() {
        boolean z = true;
        List<String> list = this.order;
        if (list != null && list.size() > 0) {
            z = true;
            for (int i = 0; i < this.order.size(); i++) {
                z = "face".equals(this.order.get(i)) || "doc".equals(this.order.get(i));
                if (!z) {
                    break;
                }
            }
        }
        if (!z) {
            this.order.clear();
        }
    }
}
