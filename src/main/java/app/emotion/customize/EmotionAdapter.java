/*
 * Backs the custom-emotion grid. items is a mixed list: a HeaderItem entry gets the operation row,
 * a FooterItem entry gets the selfie row, and every other entry is bound as an EmotionInfo
 * thumbnail. updateSpecialItems inserts or strips those two marker objects in place whenever the
 * list is set, and updateItems diffs a snapshot of the old list against the new one so
 * RecyclerView applies only the changes. In selectable mode each thumbnail shows a check box whose
 * state lives in selectedTags, keyed by emotion id. Tapping the operation row checks the emotion
 * count and hands off to the configured image picker, and buildImagePart later turns the chosen
 * file into the upload body.
 */
package app.emotion.customize;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.emotion.EmotionPage;
import app.startup2.LogOptFlag;
import app.toast2.ToastFactory;

import kotlin.collections.CollectionsKt;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.kwai.emotionsdk.EmotionSdk;
import com.kwai.emotionsdk.bean.EmotionInfo;
import com.kwai.emotionsdk.customize.CustomizeEmotionFragment;
import com.kwai.emotionsdk.fresco.ImageRequestFactory;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.emotionsdk.widget.FrescoImageView;
import com.kwai.kling.R;
import com.velbeno.gifshow.model.CDNUrl;

import io.reactivex.disposables.Disposable;

import drawee.DraweeThumbnail;

import emotion.log.EmotionSdkMonitor;
import emotion2.ImageFiles;
import emotion2.SingleClickListener;

import emotiongroups.EmotionGroup;
import emotiongroups.EmotionGroupManager;

import image.ImageRequest;
import image.ImageSources;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import listitems.FooterItem;
import listitems.HeaderItem;

import multipart.MultipartUtils;

import okhttp3.MultipartBody;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import util.CollectionUtils;

