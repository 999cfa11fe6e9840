package com.kuaishou.krn.experiment

import ut.CodeCacheDisabledItem

// 类型获取
class CodeCacheDisabledListType : com.google.gson.reflect.TypeToken<List<CodeCacheDisabledItem>>() {

}
