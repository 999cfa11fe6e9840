package response;

/**
 * The empty result of an offline package step (unzip, load): it carries no data, only marks that
 * the step finished.
 */
public final class DownloadProgress {
}
