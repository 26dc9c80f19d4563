/*
 * Extends the detach contract with inject and onAttach hooks for views.
 */
package id.jurnal.JurnalTouch.views.base;

public interface IView extends IDetachView {

    void inject();

    void onAttach();
}
