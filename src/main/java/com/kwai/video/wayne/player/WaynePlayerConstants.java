package com.kwai.video.wayne.player;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WaynePlayerConstants {

    /** Marks an int that names the kind of media a data source plays. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaType {
    }
}
