/*
 * Declares the single onDetach callback that views expose for detaching.
 */
package id.jurnal.JurnalTouch.views.base;

public interface IDetachView {
    void onDetach();
}
