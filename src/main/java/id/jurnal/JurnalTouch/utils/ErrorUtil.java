package id.jurnal.JurnalTouch.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/**
 * Reads the server's error message from an error reply: the "errors" (or "error", "message")
 * field of its JSON body; a list gives its first entry. Falls back to the default message.
 */
public final class ErrorUtil {

    private ErrorUtil() {
    }

    public static String getErrorResponse(HttpException e) {
        return getMessage(e.response());
    }

    public static String getUnprocessableEntityErrorResponse(Throwable e) {
        return getMessage(((UnprocessableEntityException) e).getResponse());
    }

    public static String getNotFoundErrorResponse(Throwable e) {
        return getMessage(((NotFoundException) e).getResponse());
    }

    private static String getMessage(Response<?> response) {
        try {
            ResponseBody body = response.errorBody();
            JSONObject json = new JSONObject(body.string());
            for (String key : new String[]{"errors", "error", "message"}) {
                Object value = json.opt(key);
                if (value instanceof JSONArray) value = ((JSONArray) value).opt(0);
                if (value != null && value != JSONObject.NULL) return String.valueOf(value);
            }
        } catch (Exception ignored) {
        }
        return Constants.INetwork.DEFAULT_UNKNOWN_ERROR_MESSAGE;
    }
}
