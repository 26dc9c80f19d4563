/*
 * Holds the attached SalesAmountView between onAttach and onDetach, which resets it to null.
 * Dagger builds it through the empty injectable constructor.
 */
package id.jurnal.JurnalTouch.views.sales.amount;

import id.jurnal.JurnalTouch.views.base.IPresenter;

import javax.inject.Inject;

public class SalesAmountPresenter implements IPresenter<SalesAmountView> {

  private SalesAmountView mView;

  @Inject
  public SalesAmountPresenter() {
  }

  @Override
  public void onAttach(SalesAmountView view) {
    mView = view;
  }

  @Override
  public void onDetach() {
    mView = null;
  }
}
