/*
 * Serves as the container for the me tab. It inflates fragment_me and binds its FrameLayout. On a
 * fresh start it loads MeListFragment into that frame as the root child. onDestroyView releases
 * the binding.
 */
package selsalor.com.weilaistore.ui.store.fragments.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.base.BaseMainFragment;
import selsalor.com.weilaistore.ui.store.fragments.me.child.MeListFragment;

/**
 * Tab container: MeListFragment is the root of its child stack.
 */
public class MeFragment extends BaseMainFragment {
    @BindView(R.id.me_fragment)
    FrameLayout meFragment;
    Unbinder unbinder;

    public static MeFragment newInstance() {
        // An empty Bundle is still set, so getArguments() returns non-null for this fragment.
        Bundle args = new Bundle();
        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // bind fills meFragment, and the returned Unbinder is kept so onDestroyView can clear that
        // field.
        unbinder = ButterKnife.bind(this, view);
        // After a restore the child stack comes back by itself.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.me_fragment, MeListFragment.newInstance());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls meFragment. A second unbind on the same Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
