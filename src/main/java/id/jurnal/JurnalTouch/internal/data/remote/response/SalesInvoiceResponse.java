/*
 * Maps the reply to an invoice submission: the assigned id, the transaction number and the custom
 * id.
 */
package id.jurnal.JurnalTouch.internal.data.remote.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SalesInvoiceResponse {
    @JsonProperty("id")
    public int id;
    @JsonProperty("transaction_no")
    public String transactionNo;
    @JsonProperty("custom_id")
    public String customID;
}
