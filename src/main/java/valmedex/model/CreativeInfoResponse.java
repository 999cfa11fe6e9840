package valmedex.model;

import org.jetbrains.annotations.Nullable;

import qj.c_2;

public final class CreativeInfoResponse extends BaseResponse{
    @c_2("data")
    @Nullable
    public SwitchData data;

    /**
     * May return null. This class has no setter.
     */
    @Nullable
    public final SwitchData getData() {
        return this.data;
    }
}
