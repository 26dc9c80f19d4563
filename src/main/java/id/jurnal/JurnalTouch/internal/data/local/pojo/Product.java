/*
 * Holds a product's identity, pricing, tax, discount, quantity and category values as public
 * fields. Lombok's @Data adds the getters and setters that Product$$Parcelable calls, and each
 * @ParcelProperty gives its field a property name for Parceler.
 */
package id.jurnal.JurnalTouch.internal.data.local.pojo;

import java.util.List;

import lombok.Data;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

/**
 * @Parcel(Parcel.Serialization.BEAN)
 * lets Parceler generate the Parcelable wrapper that writes this bean in writeToParcel
 * and reads it back in createFromParcel.
 **/

@Parcel(Parcel.Serialization.BEAN)
@Data
public class Product {

    @ParcelProperty("id")
    public int id;

    @ParcelProperty("name")
    public String name;

    @ParcelProperty("description")
    public String description;

    @ParcelProperty("product_code")
    public String productCode;

    @ParcelProperty("sell_price_per_unit")
    public double sellPricePerUnit;

    @ParcelProperty("image_url")
    public String imageUrl;

    @ParcelProperty("formatted_price")
    public String formattedPrice;

    @ParcelProperty("unit_name")
    public String unitName;

    @ParcelProperty("tax_id")
    public int taxID;

    @ParcelProperty("tax_rate")
    public double taxRate;

    @ParcelProperty("tax_name")
    public String taxName;

    @ParcelProperty("tax_amount")
    public double taxAmount;

    @ParcelProperty("discount_percentage")
    public double discountPercentage;

    @ParcelProperty("discount_amount")
    public double discountAmount;

    /**
     * Nested Category objects, kept separate from the categories string; the wrapper writes null
     * as -1, so null and empty stay distinct across a round trip.
     */
    @ParcelProperty("category_objects")
    public List<Category> mCategories;

    @ParcelProperty("taxes")
    public List<Tax> mTaxes;

    @ParcelProperty("favorite")
    public boolean favourite;

    @ParcelProperty("no_of_products")
    public double noOfProducts;

    @ParcelProperty("final_price")
    public double finalPrice;

    @ParcelProperty("category_string")
    public String categories;

    /**
     * Lombok names this boolean's accessors isSystem() and setSystem(), which are the names the
     * wrapper calls; isCompound follows the same pattern.
     */
    @ParcelProperty("is_system")
    public boolean isSystem;

    @ParcelProperty("is_compound")
    public boolean isCompound;

    @ParcelProperty("description_sales")
    public String descriptionSales;

}
