/*
 * Maps the reply to voiding a transaction: its number and deletion time, both kept as text.
 */
package id.jurnal.JurnalTouch.internal.data.remote.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VoidResponse {
    /**
     * Package-private, but the annotation still lets Jackson bind it.
     */
    @JsonProperty("transaction_no")
    String transactionNo;

    @JsonProperty("deleted_at")
    String deletedAt;
}
