package com.kwai.video.wayne.player.listeners;

import com.kwai.video.player.mid.manifest.RepInterface;

import java.util.List;

/** Told of the representations (qualities) a source offers and of switches between them. */
public interface OnQualityChangeListener {
    void onRepresentationListReady(List<RepInterface> list);

    void onUserSwitchQualityStart(int newUserSelectedQualityId, int realQualityId);

    void onRealQualityIdSelect(int newRealQualityId, boolean isUserSwitch);

    void onUserSwitchEnd(int newUserSelectedQualityId);
}
