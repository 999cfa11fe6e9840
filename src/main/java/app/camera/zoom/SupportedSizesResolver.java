/*
 * Builds the ordered list of output sizes for a use-case config. getSizesForConfig takes one of
 * three paths. If the config supplies its own size list, that list is returned unchanged. If n0
 * yields null, sizeFilter's rules are applied to the sorted supported sizes. Otherwise
 * getSizesWithFilters runs: it gathers the supported sizes, may append high-resolution sizes,
 * groups them into aspect-ratio buckets ranked by preference, caps them at a default size, trims
 * each bucket by a size rule, flattens them without duplicates and passes the result through an
 * optional resolution filter. The aspect ratio fixed in the constructor decides orientation and
 * bucket ranking.
 */
package app.camera.zoom;

import android.graphics.ImageFormat;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;

import androidx.camera.core.impl.l_2;
import androidx.camera.core.impl.n0_2;
import androidx.camera.core.impl.w_2;

import camera.capture.queue.PixelCounter;

import sizing.AspectRatios;
import sizing.ResolutionFilterHelper;
import sizing.SizeComparator;

import resolution.ActivityTagIcon;
import resolution.IccSegmentIdentifier;
import resolution.ImageFileLimit;
import resolution.ImageUrlProperties;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the output sizes a camera supports for a use case configuration and orders
 * them by aspect ratio, size rules and resolution filters.
 */
public class SupportedSizesResolver {

    public final l_2 config;
    public final int formatIndex;
    public final VideoFileLimit sizeFilter;
    public final Rational aspectRatio;
    public final boolean landscape;
    public final int rotationDegrees;

    /**
     * Creates a resolver for the given camera.
     *
     * @param config  The camera whose output sizes are resolved.
     * @param maxSize Size whose aspect ratio is used, or {@code null} to use the largest JPEG size.
     */
    public SupportedSizesResolver(@NonNull l_2 config,
                                  Size maxSize) {
        this.config = config;
        // formatIndex and rotationDegrees are read once here, and only applyResolutionFilter uses
        // them later.
        formatIndex = config.o();
        rotationDegrees = config.a();
        // A caller-given maxSize takes priority. Without one, the ratio comes from the largest
        // JPEG size, and it stays null when the camera lists no JPEG sizes.
        Rational maxAspectRatio =
                maxSize != null ? toRational(maxSize) : findMaxAspectRatio(config);
        aspectRatio = maxAspectRatio;
        // A null ratio counts as landscape. For example, a 3000x4000 max size gives numerator 3
        // and denominator 4, so landscape is false and ratioForMode later picks the portrait
        // ratios.
        landscape = aspectRatio == null || aspectRatio.getNumerator() >= aspectRatio.getDenominator();
        // sizeFilter is only used on the getSizesForConfig path where n0 returns null.
        sizeFilter = new VideoFileLimit(config, aspectRatio);
    }

    @NonNull
    public final Rational toRational(@NonNull Size size) {
        return new Rational(size.getWidth(), size.getHeight());
    }

    /**
     * Finds the max resolution aspect ratio.
     *
     * @param config The config for supported sizes.
     * @return The max resolution aspect ratio, or {@code null} if there are no JPEG sizes.
     */
    public final Rational findMaxAspectRatio(@NonNull l_2 config) {
        List<Size> outputSizes = config.t(ImageFormat.JPEG);
        if (outputSizes.isEmpty()) {
            return null;
        }
        // The largest size is chosen by SizeComparator's ordering; its width and height become the
        // ratio.
        Size maxSize = Collections.max(outputSizes, new SizeComparator());
        return new Rational(maxSize.getWidth(), maxSize.getHeight());
    }

    /**
     * Returns the supported sizes for use with camera based on the config.
     *
     * @param config The use case configuration
     * @return The sizes supported for the given use case configuration and supported sizes.
     */
    @NonNull
    public final List<Size> getSupportedSizes(@NonNull n0_2<?> config) {
        int format = config.o();

        // A size list that the config gives for this exact format wins. The camera's own list for
        // the format is used only when getOutputSizes returns null.
        List<Size> sizes = getOutputSizes(format, (w_2) config);
        if (sizes == null) {
            sizes = this.config.t(format);
        }

        // Sort the output sizes.
        List<Size> outputSizes = new ArrayList<>(sizes);
        // The sort runs on a copy, so the config's array (seen through Arrays.asList) and the
        // camera's list keep their order. trimAboveSize and trimBelowSize scan from the ends of
        // these lists and stop at the first size that meets the bound, so their result depends on
        // this order.
        Collections.sort(outputSizes, new SizeComparator(true));

        if (outputSizes.isEmpty()) {
        }

        return outputSizes;
    }

