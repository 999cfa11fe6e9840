/*
 * Wraps an existing Resources object: the lookups overridden here are answered by the wrapped
 * object, while display metrics come from DisplayHookHelper. The constructor passes the wrapped
 * object's assets and configuration, with hooked metrics, to the superclass. getDisplayMetrics
 * asks the hook again on every call instead of returning the stored metrics. updateConfiguration
 * applies a change to both the superclass and the wrapped object. Methods not overridden here run
 * against the superclass state, which is why that state is kept in step.
 */
package app.resources.wrap;

import android.annotation.TargetApi;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;

import krn.display.DisplayHookHelper;

import org.xmlpull.v1.XmlPullParserException;

/** Delegates every lookup to the wrapped resources while exposing hooked display metrics. */
public class ResourcesWrapper extends Resources {
    /**
     * Assigned only after super returns, so it is still null while the superclass constructor
     * runs. It is public and not final, so other code can replace it after construction.
     */
    public Resources base;

    public ResourcesWrapper(Resources res) {
        // Seeds the superclass so that its inherited methods see the same assets and configuration
        // as the wrapped object, with hooked metrics in place of the wrapped object's own.
        super(res.getAssets(), DisplayHookHelper.getDisplayMetricsHooked(res), res.getConfiguration());
        this.base = res;
    }

    @Override
    public XmlResourceParser getAnimation(int id) throws NotFoundException {
        // The overrides from here on pass their arguments straight to the wrapped object and
        // return its result, or let its NotFoundException propagate.
        return this.base.getAnimation(id);
    }

    @Override
    public boolean getBoolean(int id) throws NotFoundException {
        return this.base.getBoolean(id);
    }

    @Override
    public int getColor(int id) throws NotFoundException {
        return this.base.getColor(id);
    }

    @Override
    public ColorStateList getColorStateList(int id) throws NotFoundException {
        return this.base.getColorStateList(id);
    }

    @Override
    public float getDimension(int id) throws NotFoundException {
        return this.base.getDimension(id);
    }

    @Override
    public int getDimensionPixelOffset(int id) throws NotFoundException {
        return this.base.getDimensionPixelOffset(id);
    }

    @Override
    public int getDimensionPixelSize(int id) throws NotFoundException {
        return this.base.getDimensionPixelSize(id);
    }

    @Override
    public Drawable getDrawable(int id) throws NotFoundException {
        // The drawable comes from the wrapped object, so caching and the default theme follow the
        // wrapped object and not the superclass.
        return this.base.getDrawable(id);
    }

    @Override
    public float getFraction(int id, int base, int pbase) {
        // The int parameter named base hides the field, so this.base is needed to reach the
        // wrapped object; a bare base would mean the int.
        return this.base.getFraction(id, base, pbase);
    }

    @TargetApi(26)
    @Override
    public Typeface getFont(int id) throws NotFoundException {
        // Marked for API 26, the level at which Resources gained getFont, so callers on older
        // levels must not reach this method.
        return this.base.getFont(id);
    }

    @Override
    public int[] getIntArray(int id) throws NotFoundException {
        return this.base.getIntArray(id);
    }

    @Override
    public int getInteger(int id) throws NotFoundException {
        return this.base.getInteger(id);
    }

    @Override
    public XmlResourceParser getLayout(int id) throws NotFoundException {
        return this.base.getLayout(id);
    }

    @Override
    public Movie getMovie(int id) throws NotFoundException {
        return this.base.getMovie(id);
    }

    @Override
    public String getQuantityString(int id, int quantity) throws NotFoundException {
        // The quantity picks the plural form under the wrapped object's locale; the overload below
        // also formats the result with formatArgs.
        return this.base.getQuantityString(id, quantity);
    }

    @Override
    public String getQuantityString(int id, int quantity, Object... formatArgs) throws NotFoundException {
        return this.base.getQuantityString(id, quantity, formatArgs);
    }

    @Override
    public CharSequence getQuantityText(int id, int quantity) throws NotFoundException {
        return this.base.getQuantityText(id, quantity);
    }

    @Override
    public String getResourceEntryName(int resid) throws NotFoundException {
        return this.base.getResourceEntryName(resid);
    }

    @Override
    public String getResourceName(int resid) throws NotFoundException {
        return this.base.getResourceName(resid);
    }

    @Override
    public String getResourcePackageName(int resid) throws NotFoundException {
        return this.base.getResourcePackageName(resid);
    }

    @Override
    public String getResourceTypeName(int resid) throws NotFoundException {
        return this.base.getResourceTypeName(resid);
    }

    @Override
    public String getString(int id) throws NotFoundException {
        return this.base.getString(id);
    }

