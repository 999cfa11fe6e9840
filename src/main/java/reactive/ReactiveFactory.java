/*
 * Declares how page-bound delegated properties are built: a plain property seeded with an initial
 * value, plus ref and computed forms that take only the PagerInfo.
 */
package reactive;

import kotlin.properties.ReadWriteProperty;

import org.jetbrains.annotations.NotNull;

import app.kcmp.base.PagerInfo;

/**
 * 响应式属性工厂。
 */
public interface ReactiveFactory {
  @NotNull
  <T> ReadWriteProperty<Object, T> createProperty(@NotNull PagerInfo pagerInfo, T initialValue);

  @NotNull
  <T> ReadWriteProperty<Object, Object> createRef(@NotNull PagerInfo pagerInfo);

  @NotNull
  <T> ReadWriteProperty<Object, Object> createComputed(@NotNull PagerInfo pagerInfo);
}
