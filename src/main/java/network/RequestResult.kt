package network

/**
 * Outcome of a repository request.
 */
sealed class RequestResult {
    class Success(val data: Any?) : RequestResult()
    class Error(val message: String?) : RequestResult()
}
