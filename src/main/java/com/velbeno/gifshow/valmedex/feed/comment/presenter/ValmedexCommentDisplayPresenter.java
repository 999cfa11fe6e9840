/*
 * Runs the comment panel for one work: it loads pages of top-level comments and replies, keeps a
 * flat row list shared with CommentAdapter, and tracks the comment count. That count is shown in
 * the header and broadcast through EventBus. doBindView finds the views, builds the adapter over
 * items and starts the first page, while scroll, retry and input listeners call back into it.
 * Network calls run on a background scheduler and are handled on the main thread, where rows and
 * counts change. Like, long press, reply, expand and load-more events arrive through
 * CommentActionListener; delete and publish results are applied by separate callback classes that
 * change the same list and count.
 */
package com.velbeno.gifshow.valmedex.feed.comment.presenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import valmedex.model.BaseResponse;
import valmedex.model.CommentItem2;
import workdata.CommentEvent;
import valmedex.model.CommentNode;
import valmedex.model.PageResponse;
import valmedex.model.DataResponse;
import valmedex.model.CommentInfo;
import valmedex.model.CommentItem;
import valmedex.model.CommentFeedback;
import valmedex.model.PageResult;
import valmedex.model.EmptyCommentItem;
import valmedex.model.PageQuery;
import valmedex.model.PostDraft;
import valmedex.model.CommentItem3;
import valmedex.model.CreativeReply;
import valmedex.model.WorkListPage;
import valmedex.model.UserInfo2;
import valmedex.model.WorkDataResponse;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import app.insets.ClickDebouncer;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.SecondLevelFooter;
import com.velbeno.gifshow.valmedex.view.ValmeDexLoadingView;

import app.valmedex.ValmeDexApiFactory;

import commentdialog.CancelClickListener;
import app.comment.CommentActionListener;
import commentdialog.CommentOptionDialog;
import commentdialog.DismissClickListener;

import commentaction.CommentClickListener;
import commentaction.RetryClickListener;
import commentaction.ScrollListener;

import debug.DebugFlags;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import json.JsonSerializer;

import toast.ToastHelper;

import network.ResponseMapper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.functions.Consumer;

import schedulers.AppSchedulers;

import com.velbeno.gifshow.valmedex.feed.comment.CommentAdapter;
import com.velbeno.gifshow.valmedex.feed.comment.CommentDialog;

public final class ValmedexCommentDisplayPresenter extends PresenterV2 implements CommentActionListener {
    public static final Companion Companion = new Companion(null);
    /**
     * The total shown in the header; it is set from the server's count or from the first page's
     * size, and changed by one on each post and delete.
     */
    public int commentCount;
    public ValmeDexSkitWorkMixData mixData;
    public ValmeDexLoadingView loadingView;
    public final int replyPreviewCount = 5;
    /**
     * Used as the page size for both top-level and reply requests, and by onLoadMore to
     * decide whether cached replies cover a requested page.
     */
    public final int pageSize = 10;
    /**
     * The page index sent by loadFirstPage; fetchComments treats page 0 as the first page when
     * deciding the count and the empty layout.
     */
    public int pageNo;
    /**
     * Set on each loadFirstPage and sent with every later page and reply request, so all requests
     * after a first load carry the same value.
     */
    public long firstQueryTimestamp;
    public EditText commentInput;
    public TextView commentCountTitle;

    public TextView netRetryButton;
    public ImageView expandIcon;
    /**
     * Cleared by fetchComments as soon as any list response arrives, whatever its status.
     */
    public boolean loadingMore;
    public LinearLayout netErrorLayout;
    public LinearLayout emptyLayout;
    public CommentAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * The flat row list: each top-level CommentItem may be followed by a preview CommentItem3,
     * loaded replies and a SecondLevelFooter, with an EmptyCommentItem at the end once the last
     * page is in. The adapter is built over this same list.
     */
    public List<CommentNode> items = new ArrayList<>();
    /**
     * Reply rows taken out by onExpand, keyed by parent id, so onLoadMore can put them
     * back without a request. The value is null when the collapse range was invalid, and entries
     * are never removed here.
     */
    public final Map<String, List<CommentNode>> repliesCache = new LinkedHashMap<>();

