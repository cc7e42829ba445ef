package network

/**
 * Listens to a socket request's events; none are reported yet.
 */
interface SocketRequestListener
