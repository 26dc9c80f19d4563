/*
 * Holds the SalesProductView only between onAttach and onDetach, so mView is null before the first
 * attach and after detach.
 */
package id.jurnal.JurnalTouch.views.sales.product;

import id.jurnal.JurnalTouch.views.base.IPresenter;

import javax.inject.Inject;

public class SalesProductPresenter implements IPresenter<SalesProductView> {
    private SalesProductView mView;

    @Inject
    public SalesProductPresenter() {
    }

    @Override
    public void onAttach(SalesProductView view) {
        this.mView = view;
    }

    @Override
    public void onDetach() {
        this.mView = null;
    }
}
