/*
 * Gson type token that carries the full ShotTimeInfo type for deserialisation.
 */
package com.velbeno.gifshow.valmedex.common.util.quanotro.process

import com.google.gson.reflect.TypeToken

import entity.ShotTimeInfo

class KlShotPromptFormatTypeToken : TypeToken<ShotTimeInfo>()
