package com.kwai.framework.player.core;

import com.kwai.video.wayne.player.main.PlayerState;

/**
 * The player library's state as the wrappers' int code: 0 idle, 1 preparing, 2 prepared,
 * 3 playing, 4 paused, 5 completed, 6 stopped (2 to 6 count as prepared), 7 error, 8 released.
 */
public final class PlayerStateConverter {
    private PlayerStateConverter() {
    }

    public static int convert(PlayerState state) {
        switch (state) {
            case Preparing:
                return 1;
            case Prepared:
                return 2;
            case Started:
            case Playing:
                return 3;
            case Paused:
                return 4;
            case Completion:
                return 5;
            case Stopped:
                return 6;
            case Error:
                return 7;
            case Released:
                return 8;
            case Initialized:
            case Idle:
            default:
                return 0;
        }
    }
}
