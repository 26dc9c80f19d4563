/*
 * A marker view interface for the intro screen; it adds nothing to IView.
 */
package id.jurnal.JurnalTouch.views.intro;

import id.jurnal.JurnalTouch.views.base.IView;

public interface IntroView extends IView {
}
