/*
 * Chooses how an image URI is rewritten for a CDN. It returns null when the path is not an image
 * or no rule fits. It returns the passthrough transformer when the caller supports the image type
 * and the URL has no processing parameter. Otherwise it returns the transformer of the first
 * matching URL pattern. The pattern table is static, filled once in the static block and shared by
 * all instances, and its insertion order sets priority.
 */
package image.cdn;

import android.net.Uri;

import com.velbeno.image.request.cdntransform.AliCDNTransformer;
import com.velbeno.image.request.cdntransform.IImageCDNTransformer;
import com.velbeno.image.request.cdntransform.JsCDNTransformer;
import com.velbeno.image.request.cdntransform.PassthroughCDNTransformer;
import com.velbeno.image.request.cdntransform.TxCDNTransformer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ImageCdnTransformerSelector {

    /**
     * Searched anywhere in the full URL; a URL containing one of these parameters never gets the
     * passthrough transformer.
     */
    public static final Pattern processParamPattern = Pattern.compile("x-oss-process|imageView2|@base@tag");
    public static final Pattern aliCdnPattern = Pattern.compile("^(https?://ali)");
    public static final Pattern txCdnPattern = Pattern.compile("^(https?://tx)");
    public static final Pattern jsCdnPattern = Pattern.compile("^(https?://js)");
    /**
     * URLs on these hosts share defaultTransformer with the ali prefix rule.
     */
    public static final Pattern hostCdnPattern = Pattern.compile("^(https?://.*.cdn-a.example)"
            + "|^(https?://.*.cdn-b.example)"
            + "|^(https?://.*.cdn-c.example)"
            + "|^(https?://.*.cdn-d.example)"
            + "|^(https?://.*.cdn-e.example)"
            + "|^(https?://.*.cdn-f.example)"
            + "|^(https?://.*.cdn-g.example)"
            + "|^(https?://.*.cdn-h.example)"
            + "|^(https?://.*.cdn-i.example)"
            + "|^(https?://.*.cdn-j.example)"
            + "|^(https?://.*.cdn-k.example)"
            + "|^(https?://.*.cdn-l.example)"
            + "|^(https?://.*.cdn-m.example)"
            + "|^(https?://.*.cdn-n.example)"
            + "|^(https?://.*.cdn-o.example)"
            + "|^(https?://.*.cdn-p.example)"
            + "|^(https?://.*.cdn-q.example)"
            + "|^(https?://.*.cdn-r.example)"
            + "|^(https?://.*.cdn-s.example)"
            + "|^(https?://.*.cdn-t.example)");
    /**
     * Applied with find to the extension alone: "webp" passes, while "txt" and "" fail.
     */
    public static final Pattern imageExtensionPattern = Pattern.compile("jpg|jpeg|webp|png|gif");

    public static final IImageCDNTransformer defaultTransformer = new AliCDNTransformer();
    public static final IImageCDNTransformer passthroughTransformer = new PassthroughCDNTransformer();


    /**
     * Insertion order is checking order. The null value stored for processParamPattern makes any
     * URL with processing parameters return null before the host rules are tried.
     */
    public static final LinkedHashMap<Pattern, IImageCDNTransformer> transformersByPattern = new LinkedHashMap<>();

    static {
        transformersByPattern.put(processParamPattern, null);
        transformersByPattern.put(hostCdnPattern, defaultTransformer);
        transformersByPattern.put(aliCdnPattern, defaultTransformer);
        transformersByPattern.put(txCdnPattern, new TxCDNTransformer());
        transformersByPattern.put(jsCdnPattern, new JsCDNTransformer());
    }

    public IImageCDNTransformer selectTransformer(Uri uri, boolean isImageTypeSupported) {
        // The extension is the text after the last dot of the last path segment, so "/img/a.b.png"
        // gives "png". A missing segment or a segment without a dot gives "", which fails the
        // image check.
        String pathSegment = uri.getLastPathSegment();
        String pathExtension;
        if (pathSegment != null) {
            int lastDotIndex = pathSegment.lastIndexOf(".");
            if (lastDotIndex >= 0) {
                pathExtension = pathSegment.substring(lastDotIndex + 1);
            } else {
                pathExtension = "";
            }
        } else {
            pathExtension = "";
        }

        if (!imageExtensionPattern.matcher(pathExtension).find()) {
            // 当后缀扩展是非支持的图片格式时，返回null
            return null;
        }

        if (isImageTypeSupported && !processParamPattern.matcher(uri.toString()).find()) {
            return passthroughTransformer;
        }

        for (Map.Entry<Pattern, IImageCDNTransformer> entry : transformersByPattern.entrySet()) {
            Pattern pattern = entry.getKey();
            IImageCDNTransformer transformer = entry.getValue();
            if (pattern.matcher(uri.toString()).find()) {
                return transformer;
            }
        }
        return null;
    }
}
