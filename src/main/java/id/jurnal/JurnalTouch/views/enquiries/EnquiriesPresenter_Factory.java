/*
 * Supplies enquiries presenters through one shared factory instance; the factory holds no state,
 * and each get returns a fresh presenter.
 */
package id.jurnal.JurnalTouch.views.enquiries;

import dagger.internal.Factory;

public final class EnquiriesPresenter_Factory implements Factory<EnquiriesPresenter> {
  private static final EnquiriesPresenter_Factory INSTANCE = new EnquiriesPresenter_Factory();

  @Override
  public EnquiriesPresenter get() {
    return new EnquiriesPresenter();
  }

  public static Factory<EnquiriesPresenter> create() {
    return INSTANCE;
  }
}
