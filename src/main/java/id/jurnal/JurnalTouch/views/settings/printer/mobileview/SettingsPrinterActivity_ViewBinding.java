/*
 * Binds the views and strings that SettingsPrinterActivity uses and wires three cards to its click
 * handlers; unbind later undoes the binding. The constructor finds each view by id under a source
 * view, casts it and stores it on the activity, then reads eight strings from that view's context
 * resources. The three clickable views are also kept here so unbind can detach their listeners.
 * unbind works once only, because it clears target and a second call throws.
 */
package id.jurnal.JurnalTouch.views.settings.printer.mobileview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class SettingsPrinterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what stops a second unbind.
   */
  private SettingsPrinterActivity target;

  /**
   * Holds the reset-to-default card so unbind can remove its listener.
   */
  private View view7f090085;

  /**
   * Holds the printer-select card.
   */
  private View view7f090084;

  /**
   * Holds the open-cash-drawer card.
   */
  private View view7f090083;

  public SettingsPrinterActivity_ViewBinding(SettingsPrinterActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsPrinterActivity_ViewBinding(final SettingsPrinterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not the given class; the
    // quoted text names the field in that error message.
    target.etHeaderReceipt = Utils.findRequiredViewAsType(source, R.id.et_header_receipt, "field 'etHeaderReceipt'", EditText.class);
    target.cbUseLogo = Utils.findRequiredViewAsType(source, R.id.cb_use_logo_on_receipt, "field 'cbUseLogo'", AppCompatCheckBox.class);
    target.etFooterMessage = Utils.findRequiredViewAsType(source, R.id.et_footer_message, "field 'etFooterMessage'", EditText.class);
    // The same View is stored as a field and given the click listener, so the message names both
    // uses in case the view is missing.
    view = Utils.findRequiredView(source, R.id.cv_reset_to_default, "field 'cvResetToDefault' and method 'onResetToDefault'");
    target.cvResetToDefault = Utils.castView(view, R.id.cv_reset_to_default, "field 'cvResetToDefault'", CardView.class);
    view7f090085 = view;
    // Butterknife's debouncing listener ignores repeat taps that arrive in quick succession before
    // it calls the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetToDefault();
      }
    });
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    target.tvSelectPrinter = Utils.findRequiredViewAsType(source, R.id.tv_select_printer, "field 'tvSelectPrinter'", TextView.class);
    target.tvPrinterName = Utils.findRequiredViewAsType(source, R.id.tv_printer_name, "field 'tvPrinterName'", TextView.class);
    // Binding order differs from field order: this card goes into view7f090083.
    view = Utils.findRequiredView(source, R.id.cv_open_cash_drawer, "field 'cvOpenCashDrawer' and method 'onOpenCashDrawer'");
    target.cvOpenCashDrawer = Utils.castView(view, R.id.cv_open_cash_drawer, "field 'cvOpenCashDrawer'", CardView.class);
    view7f090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenCashDrawer();
      }
    });
    // This card goes into view7f090084.
    view = Utils.findRequiredView(source, R.id.cv_printer_select, "field 'cvPrinterSelect' and method 'onSelectPrinterClick'");
    target.cvPrinterSelect = Utils.castView(view, R.id.cv_printer_select, "field 'cvPrinterSelect'", CardView.class);
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPrinterClick();
      }
    });
    target.svSettingsPrinter = Utils.findRequiredViewAsType(source, R.id.sv_settings_printer, "field 'svSettingsPrinter'", ScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llSettingsPrint = Utils.findRequiredViewAsType(source, R.id.ll_settings_printer, "field 'llSettingsPrint'", LinearLayout.class);
    target.tvUseLogo = Utils.findRequiredViewAsType(source, R.id.tv_use_logo_on_receipt, "field 'tvUseLogo'", TextView.class);
    target.pbPrinterConnect = Utils.findRequiredViewAsType(source, R.id.pb_printer_connect, "field 'pbPrinterConnect'", ProgressBar.class);
    target.tvPrinterError = Utils.findRequiredViewAsType(source, R.id.tv_printer_error, "field 'tvPrinterError'", TextView.class);

    // The strings are resolved against the source view's context, so they follow its
    // configuration, such as locale. They are read once and never refreshed.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.openingCashDrawer = res.getString(R.string.cash_drawer_opening);
    target.resetToDefaultBodyMessage = res.getString(R.string.reset_to_default_body);
    target.yesString = res.getString(R.string.yes);
    target.noString = res.getString(R.string.no);
    target.defaultFooterMessage = res.getString(R.string.default_footer);
    target.noPrinterSelected = res.getString(R.string.no_printer_selected);
    target.noImage = res.getString(R.string.no_image);
    target.selectPrinter = res.getString(R.string.select_printer);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared before the views, so a repeated call sees null and
    // throws IllegalStateException.
    SettingsPrinterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the eight string fields keep their values.
    target.etHeaderReceipt = null;
    target.cbUseLogo = null;
    target.etFooterMessage = null;
    target.cvResetToDefault = null;
    target.ivCompanyLogo = null;
    target.tvSelectPrinter = null;
    target.tvPrinterName = null;
    target.cvOpenCashDrawer = null;
    target.cvPrinterSelect = null;
    target.svSettingsPrinter = null;
    target.toolbar = null;
    target.llSettingsPrint = null;
    target.tvUseLogo = null;
    target.pbPrinterConnect = null;
    target.tvPrinterError = null;

    // Each listener is removed before its saved view is dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from the view.
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f090083.setOnClickListener(null);
    view7f090083 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
  }
}
