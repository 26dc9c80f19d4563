/*
 * Maps the login reply: the access token plus nested setting, company and user objects. Setting
 * and Company are shared types, and User is defined here. The outer class sets no ignore-unknown
 * rule, so unexpected top-level keys follow the mapper's own setting, while User always skips
 * them.
 */
package id.jurnal.JurnalTouch.internal.data.remote.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class LoginResponse {
    @JsonProperty("access_token")
    public String accessToken;

    @JsonProperty("setting")
    public Setting setting;

    @JsonProperty("company")
    public Company company;

    @JsonProperty("user")
    public User user;

    @JsonProperty("settings_name")
    public String settingsName;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class User {
        @JsonProperty("id")
        public int id;
        @JsonProperty("name")
        public String name;
        @JsonProperty("email")
        public String email;
        @JsonProperty("logo_url")
        public String logoUrl;
        @JsonProperty("address")
        public String address;
        @JsonProperty("phone")
        public String phone;
        @JsonProperty("fax")
        public String fax;
        @JsonProperty("company_website")
        public String companyWebsite;
        @JsonProperty("default_invoice_message")
        public String defaultInvoiceMessage;
        /**
         * Read as java.util.Date; the accepted date format, text or number, comes from the mapper
         * configuration.
         */
        @JsonProperty("created_at")
        public Date createdAt;
        @JsonProperty("updated_at")
        public Date updatedAt;
        @JsonProperty("company_package")
        public String companyPackage;
    }
}
