package com.kwai.widget.customer.mediapreview.widget;

import com.kwai.framework.player.core.KwaiMediaPlayerWrapper;

/**
 * The player of a video preview page. It starts over an empty player and is given the real one
 * when the page's video is prepared.
 */
public class PreviewKwaiPlayer extends KwaiMediaPlayerWrapper {
}
