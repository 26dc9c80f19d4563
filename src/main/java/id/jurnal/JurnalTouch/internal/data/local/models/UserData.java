/*
 * Holds one user and company record as a Realm object. Realm persists each of the 23 private
 * fields, and the class exposes every field through one plain setter and one getter, with no logic
 * or validation of its own. Records are keyed by the int id, so no two stored records can share an
 * id. Callers fill an instance through the setters before it is stored and read it back through
 * the getters. Once the instance is managed by Realm, those accessors read and write the database,
 * so the setters then need an open write transaction.
 */
package id.jurnal.JurnalTouch.internal.data.local.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class UserData extends RealmObject {

    /**
     * Kept as a plain String and returned unchanged by getAccessToken; nothing here formats or
     * checks it.
     */
    private String accessToken;
    private String address;
    /**
     * Stored as text rather than as a Date like createdAt and updatedAt, so any date parsing
     * happens in the callers.
     */
    private String billingEndPeriod;
    private String companyPackage;
    private String companyWebsite;
    /**
     * Nullable; a record built without calling setCreatedAt keeps null here.
     */
    private Date createdAt;
    private String defaultInvoiceMessage;
    private String email;
    /**
     * The three enable flags and useLogoOnReceipt are primitives, so a flag that was never set
     * reads back as false, never null.
     */
    private boolean enableChangePrice;
    private boolean enableDiscount;
    private boolean enableVoid;
    /**
     * Primitive int, so a value that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int expiredDay;
    private String fax;
    private String footerMessage;
    private String headerReceipt;
    /**
     * Primary key: Realm keeps it unique among stored UserData records. Because it is a primitive
     * int, an object that never had setId called carries 0.
     */
    @PrimaryKey
    private int id;
    private String logoUrl;
    private String name;
    private String phone;
    private String settingCode;
    private String settingName;
    private Date updatedAt;
    private boolean useLogoOnReceipt;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBillingEndPeriod(String billingEndPeriod) {
        this.billingEndPeriod = billingEndPeriod;
    }

    public void setCompanyPackage(String companyPackage) {
        this.companyPackage = companyPackage;
    }

    public void setCompanyWebsite(String companyWebsite) {
        this.companyWebsite = companyWebsite;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDefaultInvoiceMessage(String defaultInvoiceMessage) {
        this.defaultInvoiceMessage = defaultInvoiceMessage;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnableChangePrice(boolean enableChangePrice) {
        this.enableChangePrice = enableChangePrice;
    }

    public void setEnableDiscount(boolean enableDiscount) {
        this.enableDiscount = enableDiscount;
    }

    public void setEnableVoid(boolean enableVoid) {
        this.enableVoid = enableVoid;
    }

    public void setExpiredDay(int expiredDay) {
        this.expiredDay = expiredDay;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setFooterMessage(String footerMessage) {
        this.footerMessage = footerMessage;
    }

    public void setHeaderReceipt(String headerReceipt) {
        this.headerReceipt = headerReceipt;
    }

    /**
     * Set the id before the object is first stored, because the primary key decides which stored
     * record this object is.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSettingCode(String settingCode) {
        this.settingCode = settingCode;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUseLogoOnReceipt(boolean useLogoOnReceipt) {
        this.useLogoOnReceipt = useLogoOnReceipt;
    }

    /**
     * Returns the primary key, which is 0 when setId was never called.
     */
    public int getId() {
        return id;
    }


    public String getSettingName() {
        return settingName;
    }


    public String getSettingCode() {
        return settingCode;
    }


    public String getEmail() {
        return email;
    }


    public String getName() {
        return name;
    }


    public String getLogoUrl() {
        return logoUrl;
    }


    public String getAccessToken() {
        return accessToken;
    }


    public Date getCreatedAt() {
        return createdAt;
    }


    public Date getUpdatedAt() {
        return updatedAt;
    }


    public String getPhone() {
        return phone;
    }

    public String getFax() {
        return fax;
    }


    public String getAddress() {
        return address;
    }


    public String getCompanyWebsite() {
        return companyWebsite;
    }


    public String getDefaultInvoiceMessage() {
        return defaultInvoiceMessage;
    }


    public String getHeaderReceipt() {
        return headerReceipt;
    }

    public String getFooterMessage() {
        return footerMessage;
    }

    public boolean isUseLogoOnReceipt() {
        return useLogoOnReceipt;
    }

    public boolean isEnableChangePrice() {
        return enableChangePrice;
    }

    public boolean isEnableDiscount() {
        return enableDiscount;
    }


    /**
     * Returns the raw text as stored, with no conversion to a date.
     */
    public String getBillingEndPeriod() {
        return billingEndPeriod;
    }

    /**
     * Returns 0 when setExpiredDay was never called.
     */
    public int getExpiredDay() {
        return expiredDay;
    }

    public String getCompanyPackage() {
        return companyPackage;
    }

    public boolean isEnableVoid() {
        return enableVoid;
    }
}
