/*
 * Binds ProductDetailsActivity's view fields and one string to views found under a source view,
 * and routes clicks on the favourite view to addToFavorite. Every lookup is a required one, which
 * throws if an id is missing or has the wrong type, so the layout must contain all seventeen ids.
 * unbind reverses the binding once: it clears the view fields and the click listener, and a second
 * call throws.
 */
package id.jurnal.JurnalTouch.views.products.details;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View favouriteClickView;

  /**
   * Uses the window's decor view as the root, so the content view must be set before this runs.
   */
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductDescription = Utils.findRequiredViewAsType(source, R.id.tv_product_description, "field 'tvProductDescription'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tv_product_category, "field 'tvProductCategory'", TextView.class);
    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
    target.tvProductTax = Utils.findRequiredViewAsType(source, R.id.tv_product_tax, "field 'tvProductTax'", TextView.class);
    target.tvProductTaxLabel = Utils.findRequiredViewAsType(source, R.id.tv_product_tax_label, "field 'tvProductTaxLabel'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Found as a plain View first, so that the same reference serves both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_add_to_favourite, "field 'tvAddToFavourite' and method 'addToFavorite'");
    target.tvAddToFavourite = Utils.castView(view, R.id.tv_add_to_favourite, "field 'tvAddToFavourite'", TextView.class);
    favouriteClickView = view;
    // DebouncingOnClickListener debounces rapid repeated taps, which keeps a quick double tap from
    // toggling the favourite twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToFavorite();
      }
    });
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvImageProductName = Utils.findRequiredViewAsType(source, R.id.tv_image_product_name, "field 'tvImageProductName'", TextView.class);
    target.rvStockList = Utils.findRequiredViewAsType(source, R.id.rv_stock_list, "field 'rvStockList'", RecyclerView.class);
    target.tvLastUpdated = Utils.findRequiredViewAsType(source, R.id.tv_last_updated, "field 'tvLastUpdated'", TextView.class);
    target.llStockDetail = Utils.findRequiredViewAsType(source, R.id.ll_stock_detail, "field 'llStockDetail'", LinearLayout.class);
    target.llProductDetails = Utils.findRequiredViewAsType(source, R.id.ll_product_details, "field 'llProductDetails'", LinearLayout.class);
    target.rlProduct = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'rlProduct'", RelativeLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Fills the addToFavorite string field, a member separate from the click method of the same
    // name.
    target.addToFavorite = res.getString(R.string.added_to_favorite);
  }

  /**
   * target is nulled first, so a second call fails with IllegalStateException. The string field
   * stays set; only the views and the listener are released.
   */
  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvProductName = null;
    target.tvProductDescription = null;
    target.tvProductPrice = null;
    target.tvProductCategory = null;
    target.tvProductCode = null;
    target.tvProductTax = null;
    target.tvProductTaxLabel = null;
    target.mToolbar = null;
    target.tvAddToFavourite = null;
    target.ivProduct = null;
    target.tvImageProductName = null;
    target.rvStockList = null;
    target.tvLastUpdated = null;
    target.llStockDetail = null;
    target.llProductDetails = null;
    target.rlProduct = null;
    target.pbLoading = null;

    favouriteClickView.setOnClickListener(null);
    favouriteClickView = null;
  }
}
