package api

/**
 * Outcome of a call to the server: the answer, or the error's message.
 */
sealed class ApiResult {
    class Success(val data: Any?) : ApiResult()
    class Error(val message: String) : ApiResult()

    /** A success's JSON text read as [type]; errors pass through. */
    fun <T> parse(type: Class<T>): ApiResult =
        if (this is Success) Success(ApiClient.moshi.adapter(type).fromJson(data as String)) else this
}
