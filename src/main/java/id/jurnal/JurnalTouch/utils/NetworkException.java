package id.jurnal.JurnalTouch.utils;

/**
 * Raised when the device has no network connection.
 */
public final class NetworkException extends Exception {
    public NetworkException() {
        super(Constants.INetwork.NO_CONNECTION);
    }
}
