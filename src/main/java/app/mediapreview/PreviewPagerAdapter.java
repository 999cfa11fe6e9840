/*
 * Pager adapter that turns each PreviewItem into a full-screen page. An item's type picks both the
 * page view created in onCreatePresenterHolder and the per-item context built in
 * createItemContext, where 1 means image and 2 means video. The contexts carry the item's image or
 * video info, plus a player for video, and hand out providers that register these values for the
 * page's presenters.
 */
package app.mediapreview;

import android.view.View;
import android.view.ViewGroup;

import app.context.AppContextHolder;
import app.preview.ImagePreviewPage;
import app.preview2.PreviewPresenterGroup;
import app.previewmodel.PreviewImageInfo;
import app.previewmodel.PreviewItem;
import app.previewmodel.PreviewVideoInfo;
import recycler.AdapterViewHolder;
import recycler.BaseAdapter2;
import util.DimensionUtils;
import inflater.ViewInflater;

import com.kwai.framework.player.core.KwaiPlayer;
import com.kwai.widget.customer.mediapreview.widget.PreviewKwaiPlayer;

import java.util.ArrayList;
import java.util.Map;

public class PreviewPagerAdapter extends BaseAdapter2<PreviewItem> {

    /**
     * Item context for an image page; it holds the PreviewImageInfo that PreviewImageInfoAccessor
     * reads and writes.
     */
    public static class ImagePreviewHolder
            extends AdapterViewHolder.ItemContext {
        public PreviewImageInfo imageInfo;

        public ImagePreviewHolder(AdapterViewHolder.ItemContext itemContext, PreviewImageInfo imageInfo) {
            super(itemContext);
            this.imageInfo = imageInfo;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            // For the "provider" tag, the holder class maps to a fresh PreviewImageProvider; any
            // other tag maps it to null. Either way the entry is present and replaces whatever
            // super put there. A null tag throws NullPointerException.
            Map<Class, Object> objectsByTag = super.getObjectsByTag(tag);
            if (tag.equals("provider")) {
                objectsByTag.put(ImagePreviewHolder.class, new PreviewImageProvider());
                return objectsByTag;
            }
            objectsByTag.put(ImagePreviewHolder.class, null);
            return objectsByTag;
        }

        @Override
        public Object getObjectByTag(String tag) {
            // Each call creates a new provider, and tags other than "provider" get null.
            if (tag.equals("provider")) {
                return new PreviewImageProvider();
            }
            return null;
        }
    }

    /**
     * Item context for a video page; each holder starts with its own new player, created in the
     * constructor.
     */
    public static class VideoPreviewHolder
            extends AdapterViewHolder.ItemContext {
        public KwaiPlayer player;
        public PreviewVideoInfo videoInfo;

        public VideoPreviewHolder(AdapterViewHolder.ItemContext itemContext, PreviewVideoInfo videoInfo) {
            super(itemContext);
            this.videoInfo = videoInfo;
            this.player = new PreviewKwaiPlayer();
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            Map<Class, Object> objectsByTag = super.getObjectsByTag(tag);
            if (tag.equals("provider")) {
                objectsByTag.put(VideoPreviewHolder.class, new PreviewVideoProvider());
                return objectsByTag;
            }
            objectsByTag.put(VideoPreviewHolder.class, null);
            return objectsByTag;
        }

        @Override
        public Object getObjectByTag(String tag) {
            if (tag.equals("provider")) {
                return new PreviewVideoProvider();
            }
            return null;
        }
    }
    public ArrayList<Object> items;

    @Override
    public AdapterViewHolder.ItemContext createItemContext(AdapterViewHolder.ItemContext itemContext) {
        PreviewItem item = getItem(itemContext.position);
        // An item that cannot be found gets no context.
        if (item == null) {
            return null;
        }
        // Both the type code and the data class must match. For example, a type 1 item carrying
        // video data, or any type other than 1 or 2, falls through to null.
        if ((item.type == 1) && (item.data instanceof PreviewImageInfo)) {
            return new ImagePreviewHolder(itemContext, (PreviewImageInfo) item.data);
        }
        if ((item.type == 2) && (item.data instanceof PreviewVideoInfo)) {
            return new VideoPreviewHolder(itemContext, (PreviewVideoInfo) item.data);
        }
        return null;
    }

    public PreviewPagerAdapter(ArrayList<Object> arrayList) {
        this.items = arrayList;
        // The stable ids are the positions themselves; see getItemId.
        setHasStableIds(true);
    }

    @Override
    public AdapterViewHolder onCreatePresenterHolder(ViewGroup viewGroup, int viewType) {
        // View types other than 1 and 2 get no holder. The video and image pages differ only in
        // the inflated view and the presenter attached.
        if (viewType != 1) {
            if (viewType != 2) {
                return null;
            }
            View videoPage = ViewInflater.inflate(viewGroup, 2131559454);
            ViewGroup.LayoutParams layoutParams = videoPage.getLayoutParams();
            // The width is forced to the screen width, so each page fills exactly one screen
            // horizontally whatever its layout declares.
            layoutParams.width = DimensionUtils.getScreenWidth(AppContextHolder.getContext());
            videoPage.setLayoutParams(layoutParams);
            return new AdapterViewHolder(videoPage, new PreviewPresenterGroup());
        }
        View imagePage = ViewInflater.inflate(viewGroup, 2131559453);
        ViewGroup.LayoutParams layoutParams2 = imagePage.getLayoutParams();
        layoutParams2.width = DimensionUtils.getScreenWidth(AppContextHolder.getContext());
        imagePage.setLayoutParams(layoutParams2);
        return new AdapterViewHolder(imagePage, new ImagePreviewPage());
    }

    @Override
    public ArrayList<Object> getItemExtras(int position, AdapterViewHolder adapterViewHolder) {
        // Every position receives the same list object that was passed to the constructor.
        return this.items;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type code doubles as the view type, which is why onCreatePresenterHolder
        // switches on 1 and 2.
        return getItem(position).type;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so inserting or removing an item shifts the id of every later
        // item.
        return position;
    }
}
