/*
 * Carries the login code with device and location details as a JSON body. The class-level NON_NULL
 * rule drops every field left null, so only the fields a caller sets are sent.
 */
package id.jurnal.JurnalTouch.internal.data.remote.request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class LoginRequest {
    @JsonProperty("device_id")
    public String deviceID;
    @JsonProperty("code")
    public String code;
    @JsonProperty("latitude")
    public String latitude;
    @JsonProperty("longitude")
    public String longitude;
    @JsonProperty("device_app_version")
    public String deviceAppVersion;
    @JsonProperty("device_os_version")
    public String deviceOSVersion;
    @JsonProperty("device_type")
    public String deviceType;
    @JsonProperty("device_name")
    public String deviceName;

}
