/*
 * Holds one parsed animation: its frame range and rate, bounds, layers with an id lookup,
 * precomps, image and font tables, a warning set, a counter and an enabled flag. The fields are
 * public and are filled from outside, and the getters return them unchanged. The duration is
 * worked out from startFrame, endFrame and frameRate on each call. findFont does a
 * case-insensitive linear scan of the fonts list.
 */
package animation;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.model.layer.Layer;

import app.startup2.LogOptFlag;

import com.airbnb.lottie.model.Marker;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LottieComposition
{
    public final PerformanceTracker performanceTracker;
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public Map<String, List<Layer>> precomps;
    public Map<String, com.airbnb.lottie.LottieImageAsset> images;
    public Map<String, com.airbnb.lottie.model.Font> fontMap;
    public List<Marker> fonts;
    public List<Layer> layers;
    /**
     * getLayer reads this map, so it must be assigned before any getLayer call.
     */
    public LongSparseArray<Layer> layerMap;
    public SparseArrayCompat<com.airbnb.lottie.model.FontCharacter> characters;
    public String imageAssetsFolder;
    /**
     * Set semantics keep each warning text only once.
     */
    public final HashSet<String> warnings;
    /**
     * Running total changed only by addCount; starts at 0 and wraps as an int on overflow.
     */
    public int count;
    public boolean enabled;
    
    public LottieComposition() {
        // Each composition owns its PerformanceTracker; setPerformanceTrackingEnabled writes through
        // to it.
        this.performanceTracker = new PerformanceTracker();
        this.warnings = new HashSet<String>();
        this.count = 0;
    }
    
    public Rect getBounds() {
        return this.bounds;
    }
    
    public String getImageAssetsFolder() {
        return this.imageAssetsFolder;
    }
    
    public SparseArrayCompat<com.airbnb.lottie.model.FontCharacter> getCharacters() {
        return this.characters;
    }
    
    public float getDurationMs() {
        // Frames divided by frames per second gives seconds, and times 1000 gives ms. The cast to
        // long drops the fraction before the value widens back to float. Example: start 0, end 90,
        // rate 30 gives 3000.0. A rate of 0 gives infinity, which the cast turns into
        // Long.MAX_VALUE.
        return (long)(this.getDurationFrames() / this.frameRate * 1000.0f);
    }
    
    public float getDurationFrames() {
        return this.endFrame - this.startFrame;
    }
    
    public float getEndFrame() {
        return this.endFrame;
    }
    
    public Map<String, com.airbnb.lottie.model.Font> getFontMap() {
        return this.fontMap;
    }
    
    public float getFrameRate() {
        return this.frameRate;
    }
    
    public Map<String, com.airbnb.lottie.LottieImageAsset> getImages() {
        return this.images;
    }
    
    public List<Layer> getLayers() {
        return this.layers;
    }
    
    public int getCount() {
        return this.count;
    }
    
    public PerformanceTracker getPerformanceTracker() {
        return this.performanceTracker;
    }
    
    public float getStartFrame() {
        return this.startFrame;
    }
    
    public boolean isEnabled() {
        return this.enabled;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LottieComposition:\n");
        // layers must already be set. Each layer prints itself with a tab indent.
        for (final Layer layer : this.layers) {
            sb.append(layer.toString("\t"));
        }
        return sb.toString();
    }
    
    public void addWarning(final String s) {
        int logOptFlag = LogOptFlag.logOptFlag;
        this.warnings.add(s);
    }
    
    public void addCount(final int amount) {
        this.count += amount;
    }
    
    public Layer getLayer(final long id) {
        return this.layerMap.get(id);
    }
    
    public void setImageAssetsFolder(final String imageAssetsFolder) {
        this.imageAssetsFolder = imageAssetsFolder;
    }
    
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
    
    public void setPerformanceTrackingEnabled(final boolean enabled) {
        this.performanceTracker.enabled = enabled;
    }
    
    /**
     * Returns the first font in list order that matches, ignoring case, either exactly or with one
     * trailing carriage return removed from the stored name. Example: a stored "Roboto\r" matches
     * "roboto". Returns null when nothing matches or the list is empty.
     */
    public Marker findFont(final String fontName) {
        this.fonts.size();
        for (int i = 0; i < this.fonts.size(); ++i) {
            final Marker font = this.fonts.get(i);
            if (font.getName().equalsIgnoreCase(fontName)) {
                return font;
            }
            // Also match when the stored name only differs by its trailing marker.
            if (font.getName().endsWith("\r") && font.getName().substring(0, font.getName().length() - 1).equalsIgnoreCase(fontName)) {
                return font;
            }
        }
        return null;
    }
}
