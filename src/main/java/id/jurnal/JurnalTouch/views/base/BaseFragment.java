/*
 * Subclasses supply a layout id and a setup method. The Unbinder from onCreateView is kept so that
 * onDestroyView can release the bound views, while the fragment instance itself may go on living.
 */
package id.jurnal.JurnalTouch.views.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for all fragments: inflates the layout, binds ButterKnife and runs initComponents once the
 * view is in the activity's hierarchy.
 */
public abstract class BaseFragment extends Fragment {
    protected Unbinder unbinder;

    protected abstract int getLayout();

    protected abstract void initComponents(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views are bound and the activity exists, so initComponents can use both
        // the bound fields and getActivity. It runs again whenever the view is recreated.
        initComponents(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, ButterKnife sets the bound view fields to null, so code that runs after
        // onDestroyView must not touch them.
        if (unbinder != null) unbinder.unbind();
    }
}
