package app.metrics2;

import org.jetbrains.annotations.Nullable;

public final class Urls {
    @xi2.f_2
    @Nullable
    public String apiUrl;
    @xi2.f_2
    @Nullable
    public String authUrl;
    @xi2.f_2
    @Nullable
    public String cdnUrl;
    @xi2.f_2
    @Nullable
    public String configUrl;
    @xi2.f_2
    @Nullable
    public String fallbackUrl;
    @xi2.f_2
    @Nullable
    public String homeUrl;
    @xi2.f_2
    @Nullable
    public String logUrl;
    @xi2.f_2
    @Nullable
    public String pingUrl;
    @xi2.f_2
    @Nullable
    public String reportUrl;
    @xi2.f_2
    @Nullable
    public String uploadUrl;
}
