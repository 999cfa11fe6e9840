package app.service;

public interface ServiceProvider { Service getService(); }
