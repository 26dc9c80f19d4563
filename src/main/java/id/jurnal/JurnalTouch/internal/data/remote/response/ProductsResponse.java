/*
 * Maps one page of products along with its paging data: the page counters, the previous and next
 * links, and the product list. Each product nests its image, categories, unit and sell tax. Every
 * nested class skips unknown keys when read, but the outer class sets no such rule.
 */
package id.jurnal.JurnalTouch.internal.data.remote.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ProductsResponse {
    /**
     * Page counters are kept as sent; for example, currentPage 2 with totalPages 3 leaves one
     * later page.
     */
    @JsonProperty("total_pages")
    public int totalPages;
    @JsonProperty("total_count")
    public int totalCount;
    @JsonProperty("current_page")
    public int currentPage;
    @JsonProperty("links")
    public Link links;
    @JsonProperty("products")
    public List<Product> products;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Link {
        /**
         * A link key that is missing or null leaves its field null.
         */
        @JsonProperty("prev_link")
        public String prevLink;

        @JsonProperty("next_link")
        public String nextLink;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Product {
        @JsonProperty("image")
        public Image image;
        @JsonProperty("id")
        public int id;
        @JsonProperty("name")
        public String name;
        @JsonProperty("sell_price_per_unit")
        public double sellPricePerUnit;
        @JsonProperty("product_code")
        public String productCode;
        /**
         * The JSON key is the singular "category", but it holds an array and is mapped to a list.
         */
        @JsonProperty("category")
        public List<Category> categories;
        @JsonProperty("unit")
        public Unit unit;
        /**
         * sellTax holds a single tax object while sellTaxDetails holds a list; both types have the
         * same five fields.
         */
        @JsonProperty("sell_tax")
        public SellTax sellTax;
        @JsonProperty("description")
        public String description;
        @JsonProperty("sell_tax_detail")
        public List<SellTaxDetail> sellTaxDetails;
        /**
         * The key is bound through the annotation, so Jackson does not derive it from the isSystem
         * name.
         */
        @JsonProperty("is_system")
        public boolean isSystem;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Image {
        @JsonProperty("name")
        public String name;
        @JsonProperty("url")
        public String url;
        @JsonProperty("mini_url")
        public String miniUrl;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Category {
        @JsonProperty("id")
        public int id;
        @JsonProperty("name")
        public String name;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Unit {
        @JsonProperty("id")
        public int id;
        @JsonProperty("name")
        public String name;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SellTax {
        @JsonProperty("id")
        public int id;
        @JsonProperty("name")
        public String name;
        @JsonProperty("rate")
        public double rate;
        @JsonProperty("is_compound")
        public boolean isCompound;
        /**
         * Spelled "is_witholding", so the key must match the server's spelling exactly for the
         * flag to be read; an absent key leaves false.
         */
        @JsonProperty("is_witholding")
        public boolean isWitholding;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SellTaxDetail {
        @JsonProperty("id")
        public int id;
        @JsonProperty("name")
        public String name;
        @JsonProperty("rate")
        public double rate;
        @JsonProperty("is_compound")
        public boolean isCompound;
        @JsonProperty("is_witholding")
        public boolean isWitholding;
    }
}
