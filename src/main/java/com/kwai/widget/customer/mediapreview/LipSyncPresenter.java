package com.kwai.widget.customer.mediapreview;

/**
 * Base of the presenters of the image pages: a page that follows the preview's selection and
 * transitions.
 */
public class LipSyncPresenter extends PreviewPagePresenter {
}
