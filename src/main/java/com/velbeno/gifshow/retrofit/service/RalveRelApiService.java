package com.velbeno.gifshow.retrofit.service;

/**
 * A retrofit service on the API route (built by RalveRelApiServiceFactory); the program makes none
 * of its calls.
 */
public interface RalveRelApiService {
}
