/*
 * Stores the attached SalesSummaryView between onAttach and onDetach and does nothing else, so
 * mView is null whenever no view is attached.
 */
package id.jurnal.JurnalTouch.views.sales.summary;

import id.jurnal.JurnalTouch.views.base.IPresenter;

import javax.inject.Inject;

public class SalesSummaryPresenter implements IPresenter<SalesSummaryView> {

    private SalesSummaryView mView;

    @Inject
    public SalesSummaryPresenter() {
    }

    @Override
    public void onAttach(SalesSummaryView view) {
        mView = view;
    }

    @Override
    public void onDetach() {
        mView = null;
    }
}
