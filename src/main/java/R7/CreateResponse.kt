package R7

/** The server's answer to a new report: success, or the fields it rejected. */
data class CreateResponse(val success: Boolean?, val errors: List<FieldError>?) {
    data class FieldError(val field: String?, val message: String?)
}
