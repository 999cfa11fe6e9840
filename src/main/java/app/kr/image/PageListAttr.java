/*
 * Page list attributes that derive a scale value from the current page index and a
 * direction-specific offset whenever the flex direction changes. setDirection funnels into
 * setFlexDirection, which lets the superclass apply the direction first. It then reads the
 * "directionRow" prop to choose startOffset for rows or endOffset for columns.
 */
package app.kr.image;

import app.kcmp.base.FlexContainer;

import com.kwai.kcmp.core.layout.FlexDirection;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import style.FlexStyle;

@SourceDebugExtension("SMAP\nPageListView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PageListView.kt\ncom/kwai/kcmp/core/views/PageListAttr\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,495:1\n1#2:496\n*E\n")
public class PageListAttr extends ShopExpInfo {

    
    public boolean horizontal;

    
    public int pageCount;

    @Nullable
    public Float startOffset;

    @Nullable
    public Float endOffset;

    @Nullable
    public kotlin.jvm.functions.Function0<Unit> onScroll;
    /**
     * When this is null, setFlexDirection skips the offset scaling entirely.
     */
    @Nullable
    public Integer pageIndex;

    public PageListAttr() {
        pagingMode = 1;
    }

    @Nullable
    public final Float getEndOffset() {
        return endOffset;
    }

    @Nullable
    public final Float getStartOffset() {
        return startOffset;
    }

    @Override
    public FlexStyle setDirection(FlexDirection flexDirection) {
        setFlexDirection(flexDirection);
        return this;
    }

    
    @Override
    @NotNull
    public FlexContainer setFlexDirection(@NotNull FlexDirection flexDirection) {
        Intrinsics.checkNotNullParameter(flexDirection, "flexDirection");
        super.setFlexDirection(flexDirection);

        if (pageIndex != null) {
            // Only a prop equal to the integer 1 counts as row; any other value, or an absent
            // prop, takes the column branch.
            boolean isRowOrRowReverse = Intrinsics.areEqual(getProp("directionRow"), 1);
            // 根据滚动方向设置对应的偏移
            if (isRowOrRowReverse && startOffset != null) {
                // 横向：用开始边距
                float i = pageIndex - 0.5f;
                // For example, pageIndex 2 and startOffset 10 give (2 - 0.5) * 10 = 15. A row list
                // without startOffset sets nothing, because the column branch also fails.
                setScale(i * startOffset);
            } else if (!isRowOrRowReverse && endOffset != null) {
                // 纵向：用结束边距
                float i = pageIndex - 0.5f;
                setScale(i * endOffset);
            }
        }

        return this;
    }
}
