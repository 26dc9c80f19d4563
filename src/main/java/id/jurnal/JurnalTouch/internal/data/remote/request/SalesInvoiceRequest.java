/*
 * Another shape of the sales-invoice body under "sales_invoice", with typed fields: an int
 * discount type, a payment method id, a Date transaction date and a Joda DateTime creation time.
 * Line items are nested as a list of TransactionLinesAttributes.
 */
package id.jurnal.JurnalTouch.internal.data.remote.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class SalesInvoiceRequest {
    @JsonProperty("sales_invoice")
    public SalesInvoice salesInvoice;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SalesInvoice {
        @JsonProperty("discount_unit")
        public double discountUnit;

        @JsonProperty("discount_type_id")
        public int discountTypeId;

        @JsonProperty("memo")
        public String memo;

        @JsonProperty("payment_memo")
        public String paymentMemo;

        @JsonProperty("payment_method_id")
        public int paymentMethodId;

        /**
         * Whether Date and DateTime values are written as numbers or as text depends on the
         * ObjectMapper's configuration.
         */
        @JsonProperty("transaction_date")
        public Date transactionDate;

        @JsonProperty("transaction_lines_attributes")
        public List<TransactionLinesAttributes> transactionLinesAttributes;

        @JsonProperty("local_created_at")
        public DateTime transactionTime;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TransactionLinesAttributes {
        /**
         * Every line field is a primitive, so each is always written, with 0 when unset; quantity
         * here takes whole units only.
         */
        @JsonProperty("product_id")
        public int productId;

        @JsonProperty("quantity")
        public int quantity;

        @JsonProperty("rate")
        public double rate;

        @JsonProperty("description")
        public String description;

        @JsonProperty("line_tax_id")
        public int lineTaxId;

        @JsonProperty("discount")
        public double discount;
    }
}
