package id.jurnal.JurnalTouch.views.base;

/**
 * Interface that can be implemented by all presenter classes
 */
public interface IPresenter<V extends IView> {
    /**
     * Each onAttach is expected to be paired with a later onDetach.
     */
    void onAttach(V view);

    void onDetach();
}
