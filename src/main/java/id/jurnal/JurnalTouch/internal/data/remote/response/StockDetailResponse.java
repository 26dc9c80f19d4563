/*
 * Maps stock details for one product: its total quantity and a list that breaks the stock down per
 * warehouse. Both nested classes skip unknown keys.
 */
package id.jurnal.JurnalTouch.internal.data.remote.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class StockDetailResponse {
    @JsonProperty("product")
    public Product product;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Product {
        @JsonProperty("id")
        public int id;
        @JsonProperty("name")
        public String name;
        @JsonProperty("code")
        public String code;
        @JsonProperty("unit")
        public String unit;
        /**
         * Quantities are kept as strings, so any arithmetic needs parsing first; each warehouse
         * entry uses the same form.
         */
        @JsonProperty("quantity")
        public String quantity;
        @JsonProperty("warehouse_inventory")
        public List<Warehouse> warehouseInventory;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Warehouse {
        @JsonProperty("name")
        public String name;
        @JsonProperty("code")
        public String code;
        @JsonProperty("address")
        public String address;
        @JsonProperty("quantity")
        public String quantity;
    }
}
