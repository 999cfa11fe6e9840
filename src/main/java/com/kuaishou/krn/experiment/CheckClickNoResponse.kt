/*
 * Reads krnCheckClickNoResponse from the app-context config on every call, passing false with the
 * key and returning false when getConfig yields null.
 */
package com.kuaishou.krn.experiment

import app.context.AppContextHolder
import config.ConfigProviders

 object CheckClickNoResponse : () -> Boolean{
    override fun invoke(): Boolean {
       return ConfigProviders.getConfig(AppContextHolder.appContext)?.getBoolean(
           "krnCheckClickNoResponse",
           false
       ) ?: false
    }
}
