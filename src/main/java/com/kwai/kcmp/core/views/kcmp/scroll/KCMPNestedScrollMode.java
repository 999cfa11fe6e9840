/*
 * Lists the four nested-scroll modes; each constant stores a string equal to its own name, which
 * getValue() returns.
 */
package com.kwai.kcmp.core.views.kcmp.scroll;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 滚动处理模式
 */
public enum KCMPNestedScrollMode {
  /**
   * 不进行二级滚动处理，所有滚动事件只在自身消费，不参与父级滚动
   */
  SELF_ONLY("SELF_ONLY"),
  /**
   * 自身滚动优先，到达边缘后，把剩余滚动距离传递给父级
   */
  SELF_FIRST("SELF_FIRST"),
  /**
   * 父级滚动优先，父级未到达边缘时，由父级先滚动，滚动剩余滚动距离传递给自身
   */
  PARENT_FIRST("PARENT_FIRST"),
  /**
   * 父子同时处理滚动事件，滚动偏移距离按照上次滚动偏移距离顺序分配
   */
  PARALLEL("PARALLEL"),;

  /**
   * Built once from values() when the enum loads, so getEntries() always returns this same list in
   * declaration order.
   */
  private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  private final String value;

  @NotNull
  public final String getValue() {
    return this.value;
  }

  KCMPNestedScrollMode(String str) {
    this.value = str;
  }

  @NotNull
  public static EnumEntries<KCMPNestedScrollMode> getEntries() {
    return ENTRIES;
  }
}
