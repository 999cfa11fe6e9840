/*
 * Contract for an HTTP DNS service: lifecycle hooks, host resolution to IP records, host
 * prioritization, per-host invalidation and configuration updates from a JSON response.
 */
package httpdns;

import java.util.List;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

public interface HttpDnsApi {

    void initialize();

    void onForeground();

    void onBackground();

    /**
     * @return 选中的ip列表，没有时为空列表。
     */
    @NonNull
    List<DnsRecord> resolve(String host);

    /**
     * @param hosts 要优先的域名列表
     */
    void increasePriority(List<String> hosts);

    void invalidate(String host);

    void updateConfig(JsonObject clockResponse);

}
