/*
 * Holds one node's graphics-layer properties and turns them into a cached 2D transform matrix used
 * to map points and bounds, and it tests points against the clip outline. When drawing, it pushes
 * translation, scale, rotation, shadow, alpha and clip onto the canvas's view before running the
 * draw block. updateLayerProperties copies values from the reusable scope and sets dirty only when
 * matrix-related fields changed, and resize does the same for size. getUnderlyingMatrix rebuilds
 * the matrix lazily while dirty is set and then clears it. invalidate and move forward to the
 * parent-invalidation callback, and destroy sets a flag and then runs onDestroy.
 */
package compose.layer;

import com.kwai.kcmp.compose.ui.node.KNode;
import com.kwai.kcmp.core.base.BaseView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.layout.OwnedLayer;

import geometry.CornerRadius;
import geometry.MutableRect;
import geometry.Offset;
import geometry.OffsetKt;
import geometry.RoundRect;

import graphics.Canvas;
import graphics.Color2;
import graphics.CompositingStrategy;
import graphics.GraphicsLayerDefaults;
import graphics.Matrix;
import graphics.Outline;
import graphics.ReusableGraphicsLayerScope;
import graphics.SessionRequestInfo;
import graphics.TransformOrigin;

import unit.IntOffset;
import unit.IntSize;
import unit.IntSizeKt;

/**
 * Layer that applies its graphics layer properties to the view of the canvas it is drawn into.
 */
public final class RenderNodeLayer implements OwnedLayer {
    public static final int STABLE_BITS = 8;

    // Default value of the camera distance
    private static final float DefaultCameraDistance = 8.0F;

    // Mutated scope fields that require the matrix to be recalculated
    private static final int UseMatrixChanges = 0x1f1b;

    /**
     * Asks the parent to redraw. It is reached through invalidate from updateLayerProperties and
     * resize, and directly from move.
     */
    @NotNull
    public final Function0<Unit> invalidateParent;
    /**
     * Draws the layer content. drawLayer runs it only while alpha is above zero, after any view
     * properties have been set.
     */
    @NotNull
    public final Function1<Canvas, Unit> drawBlock;
    /**
     * The layer has been disposed.
     */
    public boolean isDestroyed;
    /**
     * Runs once for each destroy call, after isDestroyed has been set.
     */
    @NotNull
    public final Function0<Unit> onDestroy;
    /**
     * The size of the layer
     */
    public long size = IntSize.Companion.getZero();
    /**
     * The position of the layer relative to the parent's coordinate space.
     */
    public long pivot = IntOffset.Companion.getZero();

    /**
     * Whether or not the layer needs to re-calculate the underlying matrix.
     * This defaults to true to ensure that the matrix is calculated the first time
     */
    public boolean dirty = true;

    /**
     * The last calculated results of the layer's matrix based on the properties set.
     */
    @NotNull
    public final float[] matrix = Matrix.create$default(null, 1, null);
    /**
     * A fractional pivot within the layer size, centered by default, so a 100×50 layer pivots at
     * (50, 25) in getUnderlyingMatrix.
     */
    public long transformOrigin = TransformOrigin.Companion.getCenter();
    /**
     * updateLayerProperties keeps this at 0.001 or more. It only enters the matrix through the
     * perspective term, which is added when some rotation's magnitude exceeds 0.001.
     */
    public float cameraDistance = DefaultCameraDistance;
    /**
     * Added to the pivot when the matrix moves content back from the origin, and applied to the
     * view's matrix in drawLayer when nonzero.
     */
    public float translationX;
    public float translationY;
    /**
     * Scale defaults to 1, and drawLayer skips view scaling while both factors equal 1.
     */
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    /**
     * At or below zero, drawLayer skips the draw block and only sets the view's alpha to 0.
     */
    public float alpha = 1.0F;
    /**
     * The shadow elevation and color are applied to the view only when this is positive.
     */
    public float shadowElevation;
    /**
     * Copied from the scope, but drawLayer builds the view's shadow color from spotShadowColor
     * alone.
     */
    public long ambientShadowColor = GraphicsLayerDefaults.getDefaultShadowColor();
    public long spotShadowColor = GraphicsLayerDefaults.getDefaultShadowColor();
    /**
     * Rotations feed both the cached matrix (applied Y, X, Z) and the view's matrix (applied Z, X,
     * Y).
     */
    public float rotationZ;
    public float rotationX;
    public float rotationY;
    /**
     * When false, isInLayer accepts every point and drawLayer leaves view clipping untouched.
     */
    public boolean clip;
    /**
     * The outline of the layer. This affects hit testing and clipping.
     */
    @Nullable
    public Outline outline;
    public int compositingStrategy = CompositingStrategy.Companion.getAuto();
    /**
     * The last seen mutated fields of the scope. Used together with the incoming mutated
     * fields to decide whether the matrix has to be recalculated
     */
    public int mutationFlags;
    @Nullable
    public SessionRequestInfo renderEffect;

