package com.velbeno.gifshow.valmedex.common.util.quanotro.process

import hk.a_2

import entity.ShotTimeInfo

/**
 * Concrete subclass fixing the type argument of a_2 to ShotTimeInfo.
 */
class KlShotPromptFormatTypeToken : a_2<ShotTimeInfo>()
