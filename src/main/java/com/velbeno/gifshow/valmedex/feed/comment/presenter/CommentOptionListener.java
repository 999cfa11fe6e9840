/*
 * Handles the confirm button of the comment option dialog that the presenter builds on a long
 * press. When optionType is 0, it sends a delete request for the comment on a background
 * scheduler. The mapped response then goes to DeleteCommentCallback, or the error to
 * DeleteCommentErrorCallback, on the main thread. When optionType is 1, it routes the host
 * activity to a report bottom sheet carrying the comment id, and any other value does nothing. The
 * presenter, item and position are kept so that the delete callback can update the same list and
 * adapter row.
 */
package com.velbeno.gifshow.valmedex.feed.comment.presenter;

import kotlin.jvm.internal.Ref;

import valmedex.model.CommentItem2;
import valmedex.model.CommentNode;

import android.app.Activity;
import android.view.View;

import app.valmedex.ValmeDexApi;
import app.valmedex.ValmeDexApiFactory;

import com.velbeno.gifshow.activity.GifshowActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.bramevio.ValmeDexTypes;

import app.router3.KrouterDispatcher;

import network.ResponseMapper;

import route.RouteRequest;

import schedulers.AppSchedulers;

public final class CommentOptionListener implements View.OnClickListener {
    /**
     * A shared holder read when the click happens, not when the listener is built; the presenter
     * sets it to 0 for the current user's own comment and to 1 otherwise.
     */
    public final Ref.IntRef optionType;
    public final CommentNode item;
    public final ValmedexCommentDisplayPresenter presenter;
    /**
     * The adapter row found by indexOfComment when the dialog was opened; it is passed unchanged
     * to DeleteCommentCallback.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        if (optionType.element == 0) {
            ValmeDexApi service = ValmeDexApiFactory.getService();
            CommentItem2 comment = item.getComment();
            // A missing comment passes null as the id; ResponseMapper turns the raw response
            // before the success consumer sees it.
            service.deleteComment(comment != null ? comment.getId() : null).subscribeOn(AppSchedulers.background())
                    .map(new ResponseMapper<>()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DeleteCommentCallback(presenter, item, position),
                    new DeleteCommentErrorCallback(presenter));
        } else if (optionType.element == 1) {
            Activity activity = presenter.getActivity();
            if (activity != null) {
                CommentNode reportedItem = item;
                // The report sheet opens only when the activity is an GifshowActivity. Otherwise the
                // click is ignored.
                boolean isHostActivity = activity instanceof GifshowActivity;
                if (isHostActivity) {
                    GifshowActivity hostActivity = (GifshowActivity) activity;
                    CommentItem2 comment = reportedItem.getComment();
                    String id = (comment != null ? comment.getId() : null);
                    // Starts empty so that a missing id yields an empty commentId parameter
                    // instead of the text null that string concatenation would produce.
                    String commentId = "";
                    if (id != null) {
                        commentId = id;
                    }

                    // The bundle name comes from ValmeDexTypes.ReportsType; the rest of the query
                    // fixes the sheet's component name, height ratio, corner radius and the
                    // comment it reports.
                    String bundleParam = "bundleId=" + ValmeDexTypes.ReportsType.instance.getName();
                    String commentParam = "commentId=" + commentId;
                    String url = "example://kds.example/react/bottom_sheet?" + bundleParam + "&componentName=main&height=0.783&cornerRadius=16&" + commentParam + "&bgColor=%23020202&in=klba&out=klba";
                    KrouterDispatcher.route(RouteRequest.fromUri(hostActivity, url), null);
                }
            }

        }
    }

    public CommentOptionListener(Ref.IntRef optionType, CommentNode item, ValmedexCommentDisplayPresenter presenter, int position) {
        this.optionType = optionType;
        this.item = item;
        this.presenter = presenter;
        this.position = position;
    }
}
