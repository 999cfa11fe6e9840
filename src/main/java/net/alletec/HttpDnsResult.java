/*
 * Holds one DNS outcome. When ip is non-empty, ProbeResult.toProto emits it instead of the
 * addresses list.
 */
package net.alletec;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class HttpDnsResult {
    public static String RESULT_NAME = "HttpDnsResult";
    public String host;
    public List<InetAddress> addresses = new ArrayList<>();
    public String ip = "";
}
