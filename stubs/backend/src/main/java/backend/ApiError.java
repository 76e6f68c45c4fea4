/*
 * Stand-in for the provider's REST server, for development and tests: an error answer. A handler
 * throws it and the server replies with its HTTP status and the body {"message": "..."}, the shape
 * the app's error handling reads.
 */
package backend;

final class ApiError extends RuntimeException {

    final int status;

    ApiError(int status, String message) {
        super(message);
        this.status = status;
    }

    static ApiError badRequest(String message) {
        return new ApiError(400, message);
    }

    static ApiError unauthorized(String message) {
        return new ApiError(401, message);
    }

    static ApiError notFound(String message) {
        return new ApiError(404, message);
    }
}
