/*
 * Fills the four @Inject fields of BillingRemainingDialog from providers supplied by the
 * component. injectMembers checks for null, then assigns presenter, RealmManagers, Commons and
 * DataManager in that order, calling each provider's get() once per injection. The static inject
 * methods set one field each without the null check. The dialog's fields are package-private,
 * which is why this class lives in the same package.
 */
package id.jurnal.JurnalTouch.views.splash.billingremaining;

import dagger.MembersInjector;

import id.jurnal.JurnalTouch.internal.data.local.RealmManagers;
import id.jurnal.JurnalTouch.utils.Commons;
import id.jurnal.JurnalTouch.utils.DataManager;

import javax.inject.Provider;

public final class BillingRemainingDialog_MembersInjector implements MembersInjector<BillingRemainingDialog> {
  private final Provider<BillingRemainingPresenter> mPresenterProvider;

  private final Provider<RealmManagers> mRealmManagersProvider;

  private final Provider<Commons> mCommonsProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public BillingRemainingDialog_MembersInjector(Provider<BillingRemainingPresenter> mPresenterProvider, Provider<RealmManagers> mRealmManagersProvider, Provider<Commons> mCommonsProvider, Provider<DataManager> mDataManagerProvider) {  
    this.mPresenterProvider = mPresenterProvider;
    this.mRealmManagersProvider = mRealmManagersProvider;
    this.mCommonsProvider = mCommonsProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Static shorthand for the constructor, taking the providers in the same order.
   */
  public static MembersInjector<BillingRemainingDialog> create(Provider<BillingRemainingPresenter> mPresenterProvider, Provider<RealmManagers> mRealmManagersProvider, Provider<Commons> mCommonsProvider, Provider<DataManager> mDataManagerProvider) {  
      return new BillingRemainingDialog_MembersInjector(mPresenterProvider, mRealmManagersProvider, mCommonsProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(BillingRemainingDialog instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether dialogs share a presenter depends on the
    // provider's scope; an unscoped provider gives each dialog its own.
    instance.mPresenter = mPresenterProvider.get();
    instance.mRealmManagers = mRealmManagersProvider.get();
    instance.mCommons = mCommonsProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMPresenter(BillingRemainingDialog instance, Provider<BillingRemainingPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMRealmManagers(BillingRemainingDialog instance, Provider<RealmManagers> mRealmManagersProvider) {  
    instance.mRealmManagers = mRealmManagersProvider.get();
  }

  public static void injectMCommons(BillingRemainingDialog instance, Provider<Commons> mCommonsProvider) {  
    instance.mCommons = mCommonsProvider.get();
  }

  public static void injectMDataManager(BillingRemainingDialog instance, Provider<DataManager> mDataManagerProvider) {  
    instance.mDataManager = mDataManagerProvider.get();
  }
}