public class EmotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType; header and footer markers each get their own layout,
     * and every other entry is bound as an emotion.
     */
    private static final int TYPE_COMMON = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Always "emotion_local"; LocalEmotionUploader passes the same literal directly rather than
     * reading this field.
     */
    public final String localTag;

    /**
     * updateSpecialItems adds and removes at an index on this list in place, so whatever list is
     * passed in must support those operations.
     */
    public List<Object> items;

    /**
     * Single marker instances reused on every update; because the diff callback compares with
     * equals, the same marker in the old and new lists matches itself and is not re-inserted.
     */
    public final HeaderItem headerItem = new HeaderItem();
    public final FooterItem footerItem = new FooterItem();

    public final CustomizeEmotionFragment fragment;

    //可编辑(展示选中选择按钮)
    public boolean selectable;

    /**
     * Set once from the constructor's ex argument; when true and the header is enabled, a
     * FooterItem sits at index 1 right after the header, and when the header is disabled that
     * footer is removed.
     */
    public final boolean addEnabled;

    //可展示头部表情上传/选择从相册选择
    public boolean headerEnabled = true;

    //选中的表情
    public final List<String> selectedTags = new ArrayList<>();

    /**
     * Holds the upload subscription that EmotionUploadResultListener creates, so the adapter owns
     * the running upload.
     */
    public Disposable uploadDisposable;

    /**
     * updateSpecialItems runs on data before fragment is assigned; that is fine because
     * updateSpecialItems never reads fragment.
     */
    public EmotionAdapter(List<Object> data, CustomizeEmotionFragment fragment, boolean ex) {
        this.localTag = "emotion_local";
        this.items = data;
        this.addEnabled = ex;
        updateSpecialItems();
        this.fragment = fragment;
    }

    public List<String> getSelectedTags() {
        return selectedTags;
    }

    public boolean isSelectable() {
        return selectable;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows; a non-null list with headerEnabled always holds at least the
        // header after updateSpecialItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the entry's runtime class, not its position, so the markers render
        // correctly wherever they sit in the list.
        final Object item = items.get(position);
        if (item instanceof HeaderItem) {
            return TYPE_HEADER;
        } else if (item instanceof FooterItem) {
            return TYPE_FOOTER;
        } else {
            return TYPE_COMMON;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout is inflated without attaching to the parent, because RecyclerView attaches
        // the row itself.
        if (viewType == TYPE_HEADER) {
            View itemLayout = LayoutInflater.from(parent.getContext()).inflate(2131558617, parent, false);
            return  new OperationViewHolder(itemLayout);
        }
        if (viewType == TYPE_FOOTER) {
            final View v = LayoutInflater.from(parent.getContext()).inflate(2131558618, parent, false);
            return new SelfieViewHolder(v);
        } else {
            final View v = LayoutInflater.from(parent.getContext()).inflate(2131558616, parent, false);
            return new EmotionViewHolder(v);
        }
    }

    /**
     * Header row; its click listener enforces the emotion count limit before opening the picker.
     */
    public class OperationViewHolder extends RecyclerView.ViewHolder {
        public ImageView operationView;

        public OperationViewHolder(View itemView) {
            super(itemView);
            operationView = itemView.findViewById(R.id.view_operation);
            operationView.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // 检查表情数量是否超限
                    boolean needIgnoreAction = false;
                    // Reads groups.get(2); when that is null, pages is empty, the limit check is
                    // skipped and the pick proceeds.
                    EmotionGroup group = EmotionGroupManager.getInstance().groups.get(2);
                    List<EmotionPage> pages = group != null ? group.getPages() : Collections.emptyList();
                    if (!pages.isEmpty()) {
                        EmotionPage emotionPage = pages.get(0);
                        // 判断是否超限
                        List<EmotionInfo> items = emotionPage.mEmotions;
                        if (items != null) {
                            int count = items.size();
                            int max = EmotionSdk.getInstance().getConfig().maxCustomEmotionCount;
                            // The threshold is the configured maximum plus one, falling back to
                            // 158 when the config is zero or negative. With max 0 the threshold is
                            // 159, so 159 items block and 158 still allow a pick; with max 50, 51
                            // items block. Only the first page's list is counted.
                            if (count >= (max <= 0 ? 158 : max) + 1) {
                                needIgnoreAction = true;
                            }
                        }
                    }

                    // Over the limit, a failed upload is reported with the second flag set to true
                    // and a toast is shown instead of opening the picker.
                    if (needIgnoreAction) {
                        EmotionSdkMonitor.reportUploadResult(false, true);
                        ToastFactory.makeFromResPlain(2131826982);
                    } else {
                        // With no picker configured, only a failed upload is reported and nothing
                        // opens; otherwise ImagePickCallback continues the flow once an image is
                        // chosen.
                        if (EmotionSdk.getInstance().getConfig().getImagePicker() == null) {
                            EmotionSdkMonitor.reportUploadResult(false, false);
                        } else {
                            EmotionSdk.getInstance().getConfig().getImagePicker().pickImage(new ImagePickCallback(EmotionAdapter.this));
                        }
                    }
                }
            });
        }
    }

    /**
     * Thumbnail row; the check box listener reads the emotion id back from itemView's tag, which
     * onBindViewHolder sets before it calls setChecked.
     */
    public class EmotionViewHolder extends RecyclerView.ViewHolder {

        //未选中状态的、可点击收藏的小图
        public FrescoImageView thumbnail;
        public CheckBox checkBox;

        public EmotionViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.view_emotion_thumbnail);
            checkBox = itemView.findViewById(R.id.view_check);
            // The listener is attached once per holder. On rebind, setChecked is called with the
            // state already in selectedTags, so the listener fires but leaves the selection
            // unchanged and only re-reports the count.
            checkBox.setOnCheckedChangeListener(new SelectionChangeListener(this, itemView));
        }

        EmotionAdapter getAdapter() {
            return EmotionAdapter.this;
        }
    }

    /**
     * Footer row; tapping its selfie view goes through CustomEmotionClickListener.
     */
    public class SelfieViewHolder extends RecyclerView.ViewHolder {
        public ImageView selfieView;

        public SelfieViewHolder(View itemView) {
            super(itemView);
            selfieView = itemView.findViewById(R.id.view_selfie);
            selfieView.setOnClickListener(new CustomEmotionClickListener(this));
        }

        public EmotionAdapter getAdapter() {
            return EmotionAdapter.this;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Only emotion rows need binding; header and footer rows have no per-item data.
        if (holder instanceof EmotionViewHolder) {
            EmotionInfo model = (EmotionInfo) items.get(position);
            // SelectionChangeListener reads this id tag, so it must be set before the setChecked
            // call further down.
            holder.itemView.setTag(model.mId);
            if (!CollectionUtils.isEmpty(model.mEmotionImageSmallUrl)) {
                DraweeThumbnail thumbnail = ((EmotionViewHolder) holder).thumbnail;
                List smallUrls = model.mEmotionImageSmallUrl;
                // Copies the small-URL list into an ImageSources so that each source can be turned
                // into one request.
                CDNUrl[] urls = (CDNUrl[]) smallUrls.toArray(new CDNUrl[smallUrls.size()]);
                ImageSources sources = new ImageSources();
                if (urls != null) {
                    Collections.addAll(sources.sources, urls);
                }
                // 为每个图片源构建请求，失败的跳过
                ArrayList requests = new ArrayList<>(sources.sources.size());
                ImageRequestFactory factory = new ImageRequestFactory(sources);
                for (int index = 0; index < sources.sources.size(); index++) {
                    Object source = sources.sources.get(index);
                    // The factory is reused across sources, so the two fields that do not match
                    // the current source type are cleared; otherwise an earlier source would leak
                    // into this request.
                    if (source instanceof CDNUrl) {
                        factory.cdnUrl = (CDNUrl) source;
                        factory.uri = null;
                        factory.path = null;
                    } else if (source instanceof Uri) {
                        factory.uri = (Uri) source;
                        factory.cdnUrl = null;
                        factory.path = null;
                    } else if (source instanceof String) {
                        factory.path = (String) source;
                        factory.cdnUrl = null;
                        factory.uri = null;
                    } else {
                        continue;
                    }
                    try {
                        requests.add(factory.build());
                    } catch (Throwable e) {
                        // The failed source is skipped either way; the stack trace is printed only
                        // when LogOptFlag.logOptFlag is non-zero.
                        if (LogOptFlag.logOptFlag != 0) {
                            e.printStackTrace();
                        }
                    }
                }
                ImageRequest[] requestArray = (ImageRequest[]) requests.toArray(new ImageRequest[0]);
                AbstractDraweeControllerBuilder builder;
                // setFirstAvailableImageRequests makes Fresco show the first request in array
                // order that can be served, so URL order acts as fallback order. Passing the old
                // controller lets the view's existing controller be reused.
                if (requestArray.length > 0) {
                    builder = (PipelineDraweeControllerBuilder) ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().r_3(null))
                            .setOldController(thumbnail.getController());
                    builder.setControllerListener(null);
                    builder.setFirstAvailableImageRequests(requestArray, false);
                } else {
                    builder = null;
                }
                // When no request could be built, the controller is set to null.
                thumbnail.setController(builder != null ? builder.build() : null);
            }
            // Check boxes appear only in selectable mode, and their checked state is rebuilt from
            // selectedTags on every bind, so a selection survives row recycling.
            if (selectable) {
                EmotionViewHolder emotionViewHolder = (EmotionViewHolder) holder;
                emotionViewHolder.checkBox.setVisibility(View.VISIBLE);
                emotionViewHolder.checkBox.setChecked(selectedTags.contains(model.mId));
            } else {
                ((EmotionViewHolder) holder).checkBox.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Snapshots the current list first, because setItems hands data to updateSpecialItems, which
     * mutates it in place. The diff then compares that copy with data after the header and footer
     * have been added to it.
     */
    public final void updateItems(List<Object> data) {
        List<Object> oldData = CollectionsKt.toList(items);
        setItems(data);
        EmotionDiffCallback callback = new EmotionDiffCallback(oldData, data);
        DiffUtil.calculateDiff(callback).dispatchUpdatesTo(this);
    }

    /**
     * Does no change notification of its own; updateItems follows it with the diff dispatch.
     */
    public void setItems(List<Object> items) {
        this.items = items;
        updateSpecialItems();
    }

    /**
     * With headerEnabled, a non-empty list gets the header at index 0 unless it already starts
     * with one, an empty list gets just the header, and a null list is left alone. The footer then
     * goes to index 1 if addEnabled and no FooterItem exists: [a, b] becomes [header, footer, a,
     * b]. With headerEnabled false, a leading header and any footer are removed. A second call
     * leaves the list unchanged.
     */
    public final void updateSpecialItems() {
        if (headerEnabled) {
            if (!CollectionUtils.isEmpty(items) && !(items.get(0) instanceof HeaderItem)) {
                items.add(0, headerItem);
            } else if (items != null && CollectionUtils.isEmpty(items)) {
                items.add(headerItem);
            }
            // The existence check uses an exact class match, so repeated calls never insert a
            // second footer.
            if (addEnabled && items != null && indexOfType(items, FooterItem.class) == -1) {
                items.add(1, footerItem);
            }
        } else {
            if (!CollectionUtils.isEmpty(items) && (items.get(0) instanceof HeaderItem)) {
                items.remove(0);
            }
            if (addEnabled) {
                int footerIndex = indexOfType(items, FooterItem.class);
                if (footerIndex > -1) {
                    items.remove(footerIndex);
                }
            }
        }
    }

    /**
     * Compares old and new snapshots by equals. Contents are always reported the same, so only
     * inserts, removals and moves are dispatched, never change updates.
     */
    public static class EmotionDiffCallback extends DiffUtil.Callback {
        public List<Object> oldItems;
        public List<Object> newItems;

        public EmotionDiffCallback(List<Object> oldItems, List<Object> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int i, int i1) {
            return Objects.equals(oldItems.get(i), newItems.get(i1));
        }

        @Override
        public boolean areContentsTheSame(int i, int i1) {
            return true;
        }
    }

    /**
     * Returns the index of the first element whose runtime class is exactly clz; subclasses do not
     * match. For [header, footer, e] with FooterItem.class it returns 1, and an empty list or no
     * match gives -1.
     */
    public static int indexOfType(List<Object> list, Class<?> clz) {
        if (CollectionUtils.isEmpty(list)) {
            return -1;
        }
        // Starts at -1 and increments before the test, so i is the current element's index when a
        // match returns.
        int i = -1;
        for (Object e : list) {
            i++;
            if (e.getClass() == clz) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Called from LocalEmotionUploader on the background scheduler with the compressed or original
     * path; the part is named "image" whichever branch builds it.
     */
    public final MultipartBody.Part buildImagePart(String file) {
        // Android 11 及以上优先通过媒体库 Uri 读取，找不到时使用文件路径
        final MultipartBody.Part part;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Uri uri = ImageFiles.findMediaUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file);
            if (uri != null) {
                part = MultipartUtils.fromUri("image", ActivityContext.getInstance().getContext(), uri);
            } else {
                part = MultipartUtils.fromFile("image", new File(file));
            }
        } else {
            part = MultipartUtils.fromFile("image", new File(file));
        }

        return part;
    }


}
