package com.velbeno.gifshow.activity;

/**
 * Type and name of a screen, as GifshowActivity.getPageInfo reports them.
 */
public final class PageInfo {
  private final int pageType;
  private final String pageName;

  public PageInfo(int pageType, String pageName) {
    this.pageType = pageType;
    this.pageName = pageName;
  }

  public int getPageType() {
    return pageType;
  }

  public String getPageName() {
    return pageName;
  }
}
