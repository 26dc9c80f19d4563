package id.jurnal.JurnalTouch.utils;

import retrofit2.Response;

/**
 * Checked exception carrying the code, message and response of an
 * unprocessable entity server response.
 */
public final class UnprocessableEntityException extends Exception {
    private final int code;
    private final String message;
    private final transient Response<?> response;

    /**
     * response must be non-null. Code and message are copied here. The response field is
     * transient, so it is dropped if the exception is serialized.
     */
    public UnprocessableEntityException(Response<?> response) {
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
