/*
 * Shows the left tab guide animation once, when an OfflineOptions event carries the track type of
 * the first page in the explore pager. The first page's PageType maps to a ValmeDexFeedTrackType
 * value, and the event type is compared with it. On a match, the fragment's guide view and Lottie
 * view are made visible and the animation plays. A stored flag under
 * valmedex_explore_left_tab_guide_shown stops the guide from showing again, and the animation file
 * is chosen by the current language.
 */
package com.velbeno.gifshow.valmedex.explore;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import config.ConfigManager;

import locale.OmniEditAction;

import events.OfflineOptions;

import handlers.DebugSwitch;

public final class LeftTabGuideConsumer<T> implements io.reactivex.functions.Consumer {
    public final /* synthetic */ ValmeDexExploreFragment fragment;

    public LeftTabGuideConsumer(ValmeDexExploreFragment valmeDexExploreFragment) {
        this.fragment = valmeDexExploreFragment;
    }

    @Override // wj2.g_2
    public void accept(Object o) {
        OfflineOptions offlineOptions = (OfflineOptions) o;
        if (PatchProxy.applyVoidOneRefs(offlineOptions, this, LeftTabGuideConsumer.class, "1")) {
            return;
        }
        String trackType = offlineOptions.type;
        ValmeDexExploreFragment valmeDexExploreFragment = this.fragment;
        Objects.requireNonNull(valmeDexExploreFragment);
        // Any result other than the PatchProxyResult.class marker is used directly as the track
        // type, and the switch is skipped.
        Object apply = PatchProxy.apply(valmeDexExploreFragment, ValmeDexExploreFragment.class, "7");
        String trackTypeString;
        if (apply != PatchProxyResult.class) {
            trackTypeString = (String) apply;
        } else {
            // The page at index 0 is the one checked, not the page at mCurrentIndex.
            ValmeDexExploreFragment.PageType pageType = valmeDexExploreFragment.getPageType(0);
            switch (pageType) {
                case FOLLOW:
                    trackTypeString = ValmeDexFeedTrackType.EXPLORE_FOLLOW.getValue();
                    break;
                case RECOMMEND:
                    trackTypeString = ValmeDexFeedTrackType.EXPLORE_RECO.getValue();
                    break;
                case MATERIAL:
                    trackTypeString = ValmeDexFeedTrackType.EXPLORE_MATERIAL.getValue();
                    break;
                case SKIT:
                    trackTypeString = ValmeDexFeedTrackType.EXPLORE_SKIT.getValue();
                    break;
                // Any PageType other than the four listed throws NoWhenBranchMatchedException.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // A mismatch, such as an event for another tab, ends the call without a guide.
        if (Intrinsics.areEqual(trackType, trackTypeString)) {
            ValmeDexExploreFragment valmeDexExploreFragment2 = this.fragment;
            Objects.requireNonNull(valmeDexExploreFragment2);
            int animationRes;
            if (PatchProxy.applyVoid(valmeDexExploreFragment2, ValmeDexExploreFragment.class, "8")) {
                return;
            }
            ConfigManager configManager = ConfigManager.instance;
            // An already-set flag or a true mGuideBlocked ends the call here.
            if (configManager.getBoolean("valmedex_explore_left_tab_guide_shown", false) || valmeDexExploreFragment2.mGuideBlocked) {
                return;
            }
            View guide = valmeDexExploreFragment2.mGuideView;
            // If either view is missing, the flag stays unset, so a later matching event can still
            // show the guide.
            if (guide == null) {
                return;
            }
            LottieAnimationView animationView = valmeDexExploreFragment2.mGuideAnimationView;
            if (animationView == null) {
                return;
            }
            // The flag is stored before playback starts, so the guide counts as shown even if the
            // animation is cut short.
            configManager.putBoolean("valmedex_explore_left_tab_guide_shown", Boolean.TRUE);
            guide.setVisibility(View.VISIBLE);
            animationView.setVisibility(View.VISIBLE);
            // A repeat count of 1 plays the animation twice in all.
            animationView.setRepeatCount(1);
            // Pick the guide animation for the current language
            String language = OmniEditAction.getLanguage();
            int hashCode = language.hashCode();
            // The hash code picks a branch and equals then confirms the match. "en" hashes to
            // 3241, "ja" to 3383 and "ko" to 3428. Any other language, for example "fr", falls
            // back to 2131755035, as does a string whose hash collides but fails equals.
            if (hashCode != 3241) {
                if (hashCode != 3383) {
                    if (hashCode == 3428 && language.equals("ko")) {
                        animationRes = 2131755038;
                    } else {
                        animationRes = 2131755035;
                    }
                } else if (language.equals("ja")) {
                    animationRes = 2131755037;
                } else {
                    animationRes = 2131755035;
                }
            } else if (language.equals("en")) {
                animationRes = 2131755036;
            } else {
                animationRes = 2131755035;
            }
            animationView.setAnimation(animationRes);
            com.kwai.performance.overhead.battery.animation.AnimationMonitor.track(animationView);
            animationView.playAnimation();
            animationView.addAnimatorListener(new DebugSwitch(valmeDexExploreFragment2));
        }
    }
}
