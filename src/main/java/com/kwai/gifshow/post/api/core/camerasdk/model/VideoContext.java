package com.kwai.gifshow.post.api.core.camerasdk.model;

import java.io.Serializable;

/**
 * What is known of how a video was made (camera, edits, music), passed along with the video to
 * sharing and upload.
 */
public class VideoContext implements Serializable {
}
