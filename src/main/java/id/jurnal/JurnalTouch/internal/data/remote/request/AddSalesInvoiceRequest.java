/*
 * Describes the JSON body for creating a sales invoice: one wrapper holds the invoice under the
 * "sales_invoice" key, and the invoice holds header values and a list of line items. Jackson
 * writes each public field under the key named in its annotation. The nested classes skip unknown
 * keys when a body is read back.
 */
package id.jurnal.JurnalTouch.internal.data.remote.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class AddSalesInvoiceRequest {
    @JsonProperty("sales_invoice")
    public SalesInvoice salesInvoice;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SalesInvoice {
        @JsonProperty("discount_type_id")
        public String discountTypeId;

        @JsonProperty("discount_unit")
        public double discountUnit;

        @JsonProperty("custom_id")
        public String customID;

        @JsonProperty("memo")
        public String memo;

        @JsonProperty("payment_memo")
        public String paymentMemo;

        @JsonProperty("payment_type_id")
        public int paymentTypeId;

        @JsonProperty("transaction_date")
        public String transactionDate;

        /**
         * Each element becomes one object in the "transaction_lines_attributes" array.
         */
        @JsonProperty("transaction_lines_attributes")
        public List<TransactionListAttribute> transactionListAttributes;

        /**
         * Holds the local creation time as text, under a key that differs from the field name.
         */
        @JsonProperty("local_created_at")
        public String transactionTime;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TransactionListAttribute {
        @JsonProperty("product_id")
        public int productId;

        @JsonProperty("quantity")
        public double quantity;

        /**
         * Boxed so it can be null. This class sets no inclusion rule, so under the mapper's
         * default a null rate is written as JSON null.
         */
        @JsonProperty("rate")
        public Double rate;

        @JsonProperty("description")
        public String description;

        @JsonProperty("line_tax_id")
        public String lineTaxId;

        @JsonProperty("discount")
        public Double discount;
    }
}
