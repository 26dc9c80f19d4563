/*
 * Marker view type for the settings presenter; it adds nothing to IView.
 */
package id.jurnal.JurnalTouch.views.settings;

import id.jurnal.JurnalTouch.views.base.IView;

public interface SettingsView extends IView {
}
