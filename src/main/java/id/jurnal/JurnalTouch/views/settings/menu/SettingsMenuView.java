/*
 * Contract for the settings menu screen; it adds nothing to IView.
 */
package id.jurnal.JurnalTouch.views.settings.menu;

import id.jurnal.JurnalTouch.views.base.IView;

public interface SettingsMenuView extends IView {
}
