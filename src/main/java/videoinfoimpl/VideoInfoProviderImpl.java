package videoinfoimpl;

import videoinfo.VideoInfoHelper;

/**
 * The host app's video-info provider for the player SDK's video-info helper.
 */
public final class VideoInfoProviderImpl implements VideoInfoHelper.Provider {
}
