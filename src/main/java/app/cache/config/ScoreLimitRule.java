package app.cache.config;

import qj.c_2;
import annotations.f_2;

/**
 * All fields are primitive floats, so any field that is never set reads 0.
 */
public final class ScoreLimitRule {
  @c_2("score")
  @f_2
  public float score;

  @c_2("factor")
  @f_2
  public float factor;

  @c_2("constant")
  @f_2
  public float constant;
}
