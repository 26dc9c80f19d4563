/*
 * Maps the setting object that both login replies carry, with warehouse, token and feature flags;
 * unknown keys are skipped.
 */
package id.jurnal.JurnalTouch.internal.data.remote.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Setting {

    @JsonProperty("id")
    public int id;
    @JsonProperty("name")
    public String name;
    @JsonProperty("code")
    public String code;
    @JsonProperty("warehouse_id")
    public int warehouseId;
    @JsonProperty("warehouse_name")
    public String warehouseName;
    @JsonProperty("token")
    public String token;
    /**
     * Each flag is a primitive boolean, so a missing key reads as false.
     */
    @JsonProperty("enable_change_price")
    public boolean enableChangePrice;
    @JsonProperty("enable_discount")
    public boolean enableDiscount;
    @JsonProperty("enable_void")
    public boolean enableVoid;
    /**
     * Tag ids come as one string, not a list, so any split into ids is left to whoever reads this
     * field.
     */
    @JsonProperty("tag_ids")
    public String tagIds;
    @JsonProperty("updated_at")
    public Date updatedAt;
    @JsonProperty("created_at")
    public Date createdAt;
}
