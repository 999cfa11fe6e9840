/*
 * Declares getService, which returns an Android Service instance.
 */
package app.service;

import android.app.Service;

public interface ServiceProvider { Service getService(); }