    /**
     * Stores the three callbacks. Every other field starts at a neutral default, and dirty starts
     * true, so the first matrix request builds the matrix.
     */
    public RenderNodeLayer(@NotNull Function0<Unit> invalidateParentLayer,
            @NotNull Function1<? super Canvas, Unit> drawBlock, @NotNull Function0<Unit> onDestroy) {
        this.invalidateParent = invalidateParentLayer;
        this.drawBlock = (Function1<Canvas, Unit>) drawBlock;
        this.onDestroy = onDestroy;
    }

    /**
     * Destroy the layer and references that may keep it alive
     */
    @Override
    public void destroy() {
        // The flag is set before onDestroy runs, so it is already true while the callback
        // executes.
        isDestroyed = true;
        onDestroy.invoke();
    }

    @Override
    public void invalidate() {
        // Only notifies the parent. It never marks the matrix dirty.
        invalidateParent.invoke();
    }

    /**
     * Recalculates the layer matrix from the transform properties when they have changed.
     */
    @NotNull
    public final float[] getUnderlyingMatrix() {
        // Rebuilds only while dirty. Otherwise it returns the cached array, and the same array
        // instance is returned on every call.
        if (dirty) {
            float[] matrix = this.matrix;
            // The pivot in layer units. For example, a centered origin (0.5, 0.5) on a 200×100
            // size gives pivotX 100 and pivotY 50.
            float pivotX = TransformOrigin.getPivotFractionX(transformOrigin) * IntSize.getWidth(size);
            float pivotY = TransformOrigin.getPivotFractionY(transformOrigin) * IntSize.getHeight(size);
            // Steps are concatenated in this order: shift by minus the pivot, rotate and scale,
            // add perspective if needed, then shift back by the pivot plus the translation.
            Matrix.reset(matrix);
            Matrix.translate$default(matrix, -pivotX, -pivotY, 0.0F, 4, null);
            // Rotations and scale are combined in a separate matrix first, then concatenated onto
            // the pivot shift as one step.
            float[] transform = Matrix.create$default(null, 1, null);
            Matrix.rotateY(transform, rotationY);
            Matrix.rotateX(transform, rotationX);
            Matrix.rotateZ(transform, rotationZ);
            Matrix.scale$default(transform, scaleX, scaleY, 0.0F, 4, null);
            Matrix.concat(matrix, transform);
            // Perspective is added only when some rotation's magnitude exceeds 0.001, so an
            // unrotated layer keeps an affine matrix.
            if (!(Math.abs(rotationZ) <= 0.001F) || !(Math.abs(rotationX) <= 0.001F) || !(Math.abs(rotationY) <= 0.001F)) {
                // Perspective based on the camera distance
                float[] perspective = Matrix.create$default(null, 1, null);
                // With the default distance 8 this is -1/(8 × 72) = -1/576, about -0.00174. A
                // larger distance weakens the perspective.
                perspective[11] = -1.0F / (cameraDistance * 72.0F);
                Matrix.concat(matrix, perspective);
            }
            float[] translation = Matrix.create$default(null, 1, null);
            // Undoes the pivot shift and applies the translation in one step. Pivot (100, 50) with
            // translation (10, 0) moves by (110, 50).
            Matrix.translate$default(translation, pivotX + translationX, pivotY + translationY, 0.0F, 4, null);
            Matrix.concat(matrix, translation);
            // Drop the z components so the matrix stays two-dimensional
            matrix[8] = 0.0F;
            matrix[9] = 0.0F;
            matrix[11] = 0.0F;
            matrix[2] = 0.0F;
            matrix[6] = 0.0F;
            matrix[14] = 0.0F;
            // Cleared only after a full rebuild. updateLayerProperties and resize set it again.
            dirty = false;
        }
        return matrix;
    }

