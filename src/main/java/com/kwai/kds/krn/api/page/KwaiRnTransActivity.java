package com.kwai.kds.krn.api.page;

/**
 * KwaiRnActivity for pages launched with "isTransActivity" = "1": a screen of its own so it is
 * declared with a see-through window, showing the screen below around the page.
 */
public class KwaiRnTransActivity extends KwaiRnActivity {
}
