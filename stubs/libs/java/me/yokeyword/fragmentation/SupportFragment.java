// Stand-in for Fragmentation's SupportFragment: child stacks and visibility callbacks over the support FragmentManager.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class SupportFragment extends Fragment {
    /** Adds the root child into containerId of the child FragmentManager, on its back stack (count 1). */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        String name = toFragment.getClass().getName();
        getChildFragmentManager().beginTransaction()
                .add(containerId, toFragment, name)
                .addToBackStack(name)
                .commitAllowingStateLoss();
    }

    public void popChild() {
        getChildFragmentManager().popBackStack();
    }

    /** Pops the child back stack down to the entry of fragmentClass (included or not). */
    public void popToChild(Class<?> fragmentClass, boolean includeTargetFragment) {
        getChildFragmentManager().popBackStack(fragmentClass.getName(),
                includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    /** Return true when the back press is consumed. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Called whenever this fragment becomes the visible one: on resume and when shown again. */
    public void onSupportVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShownInTree()) onSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && isShownInTree()) dispatchVisible();
    }

    boolean dispatchBackPressed() {
        SupportFragment child = SupportActivity.activeFragment(getChildFragmentManager());
        return (child != null && child.dispatchBackPressed()) || onBackPressedSupport();
    }

    private void dispatchVisible() {
        onSupportVisible();
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof SupportFragment && f.isResumed() && !f.isHidden() && f.getUserVisibleHint()) {
                ((SupportFragment) f).dispatchVisible();
            }
        }
    }

    private boolean isShownInTree() {
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (f.isHidden() || !f.getUserVisibleHint()) return false;
        }
        return true;
    }
}
