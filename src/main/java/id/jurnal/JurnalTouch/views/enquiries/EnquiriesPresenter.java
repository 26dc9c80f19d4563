/*
 * Keeps a reference to the attached enquiries view between onAttach and onDetach and drives no
 * other behavior.
 */
package id.jurnal.JurnalTouch.views.enquiries;

import id.jurnal.JurnalTouch.views.base.IPresenter;

import javax.inject.Inject;

public class EnquiriesPresenter implements IPresenter<EnquiriesView> {

    private EnquiriesView mView;

    @Inject
    public EnquiriesPresenter() {
    }

    @Override
    public void onAttach(EnquiriesView view) {
        mView = view;
    }

    @Override
    public void onDetach() {
        mView = null;
    }
}
