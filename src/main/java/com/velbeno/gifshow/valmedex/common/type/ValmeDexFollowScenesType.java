/*
 * Names the screen on which a follow action happens, each with the snake_case string held in
 * value. Scenes cover the home and explore feeds, likes, own and other profiles, fan and follow
 * lists, category tabs and user search, plus UNKNOWN. The Companion declares no members, so
 * mapping a string back to a scene needs a scan of values().
 */
package com.velbeno.gifshow.valmedex.common.type;

public enum ValmeDexFollowScenesType {
  UNKNOWN("unknown"),
  APP_HOME_RECO("app_home_reco"),
  APP_HOME_VIDEO("app_home_video"),
  APP_HOME_IMAGE("app_home_image"),
  APP_HOME_SKIT("app_home_skit"),
  APP_EXPLORE_RECO("app_explore_reco"),
  APP_EXPLORE_MATERIAL("app_explore_material"),
  APP_EXPLORE_REFER("app_explore_refer"),
  APP_EXPLORE_SKIT("app_explore_skit"),
  APP_MY_LIKE("app_my_like"),
  APP_PROFILE("app_profile"),
  APP_OWN_PROFILE("app_own_profile"),
  APP_PROFILE_SLIDE("app_profile_slide"),
  APP_FANS_LIST("app_fans_list"),
  APP_FOLLOW_LIST("app_follow_list"),
  APP_CATEGORY_TAB("app_category_tab"),
  APP_SEARCH_USER("app_search_user");

  /**
   * Holds no state or lookup; it only exists as a static instance.
   */
  public static final Companion Companion = new Companion();
  public final String value;

  public final String getValue() {
    return this.value;
  }

  ValmeDexFollowScenesType(String value) {
    this.value = value;
  }

  public static final class Companion {
    public Companion() {
    }
  }
}