    /**
     * Returns the inverse of the layer matrix, or a new matrix when it can't be inverted.
     */
    public final float[] getInverseMatrix() {
        // A new array is allocated on every call. When the determinant is zero, it is returned
        // exactly as created.
        float[] inverse = Matrix.create$default(null, 1, null);
        float[] source = getUnderlyingMatrix();
        float m00 = source[0];
        float m01 = source[1];
        float m02 = source[2];
        float m03 = source[3];
        float m10 = source[4];
        float m11 = source[5];
        float m12 = source[6];
        float m13 = source[7];
        float m20 = source[8];
        float m21 = source[9];
        float m22 = source[10];
        float m23 = source[11];
        float m30 = source[12];
        float m31 = source[13];
        float m32 = source[14];
        float m33 = source[15];
        // b00–b05 are 2×2 determinants over the first two index rows, and b06–b11 over the last
        // two. Paired products of these expand the 4×4 determinant.
        float b00 = m00 * m11 - m01 * m10;
        float b01 = m00 * m12 - m02 * m10;
        float b02 = m00 * m13 - m03 * m10;
        float b03 = m01 * m12 - m02 * m11;
        float b04 = m01 * m13 - m03 * m11;
        float b05 = m02 * m13 - m03 * m12;
        float b06 = m20 * m31 - m21 * m30;
        float b07 = m20 * m32 - m22 * m30;
        float b08 = m20 * m33 - m23 * m30;
        float b09 = m21 * m32 - m22 * m31;
        float b10 = m21 * m33 - m23 * m31;
        float b11 = m22 * m33 - m23 * m32;
        // The Laplace expansion over the paired minors. Each inverse entry below is an adjugate
        // term scaled by 1/det.
        float det = b00 * b11 - b01 * b10 + b02 * b09 + b03 * b08 - b04 * b07 + b05 * b06;
        // Only an exact zero skips inversion. A tiny nonzero determinant still inverts, producing
        // very large entries.
        if (det != 0.0F) {
            float invDet = 1.0F / det;
            inverse[0] = (m11 * b11 - m12 * b10 + m13 * b09) * invDet;
            inverse[1] = (-m01 * b11 + m02 * b10 - m03 * b09) * invDet;
            inverse[2] = (m31 * b05 - m32 * b04 + m33 * b03) * invDet;
            inverse[3] = (-m21 * b05 + m22 * b04 - m23 * b03) * invDet;
            inverse[4] = (-m10 * b11 + m12 * b08 - m13 * b07) * invDet;
            inverse[5] = (b11 * m00 - m02 * b08 + m03 * b07) * invDet;
            inverse[6] = (-m30 * b05 + m32 * b02 - m33 * b01) * invDet;
            inverse[7] = (b05 * m20 - m22 * b02 + m23 * b01) * invDet;
            inverse[8] = (m10 * b10 - m11 * b08 + m13 * b06) * invDet;
            inverse[9] = (-m00 * b10 + b08 * m01 - m03 * b06) * invDet;
            inverse[10] = (m30 * b04 - m31 * b02 + m33 * b00) * invDet;
            inverse[11] = (-m20 * b04 + b02 * m21 - m23 * b00) * invDet;
            inverse[12] = (-m10 * b09 + m11 * b07 - m12 * b06) * invDet;
            inverse[13] = (m00 * b09 - m01 * b07 + m02 * b06) * invDet;
            inverse[14] = (-m30 * b03 + m31 * b01 - m32 * b00) * invDet;
            inverse[15] = (m20 * b03 - m21 * b01 + m22 * b00) * invDet;
        }
        return inverse;
    }

    /**
     * Concatenates the given matrix with the layer's matrix and stores the result in `matrix`.
     */
    @Override
    public void preTransform(@NotNull float[] matrix) {
        Matrix.concat(matrix, getUnderlyingMatrix());
    }

    /**
     * Concatenates the given matrix with the layer's inverse matrix and stores the result in `matrix`.
     */
    @Override
    public void postTransform(@NotNull float[] matrix) {
        Matrix.concat(matrix, getInverseMatrix());
    }

