/*
 * Holds user, company, app and device details, sent as one JSON object. Ids are longs and the
 * other fields are text.
 */
package id.jurnal.JurnalTouch.internal.data.remote.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UserInfoRequest {
    @JsonProperty("app_id")
    public long appId;
    /**
     * Preset so the app type is filled in without the caller setting it, though a caller may still
     * overwrite it.
     */
    @JsonProperty("app_type")
    public String appType = "JurnalTouchAndroid";
    @JsonProperty("user_id")
    public long userId;
    @JsonProperty("user_email")
    public String userEmail;
    @JsonProperty("user_name")
    public String userName;
    @JsonProperty("company_id")
    public long companyId;
    @JsonProperty("company_name")
    public String companyName;
    @JsonProperty("company_email")
    public String companyEmail;
    @JsonProperty("last_active")
    public String lastActive;
    @JsonProperty("app_version")
    public String appVersion;
    /**
     * Preset to the platform name, like appType, while deviceVersion and deviceModel are left for
     * the caller to fill.
     */
    @JsonProperty("device_os")
    public String deviceOs = "Android";
    @JsonProperty("device_version")
    public String deviceVersion;
    @JsonProperty("device_model")
    public String deviceModel;
    @JsonProperty("longitude")
    public String longitude;
    @JsonProperty("latitude")
    public String latitude;
    @JsonProperty("manage_id")
    public String manageId;
}
