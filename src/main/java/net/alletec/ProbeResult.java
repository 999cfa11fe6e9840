/*
 * Holds the aggregate outcome of a probe (DNS, status line, headers and body) and converts it into
 * the HttpProbeProto message. The conversion fills missing pieces with default sub-messages, so
 * the proto never has null sections.
 */
package net.alletec;

import com.kwai.chat.kwailink.probe.http.ResponseBodyInfo;
import com.kwai.chat.kwailink.utils.Utils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import proto.HttpProbeProto;

public class ProbeResult {
    // dns results
    public HttpDnsResult dns;
    // connection result
    public ResponseInfo connection;
    // headers result
    public List<HttpHeader> headers;
    // body result
    public ResponseBodyInfo body;

    /**
     * Every section starts non-null, so listeners can write into nested fields without checks.
     */
    public ProbeResult() {
        dns = new HttpDnsResult();
        connection = new ResponseInfo();
        headers = new ArrayList<>();
        body = new ResponseBodyInfo();
    }

    public static HttpProbeProto.Result toProto(ProbeResult result) {
        HttpProbeProto.Result proto = new HttpProbeProto.Result();
        // A null result still gives a proto object, with its sections left at their defaults.
        if (result == null) {
            return proto;
        }
        HttpDnsResult dns = result.dns;
        HttpProbeProto.DnsResult dnsProto = new HttpProbeProto.DnsResult();
        int index = 0;
        // A null dns still sets proto.dns below, but host and ips stay at their defaults.
        if (dns != null) {
            dnsProto.host = Utils.getStringNotNull(dns.host);
            String ip = dns.ip;
            // A non-empty ip wins and gives exactly one entry. QuicProbeListener writes it as
            // "host/ip", the same text form InetAddress.toString gives for the list branch.
            if (ip != null && ip.length() != 0) {
                dnsProto.ips = new String[]{dns.ip};
            } else {
                // Otherwise there is one entry per resolved address, each written with
                // InetAddress.toString.
                dnsProto.ips = new String[dns.addresses.size()];
                int addressIndex = 0;
                for (InetAddress address : dns.addresses) {
                    dnsProto.ips[addressIndex] = Utils.getStringNotNull(address.toString());
                    addressIndex++;
                }
            }
        }
        proto.dns = dnsProto;
        ResponseInfo connection = result.connection;
        HttpProbeProto.ConnectionResult connectionProto = new HttpProbeProto.ConnectionResult();
        if (connection != null) {
            connectionProto.code = connection.code;
            connectionProto.message = Utils.getStringNotNull(connection.message);
        }
        proto.connection = connectionProto;
        // Null headers become an empty array; otherwise index fills the array in list order.
        if (result.headers == null) {
            proto.headers = new HttpProbeProto.Header[0];
        } else {
            proto.headers = new HttpProbeProto.Header[result.headers.size()];
            for (HttpHeader header : result.headers) {
                HttpProbeProto.Header headerProto = new HttpProbeProto.Header();
                headerProto.name = Utils.getStringNotNull(header.name);
                headerProto.value = Utils.getStringNotNull(header.value);
                proto.headers[index++] = headerProto;
            }
        }
        ResponseBodyInfo body = result.body;
        HttpProbeProto.BodyResult bodyProto = new HttpProbeProto.BodyResult();
        // Content, length and truncated flag are copied only when a body result exists; otherwise
        // the body proto keeps its defaults.
        if (body != null) {
            bodyProto.content = Utils.getStringNotNull(body.content);
            bodyProto.length = body.length;
            bodyProto.truncated = body.truncated;
        }
        proto.body = bodyProto;
        return proto;
    }
}
