/*
 * Creates feedback presenters. Each get builds a new instance with the no-argument constructor,
 * then runs the members injector on it so the Email field is set before the presenter is returned.
 * create just wraps the given injector in a new factory.
 */
package id.jurnal.JurnalTouch.views.feedback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  public FeedbackPresenter_Factory(MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector) {
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
  }

  @Override
  public FeedbackPresenter get() {
    return MembersInjectors.injectMembers(feedbackPresenterMembersInjector, new FeedbackPresenter());
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector) {
    return new FeedbackPresenter_Factory(feedbackPresenterMembersInjector);
  }
}