    @Override
    public boolean isInLayer(long position) {
        boolean inLayer = true;
        // Without clip, every point counts as inside, whatever the outline.
        if (!clip) {
            return true;
        }
        float x = Offset.getX(position);
        float y = Offset.getY(position);
        Outline outline = this.outline;
        // A clipping layer with no outline also accepts every point.
        if (outline == null) {
            return true;
        }
        if (outline instanceof Outline.Rectangular) {
            inLayer = RenderNodeHitTest.isInsideRect(((Outline.Rectangular) outline).rect, x, y);
        } else if (outline instanceof Outline.Rounded) {
            RoundRect rrect = ((Outline.Rounded) outline).getRoundRect();
            // A point outside the bounding box misses. Right and bottom edges are exclusive, as in
            // isInsideRect.
            if (!(x < rrect.getLeft()) && !(x >= rrect.getRight()) && !(y < rrect.getTop()) && !(y >= rrect.getBottom())) {
                // These are the inner corner points that serve as each corner ellipse's center.
                // For example, left 0, top 0 and a top-left radius (10, 6) put that center at (10,
                // 6).
                float left = rrect.getLeft();
                float startXTopLeft = CornerRadius.getX(rrect.getTopLeftCornerRadius()) + left;
                float top = rrect.getTop();
                float startYTopLeft = CornerRadius.getY(rrect.getTopLeftCornerRadius()) + top;
                float endXTopRight = rrect.getRight() - CornerRadius.getX(rrect.getTopRightCornerRadius());
                float startYTopRight = rrect.getTop() + CornerRadius.getY(rrect.getTopRightCornerRadius());
                float endXBottomRight = rrect.getRight() - CornerRadius.getX(rrect.getBottomRightCornerRadius());
                float endYBottomRight = rrect.getBottom() - CornerRadius.getY(rrect.getBottomRightCornerRadius());
                float endYBottomLeft = rrect.getBottom() - CornerRadius.getY(rrect.getBottomLeftCornerRadius());
                float left2 = rrect.getLeft();
                float endXBottomLeft = CornerRadius.getX(rrect.getBottomLeftCornerRadius()) + left2;
                // Inside a corner area the point has to lie within the corner's ellipse
                if (x < startXTopLeft && y < startYTopLeft) {
                    // Only the first matching corner region is tested. A point in none of them
                    // lies in the straight-edged middle, and inLayer stays true.
                    inLayer = RenderNodeHitTest.isInsideRoundRect(x, y, rrect.getTopLeftCornerRadius(), startXTopLeft, startYTopLeft);
                } else if (x < endXBottomLeft && y > endYBottomLeft) {
                    inLayer = RenderNodeHitTest.isInsideRoundRect(x, y, rrect.getBottomLeftCornerRadius(), endXBottomLeft, endYBottomLeft);
                } else if (x > endXTopRight && y < startYTopRight) {
                    inLayer = RenderNodeHitTest.isInsideRoundRect(x, y, rrect.getTopRightCornerRadius(), endXTopRight, startYTopRight);
                } else if (x > endXBottomRight && y > endYBottomRight) {
                    inLayer = RenderNodeHitTest.isInsideRoundRect(x, y, rrect.getBottomRightCornerRadius(), endXBottomRight, endYBottomRight);
                }
            } else {
                inLayer = false;
            }
        } else {
            // Any outline other than rectangular, rounded or generic throws.
            if (!(outline instanceof Outline.Generic)) {
                throw new NoWhenBranchMatchedException();
            }
            // A generic outline is tested against its path's bounding rectangle only, so points
            // inside the bounds but off the path still count as inside.
            inLayer = RenderNodeHitTest.isInsideRect(((Outline.Generic) outline).path.getBounds(), x, y);
        }
        return inLayer;
    }