    /**
     * Returns the list of sizes based on the config.
     *
     * @param config The config
     * @return The selected sizes.
     */
    @NonNull
    public List<Size> getSizesForConfig(@NonNull n0_2<?> config) {
        // An explicit list from D skips all sorting, grouping, rules and filters.
        List<Size> customSizes = ((w_2) config).D(null);
        if (customSizes != null) {
            return customSizes;
        }

        // When n0 yields null, only sizeFilter's rules run. Any other value sends the config
        // through the full filter pipeline.
        if (((w_2) config).n0(null) == null) {
            return sizeFilter.applySizeRules(getSupportedSizes(config), config);
        }

        return getSizesWithFilters(config);
    }

    @NonNull
    public final List<Size> getSizesWithFilters(@NonNull n0_2<?> config) {
        // The selector supplies everything the pipeline below reads: the high-resolution mode, the
        // aspect-ratio strategy, the size rule and the resolution filter.
        IccSegmentIdentifier selector = ((w_2) config).R();
        List<Size> supportedSizes = getSupportedSizes(config);
        // High-resolution sizes can be added only when E(false) is false, and addHighResSizes adds
        // them only for selector mode 1.
        if (!config.E(false)) {
            supportedSizes = addHighResSizes(supportedSizes, selector, config.o());
        }

        // The LinkedHashMap's iteration order is the preference order, and the flattening loop
        // below keeps it.
        LinkedHashMap<Rational, List<Size>> sizes =
                groupAndSort(supportedSizes, selector.getAspectRatioStrategy());
        Size defaultResolution = ((w_2) config).l(null);
        if (defaultResolution != null) {
            // Drops every size whose pixel count is larger than the default resolution's count, in
            // place inside each bucket.
            limitToSize(sizes, defaultResolution);
        }

        applySizeRules(sizes, selector.getSizeRule());
        // Flattens the buckets in ranked order. A size that matched several buckets, or that was
        // added twice by addHighResSizes, is kept only at its first position; contains is a linear
        // scan, so this step grows quadratically with the number of sizes.
        ArrayList<Size> finalSizes = new ArrayList<>();
        for (List<Size> bucket : sizes.values()) {
            for (Size size : bucket) {
                if (!finalSizes.contains(size)) {
                    finalSizes.add(size);
                }
            }
        }

        // z(0) supplies the target rotation that the resolution filter receives.
        return applyResolutionFilter(
                finalSizes, selector.getResolutionFilter(), ((w_2) config).z(0));
    }

    @NonNull
    public static List<Rational> collectAspectRatios(@NonNull List<Size> supportedResolutions) {
        // 4:3 and 16:9 are always present, so their buckets exist even when no size matches them.
        ArrayList<Rational> aspectRatios = new ArrayList<>();
        aspectRatios.add(AspectRatios.LANDSCAPE_4_3);
        aspectRatios.add(AspectRatios.LANDSCAPE_16_9);

        for (Size resolution : supportedResolutions) {
            Rational candidate = new Rational(resolution.getWidth(), resolution.getHeight());
            // A size adds its own ratio only when the ratio is neither equal to an entry nor
            // matched to one by AspectRatios.matches. For example, 1920x1080 reduces to 16/9,
            // equals the seeded entry and adds nothing.
            if (!aspectRatios.contains(candidate)) {
                boolean matchesExisting = false;
                for (Rational existing : aspectRatios) {
                    if (AspectRatios.matches(resolution, existing)) {
                        matchesExisting = true;
                        break;
                    }
                }
                if (!matchesExisting) {
                    aspectRatios.add(candidate);
                }
            }
        }

        return aspectRatios;
    }

    public static Map<Rational, List<Size>> groupSizesByAspectRatio(@NonNull List<Size> sizes) {
        HashMap<Rational, List<Size>> sortedSizes = new HashMap<>();
        List<Rational> aspectRatios = collectAspectRatios(sizes);

        for (Rational ratio : aspectRatios) {
            sortedSizes.put(ratio, new ArrayList<>());
        }

        // Each size goes into every bucket whose ratio it matches, so it can appear in more than
        // one bucket. HashMap order is arbitrary; sortByPreference imposes the ranking.
        for (Size size : sizes) {
            for (Rational aspect : sortedSizes.keySet()) {
                if (AspectRatios.matches(size, aspect)) {
                    sortedSizes.get(aspect).add(size);
                }
            }
        }

        return sortedSizes;
    }

