/*
 * Converts server responses and in-app sale objects into Realm model objects and stores them
 * through RealmManagers, and builds the sales-invoice request body from a sale. Product,
 * payment-method, stock and company responses are each mapped field by field and passed to the
 * matching saveOrUpdate call. A checkout is stored by saveTransactionData with status "pending"
 * and an id derived from the stored ones. createSalesInvoiceRequest turns a Transaction into the
 * request. saveSyncedProductData reconciles the stored catalogue with a sync result, keeping
 * favourite flags and deleting products absent from it.
 */
package id.jurnal.JurnalTouch.utils;

import android.os.Environment;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.internal.data.local.models.CategoryData;
import id.jurnal.JurnalTouch.internal.data.local.models.PaymentMethodData;
import id.jurnal.JurnalTouch.internal.data.local.models.ProductData;
import id.jurnal.JurnalTouch.internal.data.local.models.ProductTaxData;
import id.jurnal.JurnalTouch.internal.data.local.models.StockDetailData;
import id.jurnal.JurnalTouch.internal.data.local.models.TransactionData;
import id.jurnal.JurnalTouch.internal.data.local.models.TransactionProductData;
import id.jurnal.JurnalTouch.internal.data.local.models.TransactionProductTaxData;
import id.jurnal.JurnalTouch.internal.data.local.models.UserData;
import id.jurnal.JurnalTouch.internal.data.local.models.WarehouseData;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Product;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Tax;
import id.jurnal.JurnalTouch.internal.data.local.pojo.Transaction;
import id.jurnal.JurnalTouch.internal.data.remote.request.AddSalesInvoiceRequest;
import id.jurnal.JurnalTouch.internal.data.remote.response.Company;
import id.jurnal.JurnalTouch.internal.data.remote.response.LoginResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.PaymentMethodsResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.ProductsResponse;
import id.jurnal.JurnalTouch.internal.data.remote.response.Setting;
import id.jurnal.JurnalTouch.internal.data.remote.response.StockDetailResponse;
import id.jurnal.JurnalTouch.views.settings.sync.SettingsSyncUtil;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class DataManager {

    /**
     * Upserts every product in the response and deletes none already stored. Categories are saved
     * one by one as they are met, and each product is saved last so it carries its tax details,
     * categories and image URL.
     */
    public void saveProductData(ProductsResponse productsResponse, RealmManagers realmManagers) {
        // A null products list throws here, before any product is saved.
        for (ProductsResponse.Product product : productsResponse.products) {
            ProductData productData = new ProductData();
            productData.setId(product.id);
            productData.setName(product.name);
            productData.setSellPricePerUnit(product.sellPricePerUnit);
            productData.setDescription(product.description);
            if (product.unit != null) {
                productData.setUnitName(product.unit.name);
            }

            //Tax
            if (product.sellTax != null) {
                // Tax fields are copied only when the product has a sell tax, and the
                // per-component details below are read only inside this branch, so details that
                // arrive without a sell tax are dropped.
                productData.setTaxID(product.sellTax.id);
                productData.setTaxName(product.sellTax.name);
                productData.setTaxRate(product.sellTax.rate);
                productData.setCompound(product.sellTax.isCompound);

                if (product.sellTaxDetails != null) {
                    // Each tax component becomes its own ProductTaxData in a list attached to the
                    // product.
                    RealmList<ProductTaxData> mCombinedTax = new RealmList<>();

                    for (ProductsResponse.SellTaxDetail sellTaxDetail : product.sellTaxDetails) {
                        ProductTaxData productTaxData = new ProductTaxData();
                        productTaxData.setId(sellTaxDetail.id);
                        productTaxData.setName(sellTaxDetail.name);
                        productTaxData.setRate(sellTaxDetail.rate);
                        productTaxData.setCompound(sellTaxDetail.isCompound);
                        mCombinedTax.add(productTaxData);
                    }
                    productData.setMProductTaxDatas(mCombinedTax);
                }
            }

            productData.setProductCode(product.productCode);
            productData.setSystem(product.isSystem);
            //Categories
            RealmList<CategoryData> productCategoryDataList = new RealmList<>();
            // The category list is set on the product even when empty; a null categories field
            // gives an empty list.
            if (product.categories != null) {
                for (ProductsResponse.Category category : product.categories) {
                    CategoryData categoryData = new CategoryData();
                    categoryData.setId(category.id);
                    categoryData.setName(category.name);
                    // Each category points back to its product and is saved on its own before the
                    // product is saved.
                    categoryData.setMProductData(productData);
                    productCategoryDataList.add(categoryData);
                    realmManagers.saveOrUpdateCategory(categoryData);
                }
            }
            productData.setMCategoryDatas(productCategoryDataList);

            // Any exception in the image step, including one thrown by Images.saveImage, is
            // swallowed so that the product below is still saved. The image URL is set before that
            // call, so it is kept even if the download step throws.
            try {
                if (product.image != null) {
                    if (product.image.miniUrl != null) {
                        productData.setImageUrl(product.image.miniUrl);
                        // The product id is passed as text, e.g. id 17 becomes "17", together with
                        // the "product" category.
                        Images.saveImage(product.image.miniUrl, String.valueOf(product.id), "product");

                    }
                }
            } catch (Exception e) {
            }

            realmManagers.saveOrUpdateProduct(productData);
        }
    }

    /**
     * All stored payment methods are deleted first, so methods missing from the response disappear
     * and the stored set ends up matching the response's list.
     */
    public void savePaymentMethodsData(PaymentMethodsResponse paymentMethodsResponse, RealmManagers realmManagers) {
        realmManagers.deletePaymentMethods();

        for (PaymentMethodsResponse.PaymentMethod data : paymentMethodsResponse.paymentMethods) {
            PaymentMethodData paymentMethodData = new PaymentMethodData();
            paymentMethodData.setId(data.id);
            paymentMethodData.setName(data.name);
            realmManagers.saveOrUpdatePaymentMethod(paymentMethodData);
        }
    }

    /**
     * Builds the invoice body from the sale alone, without reading or writing storage; both the
     * date and the time fields are formatted from the same transaction date.
     */
    public AddSalesInvoiceRequest createSalesInvoiceRequest(Transaction transaction) {
        AddSalesInvoiceRequest addSalesInvoiceRequest = new AddSalesInvoiceRequest();
        addSalesInvoiceRequest.salesInvoice = new AddSalesInvoiceRequest.SalesInvoice();

        // The date field uses day/month/year and the time field an ISO-style timestamp with a
        // numeric zone offset, both in the device's default locale and time zone.
        SimpleDateFormat transactionDateSdf = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat transactionTimeSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

        addSalesInvoiceRequest.salesInvoice.customID = transaction.getCustomID();
        addSalesInvoiceRequest.salesInvoice.transactionDate = transactionDateSdf.format(transaction.getTransactionDate());
        addSalesInvoiceRequest.salesInvoice.transactionTime = transactionTimeSdf.format(transaction.getTransactionDate());
        // The sale must have a payment method set, or getMPaymentMethod().getId() throws
        // NullPointerException.
        addSalesInvoiceRequest.salesInvoice.paymentTypeId = transaction.getMPaymentMethod().getId();
        addSalesInvoiceRequest.salesInvoice.paymentMemo = transaction.getPaymentMemo();
        addSalesInvoiceRequest.salesInvoice.memo = transaction.getMemo();

        // Maps the discount type to the request id: "percentage" gives "1", any other non-null
        // value gives "2", and null leaves discountTypeId unset. The discount amount below is sent
        // in every case.
        if (transaction.getDiscountType() != null) {

            if (transaction.getDiscountType().equals("percentage")) {
                addSalesInvoiceRequest.salesInvoice.discountTypeId = "1";
            } else {
                addSalesInvoiceRequest.salesInvoice.discountTypeId = "2";
            }
        }

        addSalesInvoiceRequest.salesInvoice.discountUnit = transaction.getDiscountAmount();

        List<AddSalesInvoiceRequest.TransactionListAttribute> transactionListAttributes = new ArrayList<>();
        //calculate product
        for (Product data : transaction.getMProductList()) {
            // One line item per product in the cart, with quantity, unit rate, percentage discount
            // and sales description copied as they are.
            AddSalesInvoiceRequest.TransactionListAttribute transactionListAttribute = new AddSalesInvoiceRequest.TransactionListAttribute();
            transactionListAttribute.productId = data.getId();
            transactionListAttribute.quantity = data.getNoOfProducts();
            transactionListAttribute.rate = data.getSellPricePerUnit();
            transactionListAttribute.discount = data.getDiscountPercentage();
            transactionListAttribute.description = data.getDescriptionSales();

            // A tax id of 0 means no line tax, so lineTaxId stays unset; a tax id of 7, for
            // example, is sent as "7".
            if (data.getTaxID() != 0) {
                transactionListAttribute.lineTaxId = String.valueOf(data.getTaxID());
            }
            transactionListAttributes.add(transactionListAttribute);
        }

        addSalesInvoiceRequest.salesInvoice.transactionListAttributes = transactionListAttributes;
        return addSalesInvoiceRequest;
    }

    /**
     * Stores a finished sale as a pending TransactionData and returns it. The new id is one more
     * than the largest stored id, which is read through a default Realm instance that is closed
     * right away.
     */
    public TransactionData saveTransactionData(RealmManagers realmManagers, Transaction transaction) {
        Realm realm = Realm.getDefaultInstance();
        // max returns null when no transaction is stored, and the branch below treats that as id
        // 1.
        Number currentIdNum = realm.where(TransactionData.class).max("id");
        realm.close();
        int nextId;

        if (currentIdNum == null) {
            nextId = 1;
        } else {
            nextId = currentIdNum.intValue() + 1;
        }

        TransactionData transactionData = new TransactionData();

        // The visible transaction number is 10000 plus the id: with no stored sales the id is 1
        // and the number "10001", and with a largest id of 41 the id is 42 and the number "10042".
        long transactionNoIntIncrement = 10000;
        transactionNoIntIncrement += nextId;

        transactionData.setTransactionNo(String.valueOf(transactionNoIntIncrement));
        transactionData.setId(nextId);
        // customID is a fresh random UUID for each saved sale.
        transactionData.setCustomID(UUID.randomUUID().toString());
        transactionData.setMemo(transaction.getMemo());
        transactionData.setPaymentMemo(transaction.getPaymentMemo());

        transactionData.setDiscountAmount(transaction.getDiscountAmount());
        transactionData.setDiscountPerLineAmount(transaction.getDiscountPerLineAmount());
        transactionData.setTaxAmount(transaction.getTaxAmount());
        transactionData.setDiscountType(transaction.getDiscountType());
        transactionData.setSubtotal(transaction.getSubtotal());
        transactionData.setFinalPrice(transaction.getFinalPrice());
        transactionData.setPaymentMethodId(transaction.getMPaymentMethod().getId());
        transactionData.setPaymentMethodName(transaction.getMPaymentMethod().getName());
        // Every new sale starts as "pending", and its date is the moment of saving rather than any
        // date held by the incoming transaction.
        transactionData.setStatus("pending");
        transactionData.setTransactionDate(new Date());
        transactionData.setCashPaid(transaction.getCashPaid());
        transactionData.setChange(transaction.getChange());

        //Set Combined Tax to be show on transaction history
        RealmList<TransactionProductTaxData> transactionProductTaxDataList = new RealmList<>();
        // The combined taxes are copied into TransactionProductTaxData objects for the transaction
        // history.
        for (Tax tax : transaction.getMTaxList()) {
            TransactionProductTaxData data = new TransactionProductTaxData();
            data.setId(tax.getId());
            data.setName(tax.getName());
            data.setRate(tax.getRate());
            data.setAmount(tax.getAmount());
            transactionProductTaxDataList.add(data);
        }
        transactionData.setMCombinedTaxList(transactionProductTaxDataList);

        //Sold items
        RealmList<TransactionProductData> transactionProductDataList = new RealmList<>();
        // Each sold product is saved on its own through saveOrUpdateTransactionProductData and
        // also added to the sale's list. Its price, discount and tax figures are copied as they
        // stand at the time of sale.
        for (Product product : transaction.getMProductList()) {
            TransactionProductData data = new TransactionProductData();
            data.setId(product.getId());
            data.setName(product.getName());
            data.setSellPricePerUnit(product.getSellPricePerUnit());
            data.setImageUrl(product.getImageUrl());
            data.setDescription(product.getDescription());
            data.setDescriptionSales(product.getDescriptionSales());
            data.setUnitName(product.getUnitName());
            data.setProductCode(product.getProductCode());
            data.setNoOfProducts(product.getNoOfProducts());
            data.setFinalPrice(product.getFinalPrice());
            data.setDiscountAmount(product.getDiscountAmount());
            data.setDiscountPercentage(product.getDiscountPercentage());
            data.setFormattedPrice(product.getFormattedPrice());
            data.setTaxRate(product.getTaxRate());
            data.setTaxID(product.getTaxID());
            data.setTaxName(product.getTaxName());
            data.setTaxAmount(product.getTaxAmount());
            data.setSystem(product.isSystem());
            realmManagers.saveOrUpdateTransactionProductData(data);
            transactionProductDataList.add(data);
        }

        transactionData.setMTransactionProductDataList(transactionProductDataList);

        // A second list is built from the same taxes with new objects, so the combined-tax list
        // and this list hold separate instances with equal content.
        RealmList<TransactionProductTaxData> mTaxList = new RealmList<>();
        //Set List of Taxes
        for (Tax tax : transaction.getMTaxList()) {
            TransactionProductTaxData data = new TransactionProductTaxData();
            data.setId(tax.getId());
            data.setRate(tax.getRate());
            data.setName(tax.getName());
            data.setAmount(tax.getAmount());
            mTaxList.add(data);
        }
        transactionData.setMTransactionProductTaxDatas(mTaxList);

        // The transaction is saved once, after both tax lists and the product list are attached.
        realmManagers.saveOrUpdateTransaction(transactionData);

        return transactionData;
    }

    /**
     * Reconciles stored products with a sync result in this order: delete all categories, upsert
     * the incoming products with their previous favourite flag, delete stored products the result
     * lacks, save the synced categories, then empty the lists buffered in SettingsSyncUtil.
     */
    public void saveSyncedProductData(RealmManagers realmManagers, List<ProductData> productDataList, List<CategoryData> categoryDataList) {
        realmManagers.deleteCategory();

        // The stored ids are captured before the upserts, so the deletion pass compares against
        // the catalogue as it was before this sync.
        List<ProductData> lastPulledProductData = realmManagers.getAllProducts();

        List<Integer> lastPulledProductDataIds = new ArrayList<>();
        List<Integer> newProductsIds = new ArrayList<>();

        for (ProductData productData : lastPulledProductData) {
            lastPulledProductDataIds.add(productData.getId());
        }

        for (ProductData productData : productDataList) {
            if (productData.getImageUrl() != null) {
                Images.saveImage(productData.getImageUrl(),String.valueOf(productData.getId()), "product");
            }
            boolean isFavourite = false;
            // If the product is not stored yet, the lookup fails or returns null and isFavourite()
            // throws. Either way the catch leaves the product marked not favourite.
            try {
                ProductData lastProductData = realmManagers.getProductById(productData.getId());
                isFavourite = lastProductData.isFavourite();
            }catch (Exception e) {

            }
            productData.setFavourite(isFavourite);
            realmManagers.saveOrUpdateProduct(productData);
            newProductsIds.add(productData.getId());
        }

        // Remove products that are no longer present in the synced data
        for (int id : lastPulledProductDataIds) {
            // For example, stored ids 1, 2 and 3 with synced ids 2 and 3 delete only product 1.
            if (!newProductsIds.contains(id)) {
                realmManagers.deleteProductById(id);
            }
        }

        for (CategoryData categoryData : categoryDataList) {
            realmManagers.saveOrUpdateCategory(categoryData);
        }

        // The buffered sync lists are cleared only after everything has been stored.
        SettingsSyncUtil.setProductDataList(new ArrayList<>());
        SettingsSyncUtil.setCategoryDataList(new ArrayList<>());
    }

    /**
     * Maps a stock response into StockDetailData with one WarehouseData per warehouse and upserts
     * it. A null warehouse list gives an empty list.
     */
    public StockDetailData saveStockInfo(StockDetailResponse result, RealmManagers realmManagers) {
        RealmList<WarehouseData> warehouseDataList = new RealmList<>();
        StockDetailData stockDetailData = new StockDetailData();
        stockDetailData.setId(result.product.id);
        stockDetailData.setName(result.product.name);
        stockDetailData.setCode(result.product.code);
        stockDetailData.setUnit(result.product.unit);
        stockDetailData.setQuantity(result.product.quantity);
        if (result.product.warehouseInventory != null) {
            for (StockDetailResponse.Warehouse warehouse : result.product.warehouseInventory) {
                WarehouseData warehouseData = new WarehouseData();
                warehouseData.setCode(warehouse.code);
                warehouseData.setAddress(warehouse.address);
                warehouseData.setName(warehouse.name);
                // The warehouse quantity is kept as display text: the quantity, two spaces, then
                // the unit. For example, 12 and "pcs" give "12  pcs".
                warehouseData.setQuantity(warehouse.quantity + "  " + result.product.unit);
                warehouseDataList.add(warehouseData);
            }
        }

        stockDetailData.setWarehouseDataList(warehouseDataList);
        // lastUpdated is the save time as text, formatted with the English locale as
        // day/month/year hours:minutes:seconds.
        stockDetailData.setLastUpdated(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(new Date()));

        realmManagers.saveOrUpdateStockInfo(stockDetailData);


        return stockDetailData;
    }

    /**
     * Fills the current user record from company and setting data, creating a new UserData only
     * when none is stored. It does not save anything; the saveUserData overloads do that.
     */
    private UserData setUserData(RealmManagers realmManagers, Company company, Setting setting) {
        boolean isTheFirstTimeSaved = !PresentUtil.isPresent(realmManagers.getCurrentUser());
        UserData userData;

        if (isTheFirstTimeSaved) {
            userData = new UserData();
        } else {
            userData = realmManagers.getCurrentUser();
        }

        userData.setId(company.id);
        userData.setEmail(company.email);
        userData.setName(company.name);
        userData.setPhone(company.phone);
        userData.setFax(company.fax);
        userData.setAddress(company.address);
        userData.setCompanyWebsite(company.companyWebsite);
        userData.setDefaultInvoiceMessage(company.defaultInvoiceMessage);

        userData.setSettingName(setting.name);
        userData.setEnableChangePrice(setting.enableChangePrice);
        userData.setEnableDiscount(setting.enableDiscount);
        userData.setBillingEndPeriod(company.billingEndPeriod);
        userData.setExpiredDay(company.expiredDay);
        userData.setEnableVoid(setting.enableVoid);

        // Receipt defaults are written only on the first save, so later calls keep any footer,
        // logo flag or header edited since.
        if (isTheFirstTimeSaved) {
            userData.setFooterMessage("Powered by Tillpoint");
            userData.setUseLogoOnReceipt(true);
            StringBuilder stringBuilder = new StringBuilder();
            // The header is the address, then a newline and the phone if a phone is present. For
            // example, address "A" and phone "1" give "A\n1", and with both null the header is
            // empty.
            String header = stringBuilder.append("").append(company.address != null ? company.address : "").toString();
            userData.setHeaderReceipt(new StringBuilder().append(header).append(company.phone != null ? "\n" + company.phone : "").toString());
        }

        // A non-empty logo URL stores the local path from getImagePath and then hands the URL to
        // Images.saveImage; a null or empty URL clears logoUrl.
        if (company.logo != null && !company.logo.isEmpty()) {
            try {
                userData.setLogoUrl(getImagePath(company.logo));

                Images.saveImage(company.logo,"","profile");

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            userData.setLogoUrl(null);
        }

        return userData;
    }

    /**
     * Login variant: after setUserData it adds the access token and the user's timestamps and
     * package. It also overwrites the setting name with digestTime.
     */
    public void saveUserData(RealmManagers realmManagers, Company company, Setting setting, String accessToken, String digestTime, LoginResponse.User user) {
        UserData userData = setUserData(realmManagers, company, setting);
        userData.setAccessToken(accessToken);
        userData.setSettingName(digestTime);
        userData.setCreatedAt(user.createdAt);
        userData.setUpdatedAt(user.updatedAt);
        userData.setCompanyPackage(user.companyPackage);

        realmManagers.saveOrUpdateUser(userData);
    }

    /**
     * Variant without login data; an existing user keeps its stored token and timestamps.
     */
    public void saveUserData(RealmManagers realmManagers, Company company, Setting setting) {
        UserData userData = setUserData(realmManagers, company, setting);

        realmManagers.saveOrUpdateUser(userData);
    }

    /**
     * Builds the local logo path from the URL's last three characters, used as the extension. For
     * example, ".../logo.png" gives logo.png in a fixed subfolder of the public Pictures
     * directory. A URL shorter than three characters throws inside the try, and the method returns
     * "".
     */
    private String getImagePath(String logoUrl) {
        try {
            String imageExtension = logoUrl.substring(logoUrl.length() - 3, logoUrl.length());
            File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Tillpoint");
            File file = new File(storageDir, "logo" + "." + imageExtension);
            return file.getAbsolutePath();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }
}
