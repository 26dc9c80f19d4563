/*
 * Maps the company object returned by the server, and is shared by LoginResponse and
 * RefreshLoginResponse; unknown keys are skipped when reading.
 */
package id.jurnal.JurnalTouch.internal.data.remote.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Company {
    @JsonProperty("id")
    public int id;
    @JsonProperty("name")
    public String name;
    @JsonProperty("address")
    public String address;
    @JsonProperty("phone")
    public String phone;
    @JsonProperty("fax")
    public String fax;
    @JsonProperty("email")
    public String email;
    @JsonProperty("company_website")
    public String companyWebsite;
    /**
     * The "logo_url" key is read into a field named logo.
     */
    @JsonProperty("logo_url")
    public String logo;
    @JsonProperty("default_invoice_message")
    public String defaultInvoiceMessage;
    @JsonProperty("company_package")
    public String companyPackage;
    @JsonProperty("billing_end_period")
    public String billingEndPeriod;
    /**
     * A primitive, so a missing "expired_day" key leaves 0, which cannot be told apart from an
     * explicit 0.
     */
    @JsonProperty("expired_day")
    public int expiredDay;
    /**
     * Mapped as plain text, so the server must send "errors" as a string or null for reading to
     * succeed.
     */
    @JsonProperty("errors")
    public String errors;
}
