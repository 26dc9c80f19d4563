/*
 * A Realm model for a product keyed by id. It holds descriptive text, a unit price, one tax (id,
 * name, rate, compound flag), status flags, and lists of linked categories and product taxes.
 * Apart from id and the two lists, its fields are public and can also be reached through
 * accessors.
 */
package id.jurnal.JurnalTouch.internal.data.local.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProductData extends RealmObject {

    @PrimaryKey
    private int id;

    /**
     * These fields are public, so they can be set directly as well as through the setters below.
     */
    public String name;
    public String description;
    public String imageUrl;
    public String productCode;
    public String unitName;
    public double sellPricePerUnit;
    public int taxID;
    public String taxName;
    public double taxRate;
    /**
     * The boolean fields keep their "is" prefix, while their setters drop it (setCompound,
     * setSystem, setFavourite) and their getters are named the same as the fields.
     */
    public boolean isCompound;
    public boolean isSystem;
    public boolean isFavourite;

    /**
     * Each CategoryData and ProductTaxData in these lists also holds a link back to a ProductData;
     * the two sides are set separately.
     */
    private RealmList<CategoryData> mCategoryDatas;
    private RealmList<ProductTaxData> mProductTaxDatas;
    
    public void setCompound(boolean compound) {
        isCompound = compound;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMCategoryDatas(RealmList<CategoryData> mCategoryDatas) {
        this.mCategoryDatas = mCategoryDatas;
    }

    public void setMProductTaxDatas(RealmList<ProductTaxData> mProductTaxDatas) {
        this.mProductTaxDatas = mProductTaxDatas;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setSellPricePerUnit(double sellPricePerUnit) {
        this.sellPricePerUnit = sellPricePerUnit;
    }

    public void setSystem(boolean system) {
        isSystem = system;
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

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public ProductData() {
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

    public String getDescription() {
        return description;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getImageUrl() {
        return imageUrl;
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

    public boolean isCompound() {
        return isCompound;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    /**
     * Returns the stored RealmList itself, so changes to it affect this product's categories.
     */
    public RealmList<CategoryData> getMCategoryDatas() {
        return mCategoryDatas;
    }

    public RealmList<ProductTaxData> getMProductTaxDatas() {
        return mProductTaxDatas;
    }
}
