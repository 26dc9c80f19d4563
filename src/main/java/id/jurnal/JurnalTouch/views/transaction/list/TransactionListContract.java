/*
 * Links the transaction list view and its presenter, which decides whether the auto-delete
 * reminder shows or stays hidden until logout.
 */
package id.jurnal.JurnalTouch.views.transaction.list;

import id.jurnal.JurnalTouch.views.base.IView;

public interface TransactionListContract {

    interface View extends IView {

        void onNavigateHomeView();

        void onNavigateLoginView();

        void showAutoDeleteReminderInstruction(boolean shouldShow);
    }

    interface Presenter {

        void shouldShowAutoDeleteReminderInstruction();

        void notifyHideAutoDeleteReminderInstructionUntilLogout();
    }
}
