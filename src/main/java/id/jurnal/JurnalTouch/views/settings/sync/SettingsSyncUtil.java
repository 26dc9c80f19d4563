/*
 * Turns a products response into local ProductData and CategoryData objects and keeps them in two
 * static lists that every caller shares. setProductData appends one ProductData per response
 * product and one CategoryData per category, linking each category back to its product. Nothing
 * here clears the lists. A caller that wants a fresh result must reset them through the setters
 * before converting again, then read them through the getters.
 */
package id.jurnal.JurnalTouch.views.settings.sync;

import id.jurnal.JurnalTouch.internal.data.local.models.CategoryData;
import id.jurnal.JurnalTouch.internal.data.local.models.ProductData;
import id.jurnal.JurnalTouch.internal.data.local.models.ProductTaxData;
import id.jurnal.JurnalTouch.internal.data.remote.response.ProductsResponse;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class SettingsSyncUtil {

    /**
     * Static and mutable, so all callers share them; the getters return these same list objects,
     * not copies.
     */
    private static List<ProductData> productDataList = new ArrayList<>();
    private static List<CategoryData> categoryDataList = new ArrayList<>();

    /**
     * Example: a response with two products carrying three and two categories adds 2 entries to
     * productDataList and 5 to categoryDataList, on top of whatever was already there.
     */
    public static void setProductData(ProductsResponse response) {
        for (ProductsResponse.Product product : response.products) {
            ProductData productData = new ProductData();
            productData.setId(product.id);
            productData.setName(product.name);
            productData.setSellPricePerUnit(product.sellPricePerUnit);
            productData.setDescription(product.description);
            if (product.unit != null) {
                String unitName = product.unit.name;
                productData.setUnitName(unitName);
            }
            // Tax fields, including the per-detail list, are copied only when sellTax is present;
            // sellTaxDetails alone is ignored.
            if (product.sellTax != null) {
                productData.setTaxID(product.sellTax.id);
                productData.setTaxName(product.sellTax.name);
                productData.setTaxRate(product.sellTax.rate);
                productData.setCompound(product.sellTax.isCompound);
                if (product.sellTaxDetails != null) {
                    RealmList<ProductTaxData> productTaxDataList = new RealmList<>();
                    for (ProductsResponse.SellTaxDetail sellTaxDetail : product.sellTaxDetails) {
                        ProductTaxData productTaxData = new ProductTaxData();
                        productTaxData.setId(sellTaxDetail.id);
                        productTaxData.setName(sellTaxDetail.name);
                        productTaxData.setRate(sellTaxDetail.rate);
                        productTaxData.setCompound(sellTaxDetail.isCompound);
                        productTaxDataList.add(productTaxData);
                    }
                    productData.setMProductTaxDatas(productTaxDataList);
                }
            }

            productData.setProductCode(product.productCode);
            productData.setSystem(product.isSystem);
            // This local list shadows the static field of the same name, which is why the static
            // one is reached through the class name below.
            RealmList<CategoryData> categoryDataList = new RealmList<>();
            // With no categories, the product still gets an empty list rather than none.
            if (product.categories != null) {
                for (ProductsResponse.Category category : product.categories) {
                    CategoryData categoryData = new CategoryData();
                    categoryData.setId(category.id);
                    categoryData.setName(category.name);
                    categoryData.setMProductData(productData);
                    categoryDataList.add(categoryData);
                    SettingsSyncUtil.categoryDataList.add(categoryData);
                }
            }
            productData.setMCategoryDatas(categoryDataList);
            // Any exception while reading the image is swallowed and the image URL stays unset;
            // the product is still added.
            try {
                if (product.image != null && product.image.miniUrl != null)
                    productData.setImageUrl(product.image.miniUrl);
            } catch (Exception ignored) {
            }

            productDataList.add(productData);

        }
    }

    public static List<ProductData> getProductDataList() {
        return productDataList;
    }

    public static List<CategoryData> getCategoryDataList() {
        return categoryDataList;
    }

    public static void setProductDataList(List<ProductData> productDataList) {
        SettingsSyncUtil.productDataList = productDataList;
    }

    public static void setCategoryDataList(List<CategoryData> categoryDataList) {
        SettingsSyncUtil.categoryDataList = categoryDataList;
    }
}
