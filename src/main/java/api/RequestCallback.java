package api;

/**
 * Callback a socket request keeps for its reply.
 */
public interface RequestCallback {
}
