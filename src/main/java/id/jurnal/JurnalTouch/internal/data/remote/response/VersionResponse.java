/*
 * Maps a version-check reply: the current and minimum versions, plus a code and an extra value.
 */
package id.jurnal.JurnalTouch.internal.data.remote.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VersionResponse {

    @JsonProperty("code")
    public String code;
    @JsonProperty("current_version")
    public String currentVersion;
    /**
     * Versions are text, so comparing them needs parsing, because plain string order ranks "1.10"
     * below "1.9".
     */
    @JsonProperty("min_version")
    public String minVersion;
    @JsonProperty("extra")
    public String extra;
}
