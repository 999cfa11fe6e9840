/*
 * Lists where a DNS answer came from; HTTP is the only source.
 */
package com.velbeno.httpdns;

/**
 * 解析来源类型，mValue 写入 DnsRecord.resolver
 */
public enum ResolverType {
  HTTP("http");

  public final String mValue;

  ResolverType(String value) {
    mValue = value;
  }
}
