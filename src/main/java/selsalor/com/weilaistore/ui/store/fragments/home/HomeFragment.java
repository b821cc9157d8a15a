package selsalor.com.weilaistore.ui.store.fragments.home;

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
import selsalor.com.weilaistore.ui.store.fragments.home.child.HomeListFragment;

/**
 * Tab container: HomeListFragment is the root of its child stack.
 */
public class HomeFragment extends BaseMainFragment {
    @BindView(R.id.home_fragment)
    FrameLayout homeFragment;
    Unbinder unbinder;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // After a restore the child stack comes back by itself.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.home_fragment, HomeListFragment.newInstance());
        }
        return view;
    }

    /**
     * Back on the first tab's root is left to the activity, which closes.
     */
    @Override
    protected boolean onBackAtRoot() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
