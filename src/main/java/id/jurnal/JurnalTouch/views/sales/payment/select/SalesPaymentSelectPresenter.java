/*
 * Presenter for the payment selection screen. It only records the attached view between onAttach
 * and onDetach and holds no other state.
 */
package id.jurnal.JurnalTouch.views.sales.payment.select;

import id.jurnal.JurnalTouch.views.base.IPresenter;

import javax.inject.Inject;

public class SalesPaymentSelectPresenter implements IPresenter<SalesPaymentSelectView> {

    private SalesPaymentSelectView mView;

    @Inject
    public SalesPaymentSelectPresenter(){}

    @Override
    public void onAttach(SalesPaymentSelectView view) {
        mView = view;
    }

    @Override
    public void onDetach() {
        mView = null;
    }
}
