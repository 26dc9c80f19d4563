/*
 * A Realm-stored product line within a transaction, holding product details, quantity, price,
 * discount, one tax with its rate and amount, a category string and a list of CategoryData. All
 * members are plain accessors, so nothing here computes finalPrice, discountAmount or taxAmount
 * from the other values. The class has no primary key, so Realm allows several rows with the same
 * id.
 */
package id.jurnal.JurnalTouch.internal.data.local.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class TransactionProductData extends RealmObject {

    private int id;

    private String name;
    private double sellPricePerUnit;
    private String imageUrl;
    private String description;
    private String descriptionSales;
    private String unitName;
    private String productCode;
    /**
     * Quantity is a double, so fractional amounts such as 1.5 units can be stored.
     */
    private double noOfProducts;
    private double finalPrice;
    /**
     * Percentage and amount discounts are separate fields that nothing here keeps in step. If both
     * are read, a caller that sets one must set the other itself.
     */
    private double discountPercentage;
    private double discountAmount;
    /**
     * This is the display text for the price, set by the caller. It is not refreshed when
     * sellPricePerUnit or finalPrice changes.
     */
    private String formattedPrice;

    //Tax related details
    private int taxID;
    private String taxName;
    private double taxRate;
    private double taxAmount;
    /**
     * Unlike the other fields this one is public; it is read through isSystem() and written
     * through setSystem().
     */
    public boolean isSystem;
    /**
     * The categories string is kept beside mCategoryDatas; the two are set independently and may
     * differ.
     */
    private String categories;

    private RealmList<CategoryData> mCategoryDatas;


    /**
     * Realm needs a public no-argument constructor for model classes.
     */
    public TransactionProductData() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getSellPricePerUnit() {
        return sellPricePerUnit;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionSales() {
        return descriptionSales;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getProductCode() {
        return productCode;
    }

    public double getNoOfProducts() {
        return noOfProducts;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public int getTaxID() {
        return taxID;
    }

    public String getTaxName() {
        return taxName;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public String getCategories() {
        return categories;
    }

    /**
     * Returns the list as stored, which on an unmanaged object stays null until setMCategoryDatas
     * is called.
     */
    public RealmList<CategoryData> getMCategoryDatas() {
        return mCategoryDatas;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSellPricePerUnit(double sellPricePerUnit) {
        this.sellPricePerUnit = sellPricePerUnit;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionSales(String descriptionSales) {
        this.descriptionSales = descriptionSales;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setNoOfProducts(double noOfProducts) {
        this.noOfProducts = noOfProducts;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setDiscountPercentage(double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public void setTaxID(int taxID) {
        this.taxID = taxID;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setSystem(boolean system) {
        isSystem = system;
    }

    public void setCategories(String categories) {
        this.categories = categories;
    }

    public void setMCategoryDatas(RealmList<CategoryData> mCategoryDatas) {
        this.mCategoryDatas = mCategoryDatas;
    }

}
