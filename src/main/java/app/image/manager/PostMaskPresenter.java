package app.image.manager;

/**
 * Provider shared by all image requests; ImageManager.defaultProvider holds the default one.
 */
public interface PostMaskPresenter {
}
