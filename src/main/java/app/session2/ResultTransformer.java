/*
 * Declares three operations that each produce a ResultValue from another under an ImageFileLimit,
 * added to the share-image and base transformer contracts it extends.
 */
package app.session2;

import app.qrcode.codec.ShareImageProvider;

import imageurl.ImageUrlProperties;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import result.ResultValue;

import share.config.PostMaskPresenter;

import transformer.BaseTransformer;

@Metadata
public interface ResultTransformer
        extends ShareImageProvider, BaseTransformer {

    @NotNull
    ResultValue adapt(@NotNull ImageUrlProperties.ImageFileLimit fileLimit, @NotNull ResultValue value, boolean isVideo);

    /**
     * Unlike adapt, this also takes a PostMaskPresenter; wrap takes neither that nor the isVideo
     * flag.
     */
    @NotNull
    ResultValue transform(@NotNull ImageUrlProperties.ImageFileLimit fileLimit, @NotNull PostMaskPresenter postMaskPresenter, @NotNull ResultValue value, boolean isVideo);

    @NotNull
    ResultValue wrap(@NotNull ImageUrlProperties.ImageFileLimit fileLimit, @NotNull ResultValue value);
}
