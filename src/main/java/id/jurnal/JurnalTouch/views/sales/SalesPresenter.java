/*
 * Holds the SalesView passed to onAttach until onDetach clears it to null, and Dagger builds it
 * through the empty injectable constructor.
 */
package id.jurnal.JurnalTouch.views.sales;

import id.jurnal.JurnalTouch.views.base.IPresenter;

import javax.inject.Inject;

public class SalesPresenter implements IPresenter<SalesView> {

    private SalesView mView;

    @Inject
    public SalesPresenter() {
    }

    @Override
    public void onAttach(SalesView view) {
        mView = view;
    }

    @Override
    public void onDetach() {
        mView = null;
    }
}