    @NonNull
    public final LinkedHashMap<Rational, List<Size>> groupAndSort(@NonNull List<Size> supportedSizes,
                                                                  @NonNull ActivityTagIcon selector) {
        Map<Rational, List<Size>> sortedSizes = groupSizesByAspectRatio(supportedSizes);
        return sortByPreference(sortedSizes, selector);
    }

    public final LinkedHashMap<Rational, List<Size>> sortByPreference(
            @NonNull Map<Rational, List<Size>> sortedSizes,
            @NonNull ActivityTagIcon selector) {
        // Selector 0 gives 4:3 (or 3:4 in portrait), selector 1 gives 16:9 (or 9:16), and any
        // other value gives null.
        Rational preferredAspect = ratioForMode(selector.getRatioSelector(), landscape);
        Rational originAspectRatio;
        // Mode 0 keeps only the preferred aspect ratio
        if (selector.getRatioMode() == 0) {
            originAspectRatio = ratioForMode(selector.getRatioSelector(), landscape);
            for (Rational aspect : new ArrayList<>(sortedSizes.keySet())) {
                if (!aspect.equals(originAspectRatio)) {
                    sortedSizes.remove(aspect);
                }
            }
        }

        List<Rational> aspects = new ArrayList<>(sortedSizes.keySet());
        // Buckets are ranked by RatioComparator, using both the preferred ratio and the ratio
        // fixed in the constructor.
        Collections.sort(aspects, new AspectRatios.RatioComparator(preferredAspect,
                aspectRatio));

        LinkedHashMap<Rational, List<Size>> sorted = new LinkedHashMap<>();
        for (Rational aspect : aspects) {
            sorted.put(aspect, sortedSizes.get(aspect));
        }
        return sorted;
    }

    @NonNull
    public final List<Size> addHighResSizes(@NonNull List<Size> targetSizes,
                                            @NonNull IccSegmentIdentifier selector,
                                            int format) {
        // Only selector mode 1 appends the sizes from config.q. Sizes present in both lists stay
        // duplicated here and are removed later by the flattening loop.
        if (selector.getMode() != 1) {
            return targetSizes;
        }

        ArrayList<Size> slowSizes = new ArrayList<>();
        slowSizes.addAll(targetSizes);
        slowSizes.addAll(config.q(format));
        Collections.sort(slowSizes, new SizeComparator(true));
        return slowSizes;
    }

    public final List<Size> getOutputSizes(int format, @NonNull w_2 config) {
        // Returns the first pair whose format matches. The result is null, not an empty list, when
        // the config gives no pairs or none match, and getSupportedSizes relies on that to fall
        // back.
        List<Pair<Integer, Size[]>> setupSizes = config.n(null);
        Size[] configNonNull = null;

        if (setupSizes != null) {
            for (Pair<Integer, Size[]> pair : setupSizes) {
                if (pair.first == format) {
                    configNonNull = pair.second;
                    break;
                }
            }
        }
        return configNonNull != null ? Arrays.asList(configNonNull) : null;
    }

    @NonNull
    public final List<Size> applyResolutionFilter(@NonNull List<Size> inputList,
                                                  ImageFileLimit filter,
                                                  int targetRotation) {
        if (filter == null) {
            return inputList;
        }

        // The target rotation is converted by ResolutionFilterHelper, then combined with
        // formatIndex and with whether rotationDegrees equals 1.
        int degrees = ResolutionFilterHelper.fromFormat(targetRotation);

        int rotation = ResolutionFilterHelper.resolve(degrees, formatIndex, rotationDegrees == 1);

        // The filter gets a copy, so it cannot change inputList. Its result must contain only
        // sizes from the input, or an IllegalArgumentException is thrown; order and duplicates are
        // not checked.
        List<Size> outputList = filter.apply(new ArrayList<>(inputList), rotation);

        if (!inputList.containsAll(outputList)) {
            throw new IllegalArgumentException("The returned sizes list of the resolution filter "
                    + "must be a subset of the provided sizes list.");
        }

        return outputList;
    }

