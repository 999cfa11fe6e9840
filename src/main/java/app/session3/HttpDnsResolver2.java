/*
 * RxJava consumer that fills the DNS fields of an HttpDnsRequestInfo in place. It stores the
 * cached HttpDNS address for the host, and only when that is empty and no IPs are known yet does
 * it resolve the host through system DNS.
 */
package app.session3;

import com.kuaishou.webkit.extension.KsWebExtensionStatics;
import com.kwai.privacykit.interceptor.NetworkInterceptor;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;

import io.reactivex.functions.Consumer;

public final class HttpDnsResolver2<T> implements Consumer {
    public static final HttpDnsResolver2 instance = new HttpDnsResolver2();

    @Override
    public final void accept(Object obj) throws UnknownHostException {
        HttpDnsRequestInfo httpDnsRequestInfo = (HttpDnsRequestInfo) obj;
        String httpDnsIpCached = KsWebExtensionStatics.getHttpDnsIpCached(httpDnsRequestInfo.requestHost);
        // Assigned before the check, so a null or empty cache result still overwrites any earlier
        // httpDNS value.
        httpDnsRequestInfo.httpDNS = httpDnsIpCached;
        // System DNS is only asked when neither HttpDNS nor earlier lookups gave an address.
        if (!(httpDnsIpCached == null || httpDnsIpCached.length() == 0)) {
            return;
        }
        Collection collection = httpDnsRequestInfo.requestIp;
        if (!(collection == null || collection.isEmpty())) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        // This is a blocking lookup; an unresolvable host throws UnknownHostException out of
        // accept and leaves requestIp unchanged.
        InetAddress[] allByName = InetAddress.getAllByName(httpDnsRequestInfo.requestHost);
        for (InetAddress inetAddress : allByName) {
            // Each address string comes from NetworkInterceptor.getHostAddress.
            String hostAddress = NetworkInterceptor.getHostAddress(inetAddress);
            arrayList.add(hostAddress);
        }
        httpDnsRequestInfo.requestIp = arrayList;
    }
}
