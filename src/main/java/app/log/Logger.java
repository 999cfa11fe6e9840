package app.log;

public interface Logger { }
