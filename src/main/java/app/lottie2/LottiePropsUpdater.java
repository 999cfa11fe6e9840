package app.lottie2;

import app.kcmp.lottie.LottieImageView;
import app.kcmp.lottie.LottieRenderer;

import yi2.a_2;

import zh2.b2_2;

/**
 * Copies a node's uri, loop flag and progress onto the view's renderer props.
 */
public final class LottiePropsUpdater implements a_2<b2_2> {
  public final LottieImageView builder;
  public final LottieNode props;

  public LottiePropsUpdater(LottieImageView builder, LottieNode props) {
    this.builder = builder;
    this.props = props;
  }

  @Override
  public final b2_2 invoke() {
    LottieImageView lottieView = builder;
    LottieNode node = props;

    // The view's props must be a LottieRenderer; any other type throws ClassCastException.
    LottieRenderer target = (LottieRenderer) lottieView.getProps();
    // The uri is resolved against the renderer before it is stored.
    target.putPropOrBind("uri", node.uri.resolve(target));
    target.putPropOrBind("loop", node.repeat);
    double speed = node.speed;
    // Only progress values within [0, 1] are forwarded to the view.
    if (speed >= 0.0 && speed <= 1.0) {
      target.putPropOrBind("progress", speed);
    }
    return b2_2.a;
  }
}
