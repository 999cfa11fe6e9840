/*
 * Adapts a PageRecord to the PageInfo interface. Every getter except getCategory passes straight
 * through to the record, and getCategory maps the PageConfig category code through
 * ExifSegmentIdentifier.toCategory.
 */
package app.log.report;

import com.kuaishou.client.log.content.packages.nano.ClientContent;

import logmodel.PageRecord;
import page.PageConfig;

public class PageInfoAdapter implements PageInfo {
  public final PageRecord pageInfo;
  public final PageConfig pageConfig;
  
  public PageInfoAdapter(PageRecord pageInfo, PageConfig pageConfig) {
    this.pageInfo = pageInfo;
    this.pageConfig = pageConfig;
  }
  
  @Override
  public String getReferPage() {
    return pageInfo.getReferPage();
  }
  
  @Override
  public ClientContent.ContentPackage getElementPackage() {
    return pageInfo.getElementPackage();
  }

  @Override
  public String getPageUrl() {
    return pageInfo.getPageUrl();
  }
  
  @Override
  public boolean isPageEnabled() {
    return pageInfo.isPageEnabled();
  }

  @Override
  public ClientContent.ContentPackage getContentPackage() {
      return pageInfo.getContentPackage();
  }

  @Override
  public String getPageParams() {
    return pageInfo.getPageParams();
  }

  @Override
  public int getPageDepth() {
    return pageInfo.getPageDepth();
  }

  @Override
  public int getPageType() {
    return pageInfo.getPageType();
  }

  @Override
  public int getCategory() {
    // pageConfig is read only here; every other getter needs only pageInfo.
    return ExifSegmentIdentifier.toCategory(pageConfig.getCategoryCode());
  }
}
