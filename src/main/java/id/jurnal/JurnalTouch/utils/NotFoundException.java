package id.jurnal.JurnalTouch.utils;

import retrofit2.Response;

/**
 * Checked exception carrying the code, message and response of a not found server response.
 */
public final class NotFoundException extends Exception {
    private final int code;
    private final String message;
    private final transient Response<?> response;

    public NotFoundException(Response<?> response) {
        this.code = response.code();
        this.message = response.message();
        this.response = response;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public Response<?> getResponse() {
        return response;
    }
}
