/*
 * Presenter for the settings menu that keeps the attached view between onAttach and onDetach and
 * does nothing else with it.
 */
package id.jurnal.JurnalTouch.views.settings.menu;

import id.jurnal.JurnalTouch.views.base.IPresenter;

import javax.inject.Inject;

public class SettingsMenuPresenter implements IPresenter<SettingsMenuView> {

    /**
     * Null before onAttach and after onDetach.
     */
    private SettingsMenuView mView;

    @Inject
    public SettingsMenuPresenter() {
    }

    @Override
    public void onAttach(SettingsMenuView view) {
        mView = view;
    }

    @Override
    public void onDetach() {
        mView = null;
    }
}
