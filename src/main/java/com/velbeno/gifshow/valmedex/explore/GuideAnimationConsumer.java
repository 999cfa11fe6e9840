/*
 * Plays the one-time left-tab guide animation in the explore fragment when a TrackInfo event's
 * track type matches that of the first tab. The expected track type is either supplied by
 * PatchProxy or mapped from the type of page 0. On a match, the guide is shown only if the store
 * flag valmedex_explore_left_tab_guide_shown is false, the fragment's mSkipGuide is off, and both
 * guide views exist. The flag is set before playback starts, and a listener built from the
 * fragment is attached afterwards.
 */
package com.velbeno.gifshow.valmedex.explore;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;

import app.valmedex.explore.ExploreAnimatorListener;

import io.reactivex.functions.Consumer;

import app.valmedex.state.TrackInfo;

import storage.KeyValueStore;

import device.DeviceUtils;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class GuideAnimationConsumer<T> implements Consumer {
    public final ValmeDexExploreFragment fragment;
    
    public GuideAnimationConsumer(ValmeDexExploreFragment valmeDexExploreFragment) {
        this.fragment = valmeDexExploreFragment;
    }
    
    @Override // reactive.Consumer
    public final void accept(Object o) {
        int animRes;
        TrackInfo it = (TrackInfo) o;
        if (PatchProxy.applyVoidOneRefs(it, this, GuideAnimationConsumer.class, "1")) {
            return;
        }
        String trackType = it.trackType;
        ValmeDexExploreFragment exploreFragment = this.fragment;
        Objects.requireNonNull(exploreFragment);
        // PatchProxy.apply returns PatchProxyResult.class when it supplies no value; any other
        // result is taken as the track type string.
        Object result = PatchProxy.apply(exploreFragment, ValmeDexExploreFragment.class, "7");
        String currentTrackType;
        if (result != PatchProxyResult.class) {
            currentTrackType = (String) result;
        } else {
            // Only page index 0 is compared, so events whose track type belongs to another tab
            // never show the guide.
            ValmeDexExploreFragment.PageType type = exploreFragment.getPageType(0);
            switch (type) {
                case FOLLOW:
                    currentTrackType = ValmeDexFeedTrackType.EXPLORE_FOLLOW.getValue();
                    break;
                case RECOMMEND:
                    currentTrackType = ValmeDexFeedTrackType.EXPLORE_RECO.getValue();
                    break;
                case MATERIAL:
                    currentTrackType = ValmeDexFeedTrackType.EXPLORE_MATERIAL.getValue();
                    break;
                case SKIT:
                    currentTrackType = ValmeDexFeedTrackType.EXPLORE_SKIT.getValue();
                    break;
                // A page type outside the four handled ones throws NoWhenBranchMatchedException
                // rather than falling back to a default.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        if (Intrinsics.areEqual(trackType, currentTrackType)) {
            ValmeDexExploreFragment valmeDexExploreFragment = this.fragment;
            Objects.requireNonNull(valmeDexExploreFragment);
            if (!PatchProxy.applyVoid(valmeDexExploreFragment, ValmeDexExploreFragment.class, "8")) {
                KeyValueStore store = KeyValueStore.INSTANCE;
                // Either the flag being set already or mSkipGuide being true suppresses the guide
                // completely.
                if (!store.getBoolean("valmedex_explore_left_tab_guide_shown", false) && !valmeDexExploreFragment.mSkipGuide) {
                    View view = valmeDexExploreFragment.mGuideView;
                    if (view != null) {
                        LottieAnimationView lottieAnimationView = valmeDexExploreFragment.mGuideLottieView;
                        if (lottieAnimationView != null) {
                            // The flag is stored before the animation plays, so a guide that is
                            // interrupted partway is not shown again.
                            store.putBoolean("valmedex_explore_left_tab_guide_shown", Boolean.TRUE);
                            view.setVisibility(View.VISIBLE);
                            lottieAnimationView.setVisibility(View.VISIBLE);
                            // A repeat count of 1 makes Lottie play the animation twice in total.
                            lottieAnimationView.setRepeatCount(1);
                            // Pick the guide animation matching the app language, with a default for others.
                            String language = DeviceUtils.getLanguage();
                            int hashCode = language.hashCode();
                            // A hash match alone does not pick a language; each branch also checks
                            // equals, and a mismatch there, or any other language, gets the
                            // default animation.
                            if (hashCode != 3241) {
                                if (hashCode != 3383) {
                                    if (hashCode == 3428 && language.equals("ko")) {
                                        animRes = 2131755038;
                                    } else {
                                        animRes = 2131755035;
                                    }
                                } else if (language.equals("ja")) {
                                    animRes = 2131755037;
                                } else {
                                    animRes = 2131755035;
                                }
                            } else if (language.equals("en")) {
                                animRes = 2131755036;
                            } else {
                                animRes = 2131755035;
                            }
                            lottieAnimationView.setAnimation(animRes);
                            AnimationOptimizer.register(lottieAnimationView);
                            lottieAnimationView.playAnimation();
                            // The listener is added after playback has started and is given the
                            // explore fragment.
                            lottieAnimationView.addAnimatorListener(new ExploreAnimatorListener(valmeDexExploreFragment));
                        }
                    }
                }
            }
        }
    }
}
