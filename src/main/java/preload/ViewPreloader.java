package preload;

import android.view.View;

import com.velbeno.gifshow.PreloadHost;

import java.util.HashMap;
import java.util.Map;

/**
 * Views inflated ahead for a host screen, by layout id; a page takes one out instead of inflating.
 */
public class ViewPreloader {
    public final Map<Integer, View> preloadedViews = new HashMap<>();
    public PreloadTracker tracker;
    public PreloadHost host;
}
