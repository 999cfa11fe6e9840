package com.kwai.kds.krn.api.page;

/**
 * KwaiRnActivity for pages on tablet-sized screens that may rotate; a screen of its own so it is
 * declared with its own configuration changes.
 */
public class KwaiRnActivityTablet extends KwaiRnActivity {
}
