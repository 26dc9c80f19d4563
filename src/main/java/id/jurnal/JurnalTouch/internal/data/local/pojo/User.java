/*
 * Holds one signed-in account's profile, receipt settings, session token and device details as
 * plain mutable fields. Each field is written through its own setter and read back through its
 * getter, with no validation, conversion or defaulting beyond Java's own field defaults. The id
 * field carries Realm's primary-key annotation. The other fields are independent of one another,
 * so callers may fill them in any order and may set only some of them.
 */
package id.jurnal.JurnalTouch.internal.data.local.pojo;

import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class User {
    /**
     * Until setId is called the key is 0, so two instances that were never given an id share that
     * same value.
     */
    @PrimaryKey
    private int id;
    private String settingName;
    private String settingCode;
    private String email;
    private String name;
    private String logoUrl;
    /**
     * Kept as an ordinary String and returned as-is by getAccessToken; nothing here checks it for
     * null or emptiness.
     */
    private String accessToken;
    /**
     * Both timestamps hold the very Date object passed to their setter, so later changes made
     * through the caller's reference to that object show up here too.
     */
    private Date createdAt;
    private Date updatedAt;
    private String phone;
    private String fax;
    private String address;
    private String companyWebsite;
    private String defaultInvoiceMessage;
    private String headerReceipt;
    private String footerMessage;
    /**
     * These three flags start as false on a new instance, and the is-getters report false until a
     * setter is called.
     */
    private boolean useLogoOnReceipt;
    private boolean enableChangePrice;
    private boolean enableDiscount;
    private String appVersion;
    private String manageId;
    private String deviceModel;
    /**
     * Coordinates are kept as text, not numbers; whatever string is set, including an empty or
     * non-numeric one, is stored and returned unchanged.
     */
    private String longitude;
    private String latitude;

    public void setId(int id) {
        this.id = id;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public void setSettingCode(String settingCode) {
        this.settingCode = settingCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Assigns the reference directly with no copy, so passing null simply clears the field.
     */
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompanyWebsite(String companyWebsite) {
        this.companyWebsite = companyWebsite;
    }

    public void setDefaultInvoiceMessage(String defaultInvoiceMessage) {
        this.defaultInvoiceMessage = defaultInvoiceMessage;
    }

    public void setHeaderReceipt(String headerReceipt) {
        this.headerReceipt = headerReceipt;
    }

    public void setFooterMessage(String footerMessage) {
        this.footerMessage = footerMessage;
    }

    public void setUseLogoOnReceipt(boolean useLogoOnReceipt) {
        this.useLogoOnReceipt = useLogoOnReceipt;
    }

    public void setEnableChangePrice(boolean enableChangePrice) {
        this.enableChangePrice = enableChangePrice;
    }

    public void setEnableDiscount(boolean enableDiscount) {
        this.enableDiscount = enableDiscount;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setManageId(String manageId) {
        this.manageId = manageId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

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

    /**
     * Returns the stored Date itself, so mutating the result alters this user's value as well.
     */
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

    public String getAppVersion() {
        return appVersion;
    }

    public String getManageId() {
        return manageId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Like every object-typed getter here, returns null if the matching setter was never called.
     */
    public String getLatitude() {
        return latitude;
    }

}
