/*
 * A Realm-stored sales transaction holding identifiers and memos, money totals, payment method and
 * status, dates, a first-print flag, and Realm lists of product lines and tax rows. Every member
 * is a plain field accessor, so subtotal, tax, final price, cash paid and change are kept exactly
 * as callers set them and are never derived or cross-checked here. Once the object is managed by
 * Realm, its setters must run inside a write transaction, as Realm requires for any managed
 * change.
 */
package id.jurnal.JurnalTouch.internal.data.local.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class TransactionData extends RealmObject {
    /**
     * This is the local primary key. The transactionId field below is separate, nothing here ties
     * the two together, and both must be set explicitly.
     */
    @PrimaryKey
    private int id;
    private int transactionId;
    private String transactionNo;
    private String customID;
    private String errors;
    private String invoiceNo;
    private String memo;
    private String paymentMemo;


    //Money related variables
    private double discountAmount;
    private double discountPerLineAmount;
    private double taxAmount;
    /**
     * The discount type is free text, and nothing here checks it or relates it to discountAmount
     * or discountPerLineAmount.
     */
    private String discountType;
    private double subtotal;
    private double finalPrice;
    private int paymentMethodId;
    private String paymentMethodName;
    private String status;
    private double cashPaid;
    /**
     * Change is stored as given and is not computed from cashPaid or finalPrice, so the caller
     * must keep these values consistent.
     */
    private double change;

    //Dates
    private Date transactionDate;
    /**
     * The deletedAt and lastSync fields are Date references that stay null until set, so an unset
     * value can be told apart from any real time.
     */
    private Date deletedAt;
    private Date lastSync;

    //Boolean

    private boolean firstPrint;

    //Lists

    private RealmList<TransactionProductData> mTransactionProductDataList;
    /**
     * Both tax lists hold TransactionProductTaxData rows. Nothing here links them to each other,
     * to the per-line taxes in the product list, or to taxAmount.
     */
    private RealmList<TransactionProductTaxData> mCombinedTaxList;
    private RealmList<TransactionProductTaxData> mTransactionProductTaxDatas;

    /**
     * Realm needs a public no-argument constructor to create instances of a model class.
     */
    public TransactionData() {
    }

    public int getId() {
        return id;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public String getCustomID() {
        return customID;
    }

    public String getErrors() {
        return errors;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getMemo() {
        return memo;
    }

    public String getPaymentMemo() {
        return paymentMemo;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public double getDiscountPerLineAmount() {
        return discountPerLineAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public double getSubtotal() {
        return subtotal;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public String getStatus() {
        return status;
    }

    public double getCashPaid() {
        return cashPaid;
    }

    public double getChange() {
        return change;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    public Date getDeletedAt() {
        return deletedAt;
    }

    public Date getLastSync() {
        return lastSync;
    }

    public boolean isFirstPrint() {
        return firstPrint;
    }

    /**
     * On a managed object this returns the live Realm list, so adding or removing elements also
     * needs a write transaction.
     */
    public RealmList<TransactionProductData> getMTransactionProductDataList() {
        return mTransactionProductDataList;
    }

    public RealmList<TransactionProductTaxData> getMCombinedTaxList() {
        return mCombinedTaxList;
    }

    public RealmList<TransactionProductTaxData> getMTransactionProductTaxDatas() {
        return mTransactionProductTaxDatas;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public void setCustomID(String customID) {
        this.customID = customID;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setPaymentMemo(String paymentMemo) {
        this.paymentMemo = paymentMemo;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountPerLineAmount(double discountPerLineAmount) {
        this.discountPerLineAmount = discountPerLineAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setPaymentMethodId(int paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCashPaid(double cashPaid) {
        this.cashPaid = cashPaid;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setDeletedAt(Date deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setLastSync(Date lastSync) {
        this.lastSync = lastSync;
    }

    public void setFirstPrint(boolean firstPrint) {
        this.firstPrint = firstPrint;
    }

    public void setMTransactionProductDataList(RealmList<TransactionProductData> mTransactionProductDataList) {
        this.mTransactionProductDataList = mTransactionProductDataList;
    }

    public void setMCombinedTaxList(RealmList<TransactionProductTaxData> mCombinedTaxList) {
        this.mCombinedTaxList = mCombinedTaxList;
    }

    public void setMTransactionProductTaxDatas(RealmList<TransactionProductTaxData> mTransactionProductTaxDatas) {
        this.mTransactionProductTaxDatas = mTransactionProductTaxDatas;
    }
}
