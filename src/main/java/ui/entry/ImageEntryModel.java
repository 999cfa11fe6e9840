/*
 * Entry data plus the CDN image candidates that the image presenter loads.
 */
package ui.entry;

import com.velbeno.gifshow.model.CDNUrl;

import java.util.List;

public class ImageEntryModel extends BaseEntryModel{
    public List<CDNUrl> images;
}
