/*
 * Joins OkHttp's event listener with the Cronet metrics callback interface.
 */
package net.alletec;

import cronet.CronetMetricsListener;

import okhttp3.EventListener;

public abstract class BaseEventListener extends EventListener implements CronetMetricsListener {

}
