package com.velbeno.gifshow.widget;

import app.tracking.Tracker;

public interface TrackerFactory {
    Tracker createTracker(String name, String source);

    /**
     * This variant takes a uid and photoId in place of a source string.
     */
    Tracker createTrackerWithExtra(String name, String uid, String photoId);
}
