package watch;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.velbeno.gifshow.valmedex.assets.detail.component.WatchPageTitle;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexImageVideoViewPage2;

import java.util.ArrayList;

import app.insets.ImageRequestFactory;
import env.AppEnv;
import valmedex.model.VideoResource;
import valmedex.model.WorkHistoryItem;

/**
 * The page model of the work watch page (ValmeDexWorkWatchFragment): the works of one history
 * entry that finished, shown one a page in a pager under a title bar. The detail model keeps the
 * entry and which of its works is shown; the pager pages through the same works.
 */
public class WatchViewModel extends ValmeDexPageViewModel {

    /** The entry's works that finished successfully, in their order; the pager shows these. */
    public final ArrayList<ValmeDexWorkItem> successWorks = new ArrayList<>();

    public final ValmeDexImageVideoViewPage2.PageModel pagerModel;

    public final DetailModel detailModel = new DetailModel();

    private final WatchPageTitle.TitleModel titleModel;

    private final ContentModel contentModel;

    public WatchViewModel() {
        pagerModel = addComponent(new ValmeDexImageVideoViewPage2.PageModel(this));
        // The pager asks for its pages once, as it binds; they are the entry's works.
        pagerModel.setRefreshEnabled(true);
        pagerModel.setAutoLoadMore(false);
        pagerModel.setLoadMoreEnabled(false);
        pagerModel.setShowIndex(true);
        pagerModel.setOnPageSelectedListener(new FenmeRexModel.Consumer<Integer>() {
            @Override
            public void accept(Integer position) {
                detailModel.selectedIndex.setValue(position);
            }
        });
        titleModel = addComponent(new WatchPageTitle.TitleModel());
        contentModel = addComponent(new ContentModel());
        // A tap on a page hands its work to the content's presenter.
        pagerModel.itemClickCallback = new FenmeRexModel.DeprecatedBiAction<View, Integer>() {
            @Override
            public void accept(View view, Integer index) {
                FenmeRexModel.Consumer<ValmeDexWorkItem> presenter = contentModel.presenter;
                if (presenter != null && index != null && index >= 0 && index < successWorks.size()) {
                    presenter.accept(successWorks.get(index));
                }
            }
        };
    }

    public final WatchPageTitle.TitleModel getTitleModel() {
        return titleModel;
    }

    public final ContentModel getContentModel() {
        return contentModel;
    }

    /** The work on the page shown, or null when none is. */
    public final ValmeDexWorkItem getCurrentWork() {
        Integer index = detailModel.selectedIndex.getValue();
        if (index == null || index < 0 || index >= successWorks.size()) {
            return null;
        }
        return successWorks.get(index);
    }

    /** The history entry shown and the index of its work on screen. */
    public final class DetailModel {
        public WorkHistoryItem historyItem;

        public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(0);

        /** Keeps the entry and makes a pager page of each of its works. */
        public final void setHistoryItem(WorkHistoryItem item) {
            historyItem = item;
            pagerModel.getItems().clear();
            ArrayList<ValmeDexWorkItem> works = item.getWorkList();
            if (works == null) {
                return;
            }
            for (ValmeDexWorkItem work : works) {
                pagerModel.getItems().add(page(work));
            }
        }

        public final MutableLiveData<Integer> getSelectedIndex() {
            return selectedIndex;
        }
    }

    /** The pages' content: what a tap on a page's work does. */
    public static final class ContentModel extends FenmeRexModel {
        public FenmeRexModel.Consumer<ValmeDexWorkItem> presenter;

        public ContentModel() {
            super(null);
        }
    }

    /** A pager page for a finished work, as the detail page's media group makes one. */
    static ValmeDexImageVideoViewPage2.ItemModel page(ValmeDexWorkItem work) {
        ValmeDexImageVideoViewPage2.ItemModel.ItemType type = work.isAudio()
                ? ValmeDexImageVideoViewPage2.ItemModel.ItemType.AUDIO
                : work.isVideo() ? ValmeDexImageVideoViewPage2.ItemModel.ItemType.VIDEO
                : ValmeDexImageVideoViewPage2.ItemModel.ItemType.IMAGE;
        VideoResource resource = work.getResource();
        String url = resource == null || resource.getUrl() == null ? "" : resource.getUrl();
        String cover = work.coverUrl();
        ValmeDexImageVideoViewPage2.ItemModel page = new ValmeDexImageVideoViewPage2.ItemModel(work.getWorkId(), url, type,
                ValmeDexImageVideoViewPage2.ItemModel.Status.SUCCESS, cover,
                ImageRequestFactory.INSTANCE.createImageController(cover, 1440, 0).setCallerContext(AppEnv.getCallerContext()).build(),
                null, 0, null);
        page.width = resource != null ? resource.getWidth() : 0;
        page.height = resource != null ? resource.getHeight() : 0;
        return page;
    }
}
