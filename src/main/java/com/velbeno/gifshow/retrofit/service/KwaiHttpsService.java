package com.velbeno.gifshow.retrofit.service;

/**
 * The app's service on the HTTPS route (built by KwaiHttpsServiceFactory); the program makes none
 * of its calls.
 */
public interface KwaiHttpsService {
}
