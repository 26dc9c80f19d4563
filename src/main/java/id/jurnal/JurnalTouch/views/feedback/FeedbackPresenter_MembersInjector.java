/*
 * Sets the feedback presenter's injected Email field from a provider.
 */
package id.jurnal.JurnalTouch.views.feedback;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.utils.Email;

import javax.inject.Provider;

public final class FeedbackPresenter_MembersInjector implements MembersInjector<FeedbackPresenter> {
  private final Provider<Email> mEmailProvider;

  public FeedbackPresenter_MembersInjector(Provider<Email> mEmailProvider) {
    this.mEmailProvider = mEmailProvider;
  }

  public static MembersInjector<FeedbackPresenter> create(Provider<Email> mEmailProvider) {
    return new FeedbackPresenter_MembersInjector(mEmailProvider);
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    // A null presenter is rejected before the provider is queried. A fresh get call on every
    // injection means the Email instance follows the provider's scoping.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mEmail = mEmailProvider.get();
  }

  /**
   * Static variant that does the same single field write, without the null check.
   */
  public static void injectMEmail(FeedbackPresenter instance, Provider<Email> mEmailProvider) {
    instance.mEmail = mEmailProvider.get();
  }
}
