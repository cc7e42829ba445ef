package common

/**
 * The app's view of the network; the app only creates it so far.
 */
class ConnectivityManager
