// Stand-in for the video editor engine (NorsaTra2 / editor SDK), which no registry serves; its
// native engine is not part of this build: no decoding/rendering here.
package com.kwai.video.norsatra2;

import com.kwai.video.editorsdk2.ThumbnailStatsInfo;
import com.kwai.video.minecraft.model.EditorSdk2V2;

/**
 * Makes thumbnails of a project. It keeps the project and options it is given; without the
 * engine it renders no frame, so its stats stay empty.
 */
public class ThumbnailGenerator {

    private final double fixedDuration;
    private final int width;
    private final int height;
    private EditorSdk2V2.VideoEditorProject project;
    private ProjectThumbnailOptions options;
    private final ThumbnailStatsInfo stats = new ThumbnailStatsInfo();

    ThumbnailGenerator(double fixedDuration, int width, int height) {
        this.fixedDuration = fixedDuration;
        this.width = width;
        this.height = height;
    }

    public static ProjectThumbnailOptionsBuilder newProjectThumbnailOptionsBuilder() {
        return new ProjectThumbnailOptionsBuilder();
    }

    public void setProject(EditorSdk2V2.VideoEditorProject project, ProjectThumbnailOptions options) {
        this.project = project;
        this.options = options;
    }

    public ThumbnailStatsInfo getThumbnailDetailedStats() {
        return stats;
    }

    public void release() {
        project = null;
        options = null;
    }

    /** How thumbnails of a project are made. */
    public static class ProjectThumbnailOptions {
        private final boolean ignoreAEEffects;

        ProjectThumbnailOptions(boolean ignoreAEEffects) {
            this.ignoreAEEffects = ignoreAEEffects;
        }

        public boolean isIgnoreAEEffects() {
            return ignoreAEEffects;
        }
    }

    public static class ProjectThumbnailOptionsBuilder {
        private boolean ignoreAEEffects;

        public ProjectThumbnailOptionsBuilder setIgnoreAEEffects(boolean ignoreAEEffects) {
            this.ignoreAEEffects = ignoreAEEffects;
            return this;
        }

        public ProjectThumbnailOptions build() {
            return new ProjectThumbnailOptions(ignoreAEEffects);
        }
    }
}
