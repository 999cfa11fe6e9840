/*
 * Copies the state of a LottieNode into the props of its LottieImageView: first uri, resolved
 * against the renderer, then loop from repeat and progress from speed.
 */
package app.lottie2;

import app.kcmp.lottie.LottieImageView;
import app.kcmp.lottie.LottieRenderer;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class LottiePropsUpdater implements Function0<Unit> {
  public final LottieImageView builder;
  public final LottieNode props;

  public LottiePropsUpdater(LottieImageView builder, LottieNode props) {
    this.builder = builder;
    this.props = props;
  }

  @Override
  public final Unit invoke() {
    LottieImageView lottieView = builder;
    LottieNode node = props;

    // getProps is cast to LottieRenderer, so any other props type throws ClassCastException.
    LottieRenderer target = (LottieRenderer) lottieView.getProps();
    target.putPropOrBind("uri", node.uri.resolve(target));
    target.putPropOrBind("loop", node.repeat);
    double speed = node.speed;
    // Only progress values within [0, 1] are forwarded to the view.
    if (speed >= 0.0 && speed <= 1.0) {
      target.putPropOrBind("progress", speed);
    }
    return Unit.INSTANCE;
  }
}
