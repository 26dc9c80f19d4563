/*
 * Maps a reply whose only field is the "ok" value, kept as text.
 */
package id.jurnal.JurnalTouch.internal.data.remote.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SimpleResponse {
    @JsonProperty("ok")
    public String ok;
}