    /**
     * The work's type value upper-cased, sent with list and count requests together with
     * creativeId.
     */
    public String creativeType;
    public String creativeId;
    /**
     * Created on the first long press and then reused; its button text, colour and listeners are
     * set again on every press.
     */
    public CommentOptionDialog actionDialog;
    /**
     * Created on the first reply and reused; each showReplyDialog call replaces its callback, so a
     * send always uses the latest level, position and ids.
     */
    public CommentDialog replyDialog;

    /**
     * Selects which one of the list, error and empty layouts showContentState leaves visible.
     */
    public enum ContentType {
        NET_ERROR,
        EMPTY,
        CONTENT
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public ValmedexCommentDisplayPresenter(ValmeDexSkitWorkMixData mixData) {
        this.mixData = mixData;
        // Locale.US keeps the upper-casing the same on every device locale, so a Turkish locale
        // cannot turn i into a dotted capital.
        String upperCase = mixData.type().getValue().toUpperCase(Locale.US);
        this.creativeType = upperCase;
        this.creativeId = this.mixData.id();
    }

    public final void loadFirstPage() {
        try {
            // The timestamp is taken before the request so that later page and reply requests can
            // reuse it.
            this.firstQueryTimestamp = System.currentTimeMillis();
            // Parent id "0" is sent for top-level comments.
            fetchComments(CommentInfo.Companion.getFirstLevel(), this.pageNo, "0", String.valueOf(this.firstQueryTimestamp));
        } catch (Exception ex) {
            showContentState(ContentType.NET_ERROR);
            ex.printStackTrace();
        }
    }