    @Override
    public String getString(int id, Object... formatArgs) throws NotFoundException {
        return this.base.getString(id, formatArgs);
    }

    @Override
    public String[] getStringArray(int id) throws NotFoundException {
        return this.base.getStringArray(id);
    }

    @Override
    public CharSequence getText(int id) throws NotFoundException {
        return this.base.getText(id);
    }

    @Override
    public CharSequence getText(int id, CharSequence def) {
        return this.base.getText(id, def);
    }

    @Override
    public CharSequence[] getTextArray(int id) throws NotFoundException {
        return this.base.getTextArray(id);
    }

    @Override
    public void getValue(int id, TypedValue outValue, boolean resolveRefs) throws NotFoundException {
        // Returns nothing; the result is written into the caller's outValue, and resolveRefs
        // decides whether references are followed.
        this.base.getValue(id, outValue, resolveRefs);
    }

    @Override
    public void getValue(String name, TypedValue outValue, boolean resolveRefs) throws NotFoundException {
        this.base.getValue(name, outValue, resolveRefs);
    }

    @Override
    public void getValueForDensity(int id, int density, TypedValue outValue, boolean resolveRefs) throws NotFoundException {
         this.base.getValueForDensity(id, density, outValue, resolveRefs);
    }

    @Override
    public XmlResourceParser getXml(int id) throws NotFoundException {
        return this.base.getXml(id);
    }

    @Override
    public TypedArray obtainAttributes(AttributeSet set, int[] attrs) {
        // The TypedArray comes from the wrapped object, and the caller must recycle it as with any
        // TypedArray.
        return this.base.obtainAttributes(set, attrs);
    }

    @Override
    public TypedArray obtainTypedArray(int id) throws NotFoundException {
        return this.base.obtainTypedArray(id);
    }

    @Override
    public void parseBundleExtra(String tagName, AttributeSet attrs, Bundle outBundle) throws XmlPullParserException {
        // Reads the extra into outBundle and reports bad XML by throwing.
        this.base.parseBundleExtra(tagName, attrs, outBundle);
    }

    @Override
    public void parseBundleExtras(XmlResourceParser parser, Bundle outBundle) throws XmlPullParserException, IOException {
        this.base.parseBundleExtras(parser, outBundle);
    }

    @Override
    public InputStream openRawResource(int id) throws NotFoundException {
        // The caller owns the returned stream and must close it.
        return this.base.openRawResource(id);
    }

    @Override
    public AssetFileDescriptor openRawResourceFd(int id) throws NotFoundException {
        return this.base.openRawResourceFd(id);
    }

    @TargetApi(23)
    @Override
    public int getColor(int id, Theme theme) throws NotFoundException {
        // The themed overloads are marked with the API levels at which Resources gained them: 23
        // for colors and 21 for drawables.
        return this.base.getColor(id, theme);
    }

    @TargetApi(23)
    @Override
    public ColorStateList getColorStateList(int id, Theme theme) throws NotFoundException {
        return this.base.getColorStateList(id, theme);
    }

    @TargetApi(21)
    @Override
    public Drawable getDrawable(int id, Theme theme) throws NotFoundException {
        return this.base.getDrawable(id, theme);
    }

    @TargetApi(21)
    @Override
    public Drawable getDrawableForDensity(int id, int density, Theme theme) {
        return this.base.getDrawableForDensity(id, density, theme);
    }

    @Override
    public Drawable getDrawableForDensity(int id, int density) throws NotFoundException {
        return this.base.getDrawableForDensity(id, density);
    }

    @Override
    public InputStream openRawResource(int id, TypedValue value) throws NotFoundException {
        return this.base.openRawResource(id, value);
    }

    @Override
    public int getIdentifier(String name, String defType, String defPackage) {
        // Name lookups resolve against the wrapped object's tables and return 0 when nothing
        // matches.
        return this.base.getIdentifier(name, defType, defPackage);
    }

    @Override
    public Configuration getConfiguration() {
        // Returns the wrapped object's configuration. updateConfiguration pushes each change to
        // both objects, so this matches what the inherited methods see.
        return this.base.getConfiguration();
    }

    @Override
    public DisplayMetrics getDisplayMetrics() {
        // Calls the hook on each request and does not return the metrics stored at construction.
        return DisplayHookHelper.getDisplayMetricsHooked(this.base);
    }

    @Override
    public void updateConfiguration(Configuration config, DisplayMetrics metrics) {
        // The superclass is updated first so its own state follows the change; without this call,
        // inherited methods would keep the old configuration.
        super.updateConfiguration(config, metrics);
        // the super constructor calls this before the wrapped resources are assigned
        if (this.base != null) {
            this.base.updateConfiguration(config, metrics);
        }
    }
}
