package selsalor.com.weilaistore.base;

import android.content.Context;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the three tab containers of StoreActivity. Back inside a tab pops its child stack; back
 * on the root of another tab returns to the first tab (HomeFragment); back on the first tab's root
 * is left to the activity, which closes.
 */
public class BaseMainFragment extends SupportFragment {

    public interface OnBackToFirstListener {
        void onBackToFirstFragment();
    }

    private OnBackToFirstListener mBackToFirstListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnBackToFirstListener) {
            mBackToFirstListener = (OnBackToFirstListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mBackToFirstListener = null;
    }

    @Override
    public boolean onBackPressedSupport() {
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            popChild();
            return true;
        }
        return onBackAtRoot();
    }

    /**
     * Back on a tab's root returns to the first tab.
     */
    protected boolean onBackAtRoot() {
        if (mBackToFirstListener == null) {
            return false;
        }
        mBackToFirstListener.onBackToFirstFragment();
        return true;
    }
}
