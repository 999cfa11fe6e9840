/*
 * Holds one resolved IP for a host, with its expiry time, resolver name and sort priority;
 * equality and hashing use only the IP.
 */
package httpdns;

import com.velbeno.httpdns.ResolverType;

import androidx.annotation.NonNull;

public class DnsRecord implements Comparable {

  /**
   * 当前ip的域名
   */
  final public String host;
  /**
   * 当前选择出来的ip
   */
  final public String ip;
  /**
   * 需要缓存到什么时候
   */
  final public long expireTime;

  public String resolver;

  public long priority;

  @Override
  public int hashCode() {
    return ip.hashCode();
  }

  @Override
  public String toString() {
    return ip;
  }

  @Override
  public int compareTo(@NonNull Object o) {
    // With priorities 5 and 10 this returns -5, so the record with priority 5 sorts first.
    DnsRecord dnsRecordBean = (DnsRecord) o;
    //小的放前面
    return (int) (priority - dnsRecordBean.priority);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DnsRecord && ip.equals(((DnsRecord) o).ip);
  }

  public DnsRecord(String host, String ip, ResolverType resolver, long ttl) {
    this.host = host;
    this.ip = ip;
    this.resolver = resolver.mValue;
    // ttl is added to the current wall-clock milliseconds, so a ttl of 60000 expires one minute
    // after construction.
    this.expireTime = System.currentTimeMillis() + ttl;
  }
}
