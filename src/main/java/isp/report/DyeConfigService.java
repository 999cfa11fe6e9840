package isp.report;

import dye.ImageUrlProperties;

import kl2.o_2;

import mh2.t_2;

import org.jetbrains.annotations.NotNull;

import rpc.annotation.ActivityTagIcon;

public interface DyeConfigService {
    /**
     * The version value is sent under the name "version".
     */
    @kl2.e_2
    @o_2("dye/config")
    @ActivityTagIcon
    @NotNull
    t_2<ImageUrlProperties> fetchDyeConfig(@kl2.c_2("version") long version);
}