    @Override
    public void drawLayer(@NotNull Canvas canvas) {
        // At or below zero, the view is given alpha 0 and drawBlock never runs.
        if (alpha > 0.0F) {
            // View properties change only when the canvas has a view, but drawBlock runs either
            // way.
            BaseView view = canvas.getView();
            if (view != null) {
                KNode.Companion companion = KNode.Companion;
                int width = IntSize.getWidth(size);
                int height = IntSize.getHeight(size);
                long viewSize = IntSizeKt.IntSize(width, height);
                // Writes the layer size into the view's size delegate property.
                KNode.sizeDelegate.setValue(view, KNode.Companion.$$delegatedProperties[2], IntSize.box(viewSize));
                long transformOrigin = this.transformOrigin;
                // The origin is written, and the view matrix flagged changed, only when it differs
                // from the view's current origin.
                if (!TransformOrigin.isEqual(companion.getTransformOrigin(view), transformOrigin)) {
                    companion.setTransformOrigin(view, transformOrigin);
                    companion.setMatrixChanged(view, true);
                }
                float translationX = this.translationX;
                float translationY = this.translationY;
                if (translationX != 0.0F || translationY != 0.0F) {
                    // Translation, scale and rotation are applied in that order onto the view's
                    // existing or newly created matrix. Each non-identity step flags the matrix
                    // changed.
                    Matrix.translate$default(companion.getOrCreateMatrix(view), translationX, translationY, 0.0F, 4, null);
                    companion.setMatrixChanged(view, true);
                }
                float scaleX = this.scaleX;
                float scaleY = this.scaleY;
                if (scaleX != 1.0F || scaleY != 1.0F) {
                    Matrix.scale$default(companion.getOrCreateMatrix(view), scaleX, scaleY, 0.0F, 4, null);
                    companion.setMatrixChanged(view, true);
                }
                float rotationZ = this.rotationZ;
                float rotationX = this.rotationX;
                float rotationY = this.rotationY;
                if (rotationZ != 0.0F || rotationX != 0.0F || rotationY != 0.0F) {
                    float[] viewMatrix = companion.getOrCreateMatrix(view);
                    // The view receives rotations in Z, X, Y order, the reverse of the Y, X, Z
                    // order in getUnderlyingMatrix.
                    if (rotationZ != 0.0F) {
                        Matrix.rotateZ(viewMatrix, rotationZ);
                    }
                    if (rotationX != 0.0F) {
                        Matrix.rotateX(viewMatrix, rotationX);
                    }
                    if (rotationY != 0.0F) {
                        Matrix.rotateY(viewMatrix, rotationY);
                    }
                    companion.setMatrixChanged(view, true);
                }
                float shadowElevation = this.shadowElevation;
                // The spot color with its alpha replaced by 0.19 × layer alpha, so layer alpha 0.5
                // gives 0.095. It is computed even when no shadow will be set.
                long shadowColor = Color2.copy$default(spotShadowColor, alpha * 0.19F, 0.0F, 0.0F, 0.0F, 14, null);
                if (shadowElevation > 0.0F) {
                    companion.setShadowElevation(view, shadowElevation);
                    companion.setShadowColor(view, shadowColor);
                }
                // Alpha is set on every visible draw, whereas shadow and transform are set only
                // when they differ from their neutral values.
                companion.alpha(view, alpha);
                if (clip) {
                    Outline outline = this.outline;
                    Outline.Rounded rounded;
                    // Only a rounded outline passes its shape to the view. Rectangular, generic or
                    // missing outlines just turn clipping on.
                    if (outline instanceof Outline.Rounded) {
                        rounded = (Outline.Rounded) outline;
                    } else {
                        rounded = null;
                    }
                    if (rounded != null) {
                        companion.setRoundRect(view, rounded.getRoundRect());
                    }
                    companion.setClip(view, true);
                }
            }
            drawBlock.invoke(canvas);
        } else {
            BaseView view = canvas.getView();
            if (view != null) {
                KNode.Companion.alpha(view, 0.0F);
            }
        }
    }

