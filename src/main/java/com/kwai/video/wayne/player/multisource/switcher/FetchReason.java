package com.kwai.video.wayne.player.multisource.switcher;

/** Why a source is fetched. */
public enum FetchReason {
}
