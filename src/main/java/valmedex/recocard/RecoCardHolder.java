/*
 * Holds the views of one recommended-user card for a RecyclerView, looking each one up once in the
 * constructor so they are reached through fields instead of repeated lookups.
 */
package valmedex.recocard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;
import com.velbeno.gifshow.image.KwaiImageView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 用户列表卡片ViewHolder
 */
public final class RecoCardHolder extends RecyclerView.ViewHolder {

    /**
     * The fields are final and set only in the constructor, each from a fixed id under itemView.
     */
    @NotNull
    public final View cardRoot;
    @NotNull
    public final KwaiImageView maskView;
    @NotNull
    public final KwaiImageView maskImage;
    @NotNull
    public final TextView nameText;
    @NotNull
    public final KwaiImageView avatar;
    @NotNull
    public final TextView followNumText;
    @NotNull
    public final TextView likeNumText;
    @NotNull
    public final TextView sameNumText;
    @NotNull
    public final LinearLayout worksLayout;

    /**
     * Only avatar and worksLayout have getters; the other views are read directly through their
     * public fields.
     */
    @NotNull
    public final KwaiImageView getAvatar() {
        return avatar;
    }

    @NotNull
    public final LinearLayout getWorksLayout() {
        return worksLayout;
    }

    /**
     * Every lookup is checked before assignment: a missing id makes the constructor throw with the
     * message "findViewById(...)", and a view of another class throws ClassCastException at the
     * cast, so the layout given to this holder must contain all nine ids with matching view
     * classes.
     */
    public RecoCardHolder(@NotNull View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // cardRoot is kept as a plain View with no cast, so any view class is accepted for that
        // id.
        View findViewById = itemView.findViewById(R.id.card_root);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.cardRoot = findViewById;
        View findViewById2 = itemView.findViewById(R.id.valmedex_feed_reco_card_mask);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        // maskView and maskImage come from two separate ids, both required to be KwaiImageView.
        this.maskView = (KwaiImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.valmedex_feed_reco_card_mask_img);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.maskImage = (KwaiImageView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.valmedex_feed_reco_card_name_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.nameText = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.valmedex_feed_reco_card_avatar);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.avatar = (KwaiImageView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.valmedex_feed_reco_card_follow_num_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.followNumText = (TextView) findViewById6;
        View findViewById7 = itemView.findViewById(R.id.valmedex_feed_reco_card_like_num_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.likeNumText = (TextView) findViewById7;
        View findViewById8 = itemView.findViewById(R.id.valmedex_feed_reco_card_same_num_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.sameNumText = (TextView) findViewById8;
        View findViewById9 = itemView.findViewById(R.id.valmedex_feed_reco_card_works_ll);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.worksLayout = (LinearLayout) findViewById9;
    }
}
