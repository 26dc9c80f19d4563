/*
 * Swaps fragments inside one container view, with optional listener hooks around each swap.
 * showFragment builds a single transaction and commits it at once. resetFragment removes a tagged
 * fragment, so the next showFragment with that tag adds a new instance. The tag is the only way
 * the class identifies a fragment.
 */
package id.jurnal.JurnalTouch.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows one fragment at a time in a container. A fragment already added under the tag is shown
 * again as it was; the others are hidden, not destroyed, until reset.
 */
public class FragmentTransactor {
    private final FragmentManager mFragmentManager;
    private onShowListener mListener;

    public interface onShowListener {
        void beforeTransaction();

        void afterTransaction();
    }

    public FragmentTransactor(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    public void setTransactorListener(onShowListener listener) {
        this.mListener = listener;
    }

    public Fragment getFragment(String tag) {
        return mFragmentManager.findFragmentByTag(tag);
    }

    public void resetFragment(String tag) {
        Fragment fragment = getFragment(tag);
        if (fragment != null) {
            mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }

    public void showFragment(int container, Fragment fragment, String tag) {
        if (mListener != null) mListener.beforeTransaction();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment added : mFragmentManager.getFragments()) {
            // Fragments are matched to the container by view id. The target's own tag is skipped
            // so that it is not both hidden and shown in one transaction.
            if (added.getId() == container && !tag.equals(added.getTag())) transaction.hide(added);
        }
        Fragment existing = getFragment(tag);
        if (existing != null) {
            transaction.show(existing);
        } else {
            // The fragment passed in is used only when nothing with this tag exists yet; otherwise
            // it is ignored.
            transaction.add(container, fragment, tag);
        }
        transaction.commitNowAllowingStateLoss();
        if (mListener != null) mListener.afterTransaction();
    }
}