    public final void loadCommentCount() {
        // Replaces the local count with the server's total; it is used whenever the loaded rows
        // cannot give the exact total.
        ValmeDexApiFactory.getService().getCommentCount(this.creativeType, this.creativeId).subscribeOn(AppSchedulers.background())
                .map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                WorkDataResponse response = (WorkDataResponse) o;
                if (response.getStatus() == 200) {
                    setCommentCount(response.getData().getCommentCount());
                    refreshCommentCount();
                    // a delete that took the last comments with their replies
                    if (getCommentCount() == 0) {
                        showContentState(ContentType.EMPTY);
                    }
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable throwable = (Throwable) o;
                if (DebugFlags.logLevel != 0) {
                    throwable.getMessage();
                }
                // A failed count request shows the error layout and hides the list, even when rows
                // are already loaded.
                showContentState(ContentType.NET_ERROR);
            }
        });
    }

    public final void refreshCommentCount() {
        // The event carries the count and the work id, and is posted before any view is touched,
        // even when the views are not bound.
        EventBus.getDefault().post(new CommentEvent.CountEvent(commentCount, mixData.id()));
        // For a positive count, for example 12, the icon is shown, the title reads 12 followed by
        // a suffix string, and one hint is used; zero or less hides the icon and uses a plain
        // title and another hint.
        if (commentCount > 0) {
            ImageView expandIcon = this.expandIcon;
            if (expandIcon != null) {
                expandIcon.setVisibility(View.VISIBLE);
            }
            TextView textView = commentCountTitle;
            if (textView != null) {
                StringBuilder builder = (new StringBuilder().append(this.commentCount));
                Activity activity = getActivity();
                textView.setText(builder.append(activity != null ? activity.getString(2131840756) : null).toString());
            }
            Context context = getContext();
            if (context != null) {
                getCommentInput().setHint(context.getString(2131829774));
            }
        } else {
            ImageView expandIcon = this.expandIcon;
            if (expandIcon != null) {
                expandIcon.setVisibility(View.INVISIBLE);
            }
            TextView textView = commentCountTitle;
            if (textView != null) {
                Activity activity = getActivity();
                textView.setText(activity != null ? activity.getString(2131824175) : null);
            }
            Context context = getContext();
            if (context != null) {
                getCommentInput().setHint(context.getString(2131829773));
            }
        }
    }

    @Override
    public void doBindView(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            // These two views are looked up in the activity, not in the bound view, and stay null
            // when there is no activity.
            this.commentCountTitle = (TextView) activity.findViewById(R.id.valmedex_comment_count_title);
            this.expandIcon = (ImageView) activity.findViewById(R.id.tabs_panel_full);
        }
        this.recyclerView = (RecyclerView) view.findViewById(R.id.valmedex_comment_recyclerview);
        this.loadingView = (ValmeDexLoadingView) view.findViewById(R.id.loading_comment);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        this.commentInput = (EditText) view.findViewById(R.id.tv_bottom_edit);
        this.netErrorLayout = (LinearLayout) view.findViewById(R.id.ll_net_error);
        this.netRetryButton = (TextView) view.findViewById(R.id.tv_net_torbeto);
        this.emptyLayout = (LinearLayout) view.findViewById(R.id.ll_comment_empty);
        Activity activity1 = getActivity();
        if (activity1 != null) {
            // The adapter wraps items itself, so any change made to items shows on screen only
            // after a notify call.
            this.adapter = new CommentAdapter(activity1, this.items, this);
            getRecyclerView().setAdapter(getAdapter());
        }
        getRecyclerView().addOnScrollListener(new ScrollListener(this));
        this.netRetryButton.setOnClickListener(new RetryClickListener(this));
        this.getCommentInput().setOnClickListener(new CommentClickListener(this));
        // Must come last: the response handler uses the recycler view, layouts and adapter bound
        // above.
        this.loadFirstPage();
    }

    public final void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public final void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public final int getCommentCount() {
        return this.commentCount;
    }

    public final List<CommentNode> getItems() {
        return this.items;
    }

    public final ValmeDexSkitWorkMixData getMixData() {
        return this.mixData;
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public final CommentAdapter getAdapter() {
        return this.adapter;
    }

    public final EditText getCommentInput() {
        return this.commentInput;
    }

    public final LinearLayout getNetErrorLayout() {
        return this.netErrorLayout;
    }

    public final LinearLayout getEmptyLayout() {
        return this.emptyLayout;
    }

    /**
     * Builds a CommentInfo with the page number, pageSize and shared timestamp, posts it as JSON,
     * and applies the page on the main thread. A first-level page fills items and may set the
     * count; a second-level page inserts replies above the parent's footer.
     */
    public final void fetchComments(final int level, final int page, final String parentId, final String firstQueryTimestamp) {
        CommentInfo request = new CommentInfo();
        request.setCreativeType(creativeType);
        request.setCreativeId(creativeId);
        PageQuery pageInfo = new PageQuery();
        pageInfo.setPageNo(page);
        pageInfo.setPageSize(pageSize);
        pageInfo.setFirstQueryTimestamp(firstQueryTimestamp);
        request.setPage(pageInfo);
        request.setCommentLevel(level);
        request.setParentId(parentId);

        // Serialize request data.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(request));
        // Execution request method.
        ValmeDexApiFactory.getService().listComments(requestBody).subscribeOn(AppSchedulers.background())
                .map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                DataResponse response = (DataResponse) o;
                // Cleared before the status check, so an error response also allows another load.
                ValmedexCommentDisplayPresenter.this.setLoadingMore(false);
                if (response.getStatus() == 200) {
                    final ValmedexCommentDisplayPresenter presenter = ValmedexCommentDisplayPresenter.this;

                    PageResponse data = response.getData();
                    if (data != null) {
                        PageResult listPage = data.getListPage();
                        if (listPage != null) {
                            CommentInfo.Companion levels = CommentInfo.Companion;
                            if (level == levels.getFirstLevel()) {
                                // An empty first page switches straight to the empty layout and
                                // adds no rows.
                                if (page == 0 && listPage.getList().isEmpty()) {
                                    presenter.showContentState(ContentType.EMPTY);
                                } else {
                                    // Only page 0 works out the count; later pages leave it
                                    // unchanged.
                                    if (page == 0) {
                                        if (listPage.getList().isEmpty()) {
                                            presenter.commentCount = 0;
                                            presenter.refreshCommentCount();
                                        } else if (listPage.getHasNext()) {
                                            presenter.loadCommentCount();
                                        } else {
                                            // Replies are not part of the page size, so a page with replies asks for the count.
                                            boolean hasReplies = false;
                                            for (CommentItem2 comment : listPage.getList()) {
                                                WorkListPage subListPage = comment.getSubListPage();
                                                if ((subListPage != null ? subListPage.getTotal() : 0) > 0) {
                                                    hasReplies = true;
                                                    break;
                                                }
                                            }

                                            if (hasReplies) {
                                                presenter.loadCommentCount();
                                            } else {
                                                // A single page with no replies gives the total
                                                // directly; for example, 7 comments give a count of
                                                // 7.
                                                presenter.commentCount = listPage.getList().size();
                                                presenter.refreshCommentCount();
                                            }
                                        }
                                    }

                                    // Each comment adds its own row, then its first reply as a
                                    // preview, then a footer when it has more than one reply in
                                    // total; for example, a total of 4 gives comment, one reply
                                    // and a footer built with 4.
                                    for (CommentItem2 item : listPage.getList()) {
                                        presenter.items.add(new CommentItem(item));
                                        ArrayList<CommentItem2> list = item.getSubListPage().getList();
                                        if (!list.isEmpty()) {
                                            presenter.items.add(new CommentItem3(list.get(0).getParentId(), list.get(0), true));
                                            if (item.getSubListPage().getTotal() > 1) {
                                                presenter.items.add(new SecondLevelFooter(list.get(0).getParentId(), item.getSubListPage().getTotal()));
                                            }
                                        }
                                    }

                                    presenter.showContentState(ContentType.CONTENT);
                                    // On the last page a trailing EmptyCommentItem is added and
                                    // all scroll listeners are removed, including the
                                    // ScrollListener added in doBindView.
                                    if (!listPage.getHasNext()) {
                                        presenter.items.add(new EmptyCommentItem());
                                        presenter.getRecyclerView().clearOnScrollListeners();
                                    }

                                    // Rows were appended straight to items, so the adapter is told
                                    // with a full refresh.
                                    presenter.getAdapter().notifyDataSetChanged();
                                }
                            } else if (level == levels.getSecondLevel()) {
                                // Replies from this path are built with false, unlike preview
                                // rows, which lets DeleteCommentCallback shrink the footer when
                                // one is deleted.
                                ArrayList<CommentNode> list = new ArrayList<>();

                                for (CommentItem2 reply : listPage.getList()) {
                                    list.add(new CommentItem3(reply.getParentId(), reply, false));
                                }

                                // Replies go right before the parent's footer; if no footer is
                                // found the page is dropped. Otherwise hasNext decides whether the
                                // footer offers more or is dismissed.
                                int pos = presenter.getAdapter().indexOfFooter(parentId);
                                if (pos != -1) {
                                    presenter.getAdapter().insertComments(pos, list);
                                    presenter.getAdapter().updateFooterStatus(parentId, listPage.getHasNext() ? SecondLevelFooter.ActionStaus.SHOW_MORE : SecondLevelFooter.ActionStaus.DISMISS);
                                }
                            }
                        }
                    }
                } else {
                    // Any non-200 status shows the error layout, for reply pages as well as
                    // top-level ones.
                    showContentState(ContentType.NET_ERROR);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable throwable = (Throwable) o;
                if (DebugFlags.logLevel != 0) {
                    throwable.getMessage();
                }
                showContentState(ContentType.NET_ERROR);
            }
        });
    }

    /**
     * isStarred is the current state, so true sends "unstar". The row position is looked up after
     * a 200 response and that row is updated. On failure only a toast is shown and the row
     * is unchanged.
     */
    @Override
    public void onLikeToggle(String commentId, final boolean isStarred) {
        // Rapid repeat taps are dropped before any request is built.
        if (ClickDebouncer.isFastClick()) {
            return;
        }

        CommentFeedback feedbackRequest = new CommentFeedback();
        feedbackRequest.setCommentId(commentId);
        feedbackRequest.setFeedbackType(isStarred ? "unstar" : "star");
        final String starredCommentId = commentId;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(feedbackRequest));
        ValmeDexApiFactory.getService().interactComment(requestBody).subscribeOn(AppSchedulers.background())
                .map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                BaseResponse response = (BaseResponse) o;
                if (response.getStatus() == 200) {
                    // Modify request item.
                    int position = getAdapter().indexOfComment(starredCommentId);
                    // A comment no longer in the list is left alone and no row is refreshed.
                    if (position == -1) {
                        return;
                    }
                    // The adapter's index is used on getItems, which relies on the adapter being
                    // built over the same items list.
                    CommentItem2 comment = getItems().get(position).getComment();
                    if (comment != null) {
                        if (!isStarred) {
                            comment.setStarCnt(comment.getStarCnt() + 1);
                            comment.getTags().add("MY_STAR");
                            UserInfo2 userInfo = getMixData().getUserInfo();
                            // AUTHOR_STAR is added too when the current user is the work's author;
                            // the ids are compared as strings, and a missing userInfo compares as
                            // the text null.
                            if (TextUtils.equals(QCurrentUser.me().getId(),
                                    String.valueOf(userInfo != null ? Long.valueOf(userInfo.getUserId()) : null))) {
                                comment.getTags().add("AUTHOR_STAR");
                            }
                        } else {
                            comment.setStarCnt(comment.getStarCnt() - 1);
                            comment.getTags().remove("MY_STAR");
                            UserInfo2 userInfo = getMixData().getUserInfo();
                            if (TextUtils.equals(QCurrentUser.me().getId(),
                                    String.valueOf(userInfo != null ? Long.valueOf(userInfo.getUserId()) : null))) {
                                comment.getTags().remove("AUTHOR_STAR");
                            }
                        }
                    }

                    // The star count and tags were changed on the model in place; this rebinds
                    // that one row.
                    getAdapter().notifyItemChanged(position);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable throwable = (Throwable) o;
                Activity activity = getActivity();
                if (activity != null) {
                    ToastHelper.show(2131887303, activity.getString(2131835482));
                }
            }
        });
    }

    @Override
    public void onCommentLongPress(CommentNode item) {
        CommentItem2 comment = item.getComment();
        // The position is found by comment id; a missing comment looks up the text null.
        int position = getAdapter().indexOfComment(String.valueOf(comment != null ? comment.getId() : null));
        Ref.IntRef optionType = new Ref.IntRef();
        CommentItem2 author = item.getComment();
        UserInfo2 userInfo;
        Long userId;
        if (author != null && (userInfo = author.getUserInfo()) != null) {
            userId = userInfo.getUserId();
        } else {
            userId = null;
        }
        // Own comments get option 0, which deletes, and everyone else's get option 1, which
        // reports; the value picks the button text and what CommentOptionListener does on confirm.
        boolean isOwnComment = Objects.equals(String.valueOf(userId), QCurrentUser.me().getId());
        if (isOwnComment) {
            optionType.element = 0;
        } else {
            optionType.element = 1;
        }

        if (this.actionDialog == null) {
            Activity activity = getActivity();
            this.actionDialog = activity != null ? new CommentOptionDialog(activity, 2131887129) : null;
        }

        CommentOptionDialog dialog = this.actionDialog;
        if (dialog != null) {
            int type = optionType.element;
            // Types 1 and 2 get the same text on a red button; type 0 gets another text in white,
            // since -1 is opaque white as an ARGB int.
            if (type != 0) {
                if (type != 1) {
                    if (type == 2) {
                        if (dialog.actionButton != null) {
                            dialog.actionButton.setText(dialog.getContext().getString(2131840089));
                        }

                        if (dialog.actionButton != null) {
                            dialog.actionButton.setTextColor(Color.parseColor("#F04B22"));
                        }
                    }
                } else {
                    if (dialog.actionButton != null) {
                        dialog.actionButton.setText(dialog.getContext().getString(2131840089));
                    }

                    if (dialog.actionButton != null) {
                        dialog.actionButton.setTextColor(Color.parseColor("#F04B22"));
                    }
                }
            } else {
                if (dialog.actionButton != null) {
                    dialog.actionButton.setText(dialog.getContext().getString(2131825064));
                }

                if (dialog.actionButton != null) {
                    dialog.actionButton.setTextColor(-1);
                }
            }

            if (dialog.actionButton != null) {
                // The action button itself only dismisses here; the chosen action is handed to the
                // dialog as confirmListener below.
                dialog.actionButton.setOnClickListener(new DismissClickListener(dialog));
            }

            if (dialog.cancelButton != null) {
                dialog.cancelButton.setOnClickListener(new CancelClickListener(dialog));
            }
        }

        CommentOptionDialog listenerDialog = this.actionDialog;
        if (listenerDialog != null) {
            // A new listener is made on each press, carrying this press's type, item and row.
            CommentOptionListener listener = new CommentOptionListener(optionType, item, this, position);
            listenerDialog.confirmListener = listener;
        }

        CommentOptionDialog shownDialog = this.actionDialog;
        if (shownDialog != null) {
            shownDialog.show();
        }
    }

    @Override
    public void onCommentClick(CommentNode item) {
        // Finds the parent comment's row; a tap whose parent row cannot be found opens nothing.
        int position = getAdapter().indexOfParentComment(String.valueOf(item.getParentId()), false);
        if (position == -1) {
            return;
        }

        CommentItem2 comment = item.getComment();
        if (comment != null) {
            // A posted reply is inserted right below the parent row.
            int replyPosition = position + 1;
            // For a top-level comment (parent "0") its own id becomes parentId and replyId is
            // empty; for a reply the parent is kept and replyId is the reply's id, so reply r1
            // under c1 sends c1 and r1.
            String parentId = TextUtils.equals("0", comment.getParentId()) ? comment.getId() : comment.getParentId();
            String replyId = TextUtils.equals("0", comment.getParentId()) ? "" : comment.getId();

            this.showReplyDialog(2, replyPosition, parentId, replyId);
        }
    }

    @Override
    public void onExpand(String parentId) {
        // The rows between the parent comment and its footer are the replies, preview included,
        // that collapsing takes out.
        int startPos = getAdapter().indexOfParentComment(parentId, false) + 1;
        int endPos = getAdapter().indexOfFooter(parentId);
        if (startPos != -1 && endPos != -1) {
            CommentAdapter commentAdapter = getAdapter();
            List<CommentNode> replies;
            // The range must be non-empty and inside the list; otherwise null is cached, which
            // onLoadMore treats as nothing cached.
            if (startPos >= 0 && endPos <= commentAdapter.getItemList().size() && startPos < endPos) {
                // Copied before the clear, because subList is a view and clearing it would empty
                // an uncopied result too.
                replies = new ArrayList<>(commentAdapter.getItemList().subList(startPos, endPos));
                commentAdapter.getItemList().subList(startPos, endPos).clear();
                commentAdapter.notifyItemRangeRemoved(startPos, endPos - startPos);
            } else {
                replies = null;
            }
            this.repliesCache.put(parentId, replies);
        }

        // The footer switches to showing the count even when no rows were removed.
        getAdapter().updateFooterStatus(parentId, SecondLevelFooter.ActionStaus.SHOW_COUNT);
    }

    @Override
    public void onLoadMore(String parentId, int page, int replyTotal) {
        if (this.repliesCache.containsKey(parentId)) {
            List<CommentNode> cachedReplies = repliesCache.get(parentId);
            // Cached rows are reused only when they cover the page asked for; page 1 with 4 cached
            // rows needs 10 and so falls through to a request.
            if (cachedReplies != null && this.pageSize * page <= cachedReplies.size()) {
                int footerPosition = getAdapter().indexOfFooter(parentId);
                // All cached rows go back above the footer, and the cache entry is kept.
                getAdapter().insertComments(footerPosition, cachedReplies);
                // The footer is dismissed when the cached rows number one less than replyTotal,
                // for example total 5 with 4 cached; otherwise it keeps offering more.
                getAdapter().updateFooterStatus(parentId, replyTotal - 1 == cachedReplies.size() ? SecondLevelFooter.ActionStaus.DISMISS : SecondLevelFooter.ActionStaus.SHOW_MORE);
                return;
            }
        }

        // Otherwise the page is requested from the server with the same timestamp as the first
        // page.
        fetchComments(CommentInfo.Companion.getSecondLevel(), page, parentId, String.valueOf(this.firstQueryTimestamp));
    }

    public final void showContentState(ContentType type) {
        // The loading view is hidden for every state, so any result also ends the initial loading.
        loadingView.setVisibility(View.GONE);
        switch (type) {
            case NET_ERROR:
                getRecyclerView().setVisibility(View.GONE);
                getNetErrorLayout().setVisibility(View.VISIBLE);
                getEmptyLayout().setVisibility(View.GONE);
                break;
            case EMPTY:
                getRecyclerView().setVisibility(View.GONE);
                getNetErrorLayout().setVisibility(View.GONE);
                getEmptyLayout().setVisibility(View.VISIBLE);
                break;
            case CONTENT:
                getRecyclerView().setVisibility(View.VISIBLE);
                getNetErrorLayout().setVisibility(View.GONE);
                getEmptyLayout().setVisibility(View.GONE);
            default:
                return;
        }
    }

    /**
     * Opens the shared reply dialog with the keyboard raised and wires its send button to a
     * publish request using the given level, row, parent id and reply id.
     */
    public final void showReplyDialog(final int commentLevel, final int position, final String parentId, final String replyId) {

        if (replyDialog == null) {
            Activity activity = getActivity();
            if (activity != null) {
                this.replyDialog = new CommentDialog(activity, 2131887129);
            }
        }

        CommentDialog dialog = this.replyDialog;
        if (dialog != null && dialog.inputView != null) {
            dialog.inputView.setFocusable(true);
            dialog.inputView.setFocusableInTouchMode(true);
            dialog.inputView.requestFocus();

            InputMethodManager inputMethodManager = (InputMethodManager) dialog.getContext().getSystemService("input_method");
            // Flag 2 is InputMethodManager.SHOW_FORCED, and "input_method" is the name behind
            // Context.INPUT_METHOD_SERVICE.
            inputMethodManager.showSoftInput(dialog.inputView, 2);
        }


        CommentDialog shownDialog = this.replyDialog;
        if (shownDialog != null) {
            shownDialog.show();
        }

        CommentDialog listenerDialog = this.replyDialog;
        if (listenerDialog != null) {
            // The callback is replaced on every call, so a send always uses the arguments of the
            // latest open.
            listenerDialog.callback = new CommentDialog.Callback() {

                @Override
                public void onSend(String content) {
                    CreativeReply replyRequest = new CreativeReply();
                    replyRequest.setComment(new PostDraft());
                    replyRequest.getComment().setText(content);
                    // The creative id and type are read again from mixData, upper-cased the same
                    // way as in the constructor.
                    replyRequest.setCreativeId(ValmedexCommentDisplayPresenter.this.getMixData().id());
                    replyRequest.setCreativeType(ValmedexCommentDisplayPresenter.this.getMixData().type().getValue().toUpperCase(Locale.US));
                    replyRequest.setParentId(parentId);
                    replyRequest.setReplyId(replyId);

                    // Serialize request data.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonSerializer.INSTANCE.toJson(replyRequest));
                    // Execution request method.
                    ValmeDexApiFactory.getService().publishComment(requestBody).subscribeOn(AppSchedulers.background()).map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PostCommentCallback(commentLevel, ValmedexCommentDisplayPresenter.this, parentId, position), new PostCommentErrorCallback(ValmedexCommentDisplayPresenter.this));
                }

                @Override
                public void onDraftUpdate(String content) {
                    // Draft text from the dialog is mirrored into the panel's bottom input field.
                    getCommentInput().setText(content);
                }
            };
        }

    }
}
