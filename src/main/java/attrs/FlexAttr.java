package attrs;

import com.kwai.kcmp.core.layout.FlexAlign;
import com.kwai.kcmp.core.layout.FlexDirection;
import com.kwai.kcmp.core.layout.FlexJustifyContent;
import com.kwai.kcmp.core.layout.FlexWrap;

import org.jetbrains.annotations.NotNull;

/**
 * The flex layout props of a container: each sets its child layout and returns the attr.
 */
public interface FlexAttr {
    @NotNull
    FlexAttr flexWrap(@NotNull FlexWrap flexWrap);

    FlexAttr alignItems(FlexAlign align);

    FlexAttr flexDirection(FlexDirection flexDirection);

    FlexAttr justifyContent(FlexJustifyContent flexJustifyContent);

    /** A NaN side is left unchanged. */
    FlexAttr padding(float top, float left, float bottom, float right);
}
