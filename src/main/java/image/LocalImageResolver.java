/*
 * Turns an image source string into a loadable location. A source that parses as a URI with a
 * scheme, or for which getResourceUri yields anything other than Uri.EMPTY, is returned unchanged.
 * Otherwise the react_native folder under the app files directory is searched with
 * SourceFileFilter, and pickDensityFile picks the match in the drawable folder suited to the
 * screen density, falling back to the greatest absolute path. Any exception during the search, or
 * finding no match, leaves the source itself as the result.
 */
package image;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import kotlin.collections.CollectionsKt;

import krn.display.DisplayHookHelper;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import ng2.b_2;
import kotlin.text.StringsKt;

import org.apache.commons.io.filefilter.AbstractFileFilter;
import org.apache.commons.io.filefilter.TrueFileFilter;
import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

public final class LocalImageResolver {
    public static final LocalImageResolver INSTANCE = new LocalImageResolver();
    /**
     * Parallel to DENSITY_SCALES: the suffix at index i names the drawable folder for the scale at
     * the same index.
     */
    public static final List<String> DENSITY_SUFFIXES = CollectionsKt.listOf(new String[]{"ldpi", "mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi"});
    /**
     * Kept in ascending order, so the first entry not below the device density is the smallest
     * bucket that covers it.
     */
    public static final List<Float> DENSITY_SCALES = CollectionsKt.listOf(new Float[]{0.75f, 1f, 1.5f, 2f, 3f, 4f});

    @JvmStatic
    @NotNull
    public static final String resolveLocalImage(@NotNull Context context, @NotNull String source) {
        File rootFolder = new File(context.getFilesDir(), "react_native");

        // 初步尝试当成uri解析，处理带 uri protocal 的路径
        Uri uri;
        try {
            uri = Uri.parse(source);
            // A string without a scheme, such as a bare file name, goes to getResourceUri instead.
            // A parse exception takes the same route.
            if (uri.getScheme() == null) {
                uri = LocalImageResolver.INSTANCE.getResourceUri(context, source);
            }
        } catch (Exception e) {
            uri = LocalImageResolver.INSTANCE.getResourceUri(context, source);
        }
        // Any result other than Uri.EMPTY, including a URI with a scheme, means the source can be
        // used as it is.
        if (!Uri.EMPTY.equals(uri)) {
            return source;
        }

        // 不是URI 尝试在本地 react_native 目录下查询
        SourceFileFilter resourceFilter = new SourceFileFilter(source);
        try {
            List<File> matchingFiles = (List<File>) b_2.H(rootFolder, resourceFilter, TrueFileFilter.INSTANCE);
            String localPath = LocalImageResolver.INSTANCE.pickDensityFile(context, source, matchingFiles);
            // An empty path means pickDensityFile found no candidates, so execution falls through
            // and the source is returned unchanged.
            if (localPath.length() > 0) {
                return localPath;
            }
        } catch (Exception e) {
            // ignore
        }

        return source;
    }


    public final Uri getResourceUri(Context context, String source) {
        return kg.c_2.a().d(context, source);
    }

    /**
     * iterate through found files to find all matching file content, then choose the closest one for device
     *
     * @param context    android app context
     * @param source     file source
     * @param foundFiles matching file content
     * @return the choosen normalized file params (with file:// as the protocol scheme), or an empty string if nothing was found
     */
    public final String pickDensityFile(Context context, String source, List<? extends File> foundFiles) {
        // Example: a density of 2.625 selects scale 3, suffix xxhdpi, and the target
        // "drawable-xxhdpi/<source>". A density above 4 finds no scale here, so the check below
        // falls back to the last entry, 4 (xxxhdpi).
        float density = DisplayHookHelper.getDisplayMetricsHooked(context.getResources()).density;
        float scale = 0f;

        for (Float densityScale : DENSITY_SCALES) {
            if (densityScale >= density) {
                scale = densityScale;
                break;
            }
        }

        if (scale == 0f) {
            scale = ((Number) CollectionsKt.last(DENSITY_SCALES)).floatValue();
        }

        // The scale always comes from DENSITY_SCALES, so its index is found, and "mdpi" is only a
        // guard.
        int densityIndex = DENSITY_SCALES.indexOf(scale);
        String densitySuffix = densityIndex >= 0 ? DENSITY_SUFFIXES.get(densityIndex) : "mdpi";
        String targetFolder = "drawable-" + densitySuffix;
        String targetFolderPath = targetFolder + File.separator + source;
        Iterator<? extends File> folderFileIterator = foundFiles.iterator();

        while (folderFileIterator.hasNext()) {
            File file = folderFileIterator.next();
            String filePath = file.getAbsolutePath();
            // Case-sensitive substring test on the absolute path, so the file must sit directly in
            // the density folder under the exact source name.
            if (StringsKt.contains(filePath, targetFolderPath, false)) {
                // Wohaaaaa!!!! 找到当前 预期的 图片了
                return "file://" + file.getAbsolutePath();
            }
        }

        // No candidates yields the empty string, which resolveLocalImage treats as not found.
        if (foundFiles.isEmpty()) {
            return "";
        }

        // 没有匹配当前密度的文件，取绝对路径最大的一个
        File finalFile;
        // With no density match, this keeps the file whose absolute path sorts last by
        // String.compareTo. For example, between ".../drawable-hdpi/a.png" and
        // ".../drawable-mdpi/a.png" the mdpi file wins because 'm' > 'h'. The list is non-empty
        // here, so finalFile is never null.
        Iterator<? extends File> filesIterator = foundFiles.iterator();
        if (!filesIterator.hasNext()) {
            finalFile = null;
        } else {
            finalFile = filesIterator.next();
            if (filesIterator.hasNext()) {
                String maxPathName = finalFile.getAbsolutePath();

                do {
                    File mdpiFile = filesIterator.next();
                    String anotherName = mdpiFile.getAbsolutePath();
                    if (maxPathName.compareTo(anotherName) < 0) {
                        finalFile = mdpiFile;
                        maxPathName = anotherName;
                    }
                } while (filesIterator.hasNext());
            }
        }

        return "file://" + (finalFile != null ? finalFile.getAbsolutePath() : null);
    }

    public static final class SourceFileFilter extends AbstractFileFilter {
        public final String source;

        public SourceFileFilter(@NotNull String mSource) {
            source = mSource;
        }

        /**
         * Accepts only regular files with a non-empty name. Such a file matches if b_2.O gives
         * equal results for its name and for the source, or if its name contains the source as a
         * case-sensitive substring.
         */
        @Override
        public boolean accept(@NotNull File file) {
            if (!file.isFile()) {
                return false;
            }
            String name = file.getName();
            if (TextUtils.isEmpty(name)) {
                return false;
            }
            if (TextUtils.equals(b_2.O(this.source), b_2.O(name))) {
                return true;
            }
            return StringsKt.contains(name, this.source, false);
        }
    }
}
