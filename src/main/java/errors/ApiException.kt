package errors

/** A service call that the server answered with an error: its message. */
class ApiException(val errorMessage: String) : Exception(errorMessage)
