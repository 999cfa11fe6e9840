/*
 * Produces a TextHolder from TextRenderParams. createRenderContext also accepts a CssHostContext
 * that may be null, and createTextRenderer is marked deprecated. Both methods must return a
 * non-null holder.
 */
package app.render.bridge;

import renderhost.CssHostContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract interface RenderContextFactory
{
    @NotNull
    public abstract TextHolder createRenderContext(@Nullable CssHostContext krCssHostContext, @NotNull TextRenderParams textRenderParams);

    @kotlin.Deprecated(message = "\u8bf7\u4f7f\u7528\u5e26\u6709 IJalderelRenderContext \u7684\u65b0\u65b9\u6cd5\uff0coverride \u65b0\u65b9\u6cd5\u540e\uff0c\u672c\u65b9\u6cd5\u5c06\u4e0d\u518d\u88ab\u8c03\u7528")
    @NotNull
    public abstract TextHolder createTextRenderer(@NotNull TextRenderParams textRenderParams);
}