    public static void limitToSize(@NonNull LinkedHashMap<Rational, List<Size>> sizesByAspect,
                                   @NonNull Size targetSize) {
        // Sizes with a pixel count equal to the target's are kept. Each bucket list is cleared and
        // refilled in place, so the map keeps the same list objects.
        int area = PixelCounter.count(targetSize);
        for (Rational aspect : sizesByAspect.keySet()) {
            List<Size> sizes = sizesByAspect.get(aspect);
            ArrayList<Size> result = new ArrayList<>();
            for (Size size : sizes) {
                if (PixelCounter.count(size) <= area) {
                    result.add(size);
                }
            }
            sizes.clear();
            sizes.addAll(result);
        }
    }

    public static void applySizeRules(@NonNull LinkedHashMap<Rational, List<Size>> sizesByAspect,
                                      ImageUrlProperties sizeRule) {
        // A null rule leaves every bucket untouched.
        if (sizeRule == null) {
            return;
        }

        for (Rational aspect : sizesByAspect.keySet()) {
            applySizeRule(sizesByAspect.get(aspect), sizeRule);
        }
    }

    public static Rational ratioForMode(int selector, boolean landscape) {
        switch (selector) {
            case 0:
                return landscape ? AspectRatios.LANDSCAPE_4_3 : AspectRatios.PORTRAIT_3_4;
            case 1:
                return landscape ? AspectRatios.LANDSCAPE_16_9 : AspectRatios.PORTRAIT_9_16;
            default:
                return null;
        }
    }

    /**
     * The bucket shrinks to just the given size when it is present, and becomes empty when it is
     * not.
     */
    public static void retainOnly(@NonNull List<Size> sizes, @NonNull Size size) {
        boolean hasSize = sizes.contains(size);
        sizes.clear();
        if (hasSize) {
            sizes.add(size);
        }
    }

    public static void applySizeRule(@NonNull List<Size> sizes, @NonNull ImageUrlProperties rule) {
        if (sizes.isEmpty()) {
            return;
        }

        Integer mode = rule.getMode();
        // Empty buckets and the NONE rule return before the switch. Modes outside 0 to 4 leave the
        // list unchanged.
        if (rule.equals(ImageUrlProperties.NONE)) {
            return;
        }

        Size bound = rule.getSize();
        switch (mode) {
            case 0:
                retainOnly(sizes, bound);
                break;
            case 1:
                trimAboveSize(sizes, bound, /* includeBound= */ true);
                break;
            case 2:
                trimAboveSize(sizes, bound, /* includeBound= */ false);
                break;
            case 3:
                trimBelowSize(sizes, bound, /* includeBound= */ true);
                break;
            case 4:
                trimBelowSize(sizes, bound, /* includeBound= */ false);
                break;
        }
    }

    /**
     * Walks from the end, collecting sizes until it reaches one that is at least the bound in both
     * dimensions. Example: with [4000x3000, 1920x1080, 640x480] and bound 1280x720, 640x480 is
     * collected and 1920x1080 stops the scan. The rest is reversed to [1920x1080, 4000x3000], and
     * with includeBound set 640x480 is appended at the end.
     */
    public static void trimAboveSize(@NonNull List<Size> sizes, @NonNull Size bound,
                                     boolean includeBound) {
        ArrayList<Size> toRemove = new ArrayList<>();
        for (int i = sizes.size() - 1; i >= 0; i--) {
            Size size = sizes.get(i);
            if (size.getWidth() >= bound.getWidth() && size.getHeight() >= bound.getHeight()) {
                break;
            }
            toRemove.add(0, size);
        }

        sizes.removeAll(toRemove);
        Collections.reverse(sizes);
        if (includeBound) {
            sizes.addAll(toRemove);
        }
    }

    /**
     * Walks from the front, collecting sizes larger than the bound in either dimension until one
     * fits within it. Collected sizes are prepended, so they are appended in reverse order when
     * includeBound is true. removeAll also drops equal sizes found further down the list.
     */
    public static void trimBelowSize(@NonNull List<Size> sizes, @NonNull Size bound,
                                     boolean includeBound) {
        ArrayList<Size> toRemove = new ArrayList<>();
        for (int i = 0; i < sizes.size(); i++) {
            Size size = sizes.get(i);
            if (size.getWidth() > bound.getWidth() || size.getHeight() > bound.getHeight()) {
                toRemove.add(0, size);
                continue;
            }

            break;
        }

        sizes.removeAll(toRemove);
        if (includeBound) {
            sizes.addAll(toRemove);
        }
    }
}
