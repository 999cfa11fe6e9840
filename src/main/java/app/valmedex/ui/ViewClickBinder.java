package app.valmedex.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Gives a view the background its block describes on a BackgroundBuilder.
 */
public final class ViewClickBinder {

    private ViewClickBinder() {
    }

    public static void bind(View view, Function1<? super BackgroundBuilder, Unit> block) {
        BackgroundBuilder builder = new BackgroundBuilder();
        block.invoke(builder);
        view.setBackground(builder.build(view.getResources()));
    }
}
