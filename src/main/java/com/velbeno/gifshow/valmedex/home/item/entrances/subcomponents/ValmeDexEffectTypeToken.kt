package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents

import com.google.gson.reflect.TypeToken
import model.ValmeDexSpecialEffectConfig

// 用于 Gson 解析特效配置 Map 的类型
class ValmeDexEffectTypeToken : TypeToken<Map<String, ValmeDexSpecialEffectConfig>>()
