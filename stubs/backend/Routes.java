package backend;

/**
 * One area's endpoints of the backend stand-in. register adds each endpoint's handler to the
 * server with server.on(method, path, handler); the class is listed in BackendServer.routes().
 */
public interface Routes {
    void register(BackendServer server);
}
