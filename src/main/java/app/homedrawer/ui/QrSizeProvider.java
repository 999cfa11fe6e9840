/*
 * Zero-argument function whose shared INSTANCE returns ExtSizes.defaultSize(); the user-info row
 * reads it through derived state and uses it as its top padding.
 */
package app.homedrawer.ui;

import app.compose.ext.ExtSizes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QrSizeProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final QrSizeProvider INSTANCE = new QrSizeProvider();

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return ExtSizes.defaultSize();
    }

    public QrSizeProvider() {
        super(0);
    }
}
