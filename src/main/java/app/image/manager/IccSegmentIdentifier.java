package app.image.manager;

/**
 * The default provider of ImageManager.
 */
public class IccSegmentIdentifier implements PostMaskPresenter {
}
