/*
 * Maps a refresh reply carrying new setting and company objects, and reuses the types from login.
 */
package id.jurnal.JurnalTouch.internal.data.remote.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RefreshLoginResponse {
    @JsonProperty("setting")
    public Setting setting;
    @JsonProperty("company")
    public Company company;
}
