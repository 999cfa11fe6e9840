package com.velbeno.gifshow.retrofit.service;

/**
 * The app's service on the AD route (built by KwaiAdServiceFactory); the program makes none of its
 * calls.
 */
public interface KwaiAdService {
}
