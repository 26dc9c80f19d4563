/*
 * Links SettingsPrinterFragment's @BindView and @BindString fields and its @OnClick methods to an
 * inflated layout. The constructor looks up each required view by id and casts it to the field's
 * type. It wires three cards to the fragment's click handlers and reads eight strings from the
 * resources of the source view's context. unbind reverses this by nulling the view fields and
 * removing the click listeners, and it can run only once per binding.
 */
package id.jurnal.JurnalTouch.views.settings.printer;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.jurnal.JurnalTouch.R;

public class SettingsPrinterFragment_ViewBinding implements Unbinder {
  private SettingsPrinterFragment target;

  /**
   * view2, view4 and view6 keep the clickable views, so unbind can remove their listeners after
   * the target's fields are cleared.
   */
  private View view2;

  private View view4;

  private View view6;

  public SettingsPrinterFragment_ViewBinding(SettingsPrinterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The
    // description text names the field in that error.
    target.svSettingsPrinter = Utils.findRequiredViewAsType(source, R.id.sv_settings_printer, "field 'svSettingsPrinter'", ScrollView.class);
    target.etHeaderReceipt = Utils.findRequiredViewAsType(source, R.id.et_header_receipt, "field 'etHeaderReceipt'", EditText.class);
    target.cbUseLogo = Utils.findRequiredViewAsType(source, R.id.cb_use_logo_on_receipt, "field 'cbUseLogo'", AppCompatCheckBox.class);
    target.etFooterMessage = Utils.findRequiredViewAsType(source, R.id.et_footer_message, "field 'etFooterMessage'", EditText.class);
    // The lookup and the cast are separate because this view serves both a field and a click
    // method, and the description names both.
    View view = Utils.findRequiredView(source, R.id.cv_reset_to_default, "field 'cvResetToDefault' and method 'onResetToDefault'");
    target.cvResetToDefault = Utils.castView(view, R.id.cv_reset_to_default, "field 'cvResetToDefault'", CardView.class);
    view2 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // let through, so rapid taps do not open the reset dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetToDefault();
      }
    });
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    target.tvSelectPrinter = Utils.findRequiredViewAsType(source, R.id.tv_select_printer, "field 'tvSelectPrinter'", TextView.class);
    target.tvPrinterName = Utils.findRequiredViewAsType(source, R.id.tv_printer_name, "field 'tvPrinterName'", TextView.class);
    View view3 = Utils.findRequiredView(source, R.id.cv_open_cash_drawer, "field 'cvOpenCashDrawer' and method 'onOpenCashDrawer'");
    target.cvOpenCashDrawer = Utils.castView(view3, R.id.cv_open_cash_drawer, "field 'cvOpenCashDrawer'", CardView.class);
    view4 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenCashDrawer();
      }
    });
    // Clicking this card opens the printer picker through onSelectPrinterClick.
    View view5 = Utils.findRequiredView(source, R.id.cv_printer_select, "field 'cvPrinterSelect' and method 'onSelectPrinterClick'");
    target.cvPrinterSelect = Utils.castView(view5, R.id.cv_printer_select, "field 'cvPrinterSelect'", CardView.class);
    view6 = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectPrinterClick();
      }
    });
    target.tvUseLogo = Utils.findRequiredViewAsType(source, R.id.tv_use_logo_on_receipt, "field 'tvUseLogo'", TextView.class);
    target.pbPrinterConnect = Utils.findRequiredViewAsType(source, R.id.pb_printer_connect, "field 'pbPrinterConnect'", ProgressBar.class);
    target.tvPrinterError = Utils.findRequiredViewAsType(source, R.id.tv_printer_error, "field 'tvPrinterError'", TextView.class);

    // The strings are resolved once, at bind time. A later change to the locale or the
    // configuration does not update them until the views are bound again.
    Resources res = source.getContext().getResources();
    target.selectPrinter = res.getString(R.string.select_printer);
    target.openingCashDrawer = res.getString(R.string.cash_drawer_opening);
    target.resetToDefaultBodyMessage = res.getString(R.string.reset_to_default_body);
    target.yesString = res.getString(R.string.yes);
    target.noString = res.getString(R.string.no);
    target.defaultFooterMessage = res.getString(R.string.default_footer);
    target.noPrinterSelected = res.getString(R.string.no_printer_selected);
    target.noImage = res.getString(R.string.no_image);
  }

  @Override
  public void unbind() {
    SettingsPrinterFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svSettingsPrinter = null;
    target.etHeaderReceipt = null;
    target.cbUseLogo = null;
    target.etFooterMessage = null;
    target.cvResetToDefault = null;
    target.ivCompanyLogo = null;
    target.tvSelectPrinter = null;
    target.tvPrinterName = null;
    target.cvOpenCashDrawer = null;
    target.cvPrinterSelect = null;
    target.tvUseLogo = null;
    target.pbPrinterConnect = null;
    target.tvPrinterError = null;

    // Clearing each listener drops the views' references back to the fragment through the
    // anonymous click handlers.
    view2.setOnClickListener(null);
    view2 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view6.setOnClickListener(null);
    view6 = null;
  }
}
