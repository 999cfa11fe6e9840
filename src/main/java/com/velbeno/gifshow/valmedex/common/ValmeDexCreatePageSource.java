/*
 * Identifies where the create page was opened from; value holds the string sent for each source.
 * Several values differ from the constant names (Feed is "homeFeedClone", MyAssetEdit is
 * "myAssetsEdit", MyAssetAiSound is "myAssetsAudio"), so callers must use value, not name().
 */
package com.velbeno.gifshow.valmedex.common;

/**
 * 创建页面来源
 */
public enum ValmeDexCreatePageSource {
  HomeEntry("homeEntry"),
  HomeBottom("homeBottom"),
  Feed("homeFeedClone"),
  MyAssets("myAssets"),
  MyAssetEdit("myAssetsEdit"),
  MyAssetGenerate("myAssetGenerate"),
  MyAssetReference("myAssetReference"),
  MyAssetMultiEdit("myAssetMultiEdit"),
  MyAssetAiSound("myAssetsAudio"),
  MyAssetOmniEdit("myAssetOmniEdit"),
  MyAssetIdentityUse("myAssetIdentityUse"),
  Result("result"),
  Publish("publish"),
  Banner("banner"),
  PointExpiredDialog("pointExpiredDialog"),
  VipAwardDialog("vipAwardDialog"),
  // The feed opened from My published / My liked.
  MyPublish("myPublish"),
  MyLike("myLike");


  public final String value;

  public final String getValue() {
    return this.value;
  }

  ValmeDexCreatePageSource(String value) {
    this.value = value;
  }
}
