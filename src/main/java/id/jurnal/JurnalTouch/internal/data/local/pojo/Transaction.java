/*
 * Holds one transaction's amounts, discount and tax settings, product and tax lists, payment
 * method, identifiers, dates and status text. Lombok's @Data supplies getters, setters, equals,
 * hashCode and toString. Because no field is final, @Data also supplies the no-arg constructor
 * that unparceling calls. With BEAN serialization, Parceler moves values through those accessors,
 * and each @ParcelProperty gives a field a fixed snake_case name.
 */
package id.jurnal.JurnalTouch.internal.data.local.pojo;

import java.util.Date;
import java.util.List;

import lombok.Data;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Data
@Parcel(Parcel.Serialization.BEAN)
public class Transaction {
    @ParcelProperty("id")
    public int id;

    @ParcelProperty("memo")
    public String memo;

    @ParcelProperty("payment_memo")
    public String paymentMemo;

    @ParcelProperty("discount_amount")
    public double discountAmount;

    @ParcelProperty("discount_rate")
    public double discountRate;

    @ParcelProperty("discount_per_line_amount")
    public double discountPerLineAmount;

    @ParcelProperty("tax_amount")
    public double taxAmount;

    /**
     * May be null; the parcel form records a null list as length -1.
     */
    @ParcelProperty("tax")
    public List<Tax> mTaxList;

    @ParcelProperty("discount_type")
    public String discountType;

    @ParcelProperty("subtotal")
    public double subtotal;

    @ParcelProperty("final_price")
    public double finalPrice;

    @ParcelProperty("cash_paid")
    public double cashPaid;

    @ParcelProperty("change")
    public double change;

    @ParcelProperty("payment_method")
    public PaymentMethod mPaymentMethod;

    @ParcelProperty("products")
    public List<Product> mProductList;

    @ParcelProperty("custom_id")
    public String customID;

    @ParcelProperty("transaction_no")
    public String transactionNo;

    @ParcelProperty("transaction_date")
    public Date transactionDate;

    @ParcelProperty("status")
    public String status;

    @ParcelProperty("errors")
    public String errors;

    @ParcelProperty("invoice_no")
    public String invoiceNo;

    @ParcelProperty("deleted_at")
    public Date deletedAt;
}
