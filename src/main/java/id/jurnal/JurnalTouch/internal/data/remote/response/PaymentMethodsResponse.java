/*
 * Maps a list of payment methods, each reduced to an id and a name; other keys on each method are
 * ignored.
 */
package id.jurnal.JurnalTouch.internal.data.remote.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PaymentMethodsResponse {
    @JsonProperty("payment_methods")
    public List<PaymentMethod> paymentMethods;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PaymentMethod {
        /**
         * An absent id stays 0.
         */
        @JsonProperty("id")
        public int id;
        @JsonProperty("name")
        public String name;
    }
}
