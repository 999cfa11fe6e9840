package com.kwai.kds.nestscrollview;

import rnbase.BaseReactPackage;

/**
 * The KRN pages' package of the nested-scroll view that settles gesture conflicts; the view is not
 * in this app, so it gives no modules or views.
 */
public class GestureConflictHandleViewPackage extends BaseReactPackage {
}