    /**
     * Updates the layer's properties as per the values set in [scope]. This is called
     * whenever the ReusableGraphicsLayerScope has a change made to it
     */
    @Override
    public void updateLayerProperties(@NotNull ReusableGraphicsLayerScope scope) {
        // ORs this update's mutated fields with the previous update's, so a matrix-related bit set
        // last time still marks the matrix dirty now, even if the new mask lacks it.
        int maybeChangedFlags = scope.getMutatedFields() | mutationFlags;
        transformOrigin = scope.getTransformOrigin();
        translationX = scope.getTranslationX();
        translationY = scope.getTranslationY();
        rotationZ = scope.getRotationZ();
        rotationX = scope.getRotationX();
        rotationY = scope.getRotationY();
        // The clamp keeps the perspective term -1/(distance × 72) finite and negative even for a
        // zero or negative scope value.
        cameraDistance = Math.max(scope.getCameraDistance(), 0.001F);
        scaleX = scope.getScaleX();
        scaleY = scope.getScaleY();
        alpha = scope.getAlpha();
        clip = scope.getClip();
        shadowElevation = scope.shadowElevation;
        renderEffect = scope.renderEffect;
        ambientShadowColor = scope.ambientShadowColor;
        spotShadowColor = scope.spotShadowColor;
        compositingStrategy = scope.compositingStrategy;
        outline = scope.outline;
        // UseMatrixChanges selects the scope field bits that affect the matrix. Any other change
        // leaves the cached matrix in place.
        if ((maybeChangedFlags & UseMatrixChanges) != 0) {
            // Only mark the transformation matrix as dirty when we should
            // recalculate the transformation matrix
            dirty = true;
        }
        // The parent is invalidated on every update, whether or not the matrix changed.
        invalidate();
        // Saved after the dirty check, so the next update combines its bits with this update's.
        mutationFlags = scope.getMutatedFields();
    }

    @Override
    public void resize(long newSize) {
        // An unchanged size is ignored: dirty stays as it was and no invalidation is sent.
        if (!IntSize.isEqual(newSize, size)) {
            size = newSize;
            dirty = true;
            invalidate();
        }
    }

    @Override
    public void move(long newPosition) {
        // Stores the new position and invalidates the parent, but leaves dirty alone, since the
        // matrix is built from transformOrigin and size rather than pivot.
        if (!IntOffset.isEqual(newPosition, pivot)) {
            pivot = newPosition;
            invalidateParent.invoke();
        }
    }

    @Override
    public void reuse(@NotNull Function1<? super Canvas, Unit> drawBlock, @NotNull Function0<Unit> invalidateParentLayer) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Replaces [rect] with the bounding rectangle of its corners mapped by the layer's matrix,
     * or by its inverse when [inverse] is set.
     */
    @Override
    public void mapBounds(@NotNull MutableRect rect, boolean inverse) {
        float[] transformMatrix;
        if (inverse) {
            transformMatrix = getInverseMatrix();
        } else {
            transformMatrix = getUnderlyingMatrix();
        }
        Matrix.Companion matrixCompanion = Matrix.Companion;
        // All four corners are mapped because rotation can make any of them the extreme in x or y.
        // The rect becomes their min/max box.
        long topLeft = Matrix.transform(transformMatrix, OffsetKt.Offset(rect.getLeft(), rect.getTop()));
        long bottomLeft = Matrix.transform(transformMatrix, OffsetKt.Offset(rect.getLeft(), rect.getBottom()));
        long topRight = Matrix.transform(transformMatrix, OffsetKt.Offset(rect.getRight(), rect.getTop()));
        long bottomRight = Matrix.transform(transformMatrix, OffsetKt.Offset(rect.getRight(), rect.getBottom()));
        rect.setLeft(Math.min(Math.min(Offset.getX(topLeft), Offset.getX(bottomLeft)), Math.min(Offset.getX(topRight), Offset.getX(bottomRight))));
        rect.setTop(Math.min(Math.min(Offset.getY(topLeft), Offset.getY(bottomLeft)), Math.min(Offset.getY(topRight), Offset.getY(bottomRight))));
        rect.setRight(Math.max(Math.max(Offset.getX(topLeft), Offset.getX(bottomLeft)), Math.max(Offset.getX(topRight), Offset.getX(bottomRight))));
        rect.setBottom(Math.max(Math.max(Offset.getY(topLeft), Offset.getY(bottomLeft)), Math.max(Offset.getY(topRight), Offset.getY(bottomRight))));
    }

    /**
     * Maps the point with the layer's matrix, or with its inverse when [inverse] is set.
     */
    @Override
    public long mapPoint(long point, boolean inverse) {
        return Matrix.transform(inverse ? getInverseMatrix() : getUnderlyingMatrix(), point);
    }

    @Override
    public void updateDisplayList() {
    }
}
