/*
 * Holds a reference to the attached settings view between onAttach and onDetach and does nothing
 * else with it.
 */
package id.jurnal.JurnalTouch.views.settings;

import id.jurnal.JurnalTouch.views.base.IPresenter;

import javax.inject.Inject;

public class SettingsPresenter implements IPresenter<SettingsView> {
    private SettingsView mView;

    @Inject
    public SettingsPresenter() {
    }

    @Override
    public void onAttach(SettingsView mView) {
        this.mView = mView;
    }

    @Override
    public void onDetach() {
        mView = null;
    }
}
