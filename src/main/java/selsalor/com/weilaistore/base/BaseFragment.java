package selsalor.com.weilaistore.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Shared base of the list fragments. Subclasses inflate and bind their own views in onCreateView;
 * once the view exists, onViewCreated runs initView and then initData, once per view creation.
 */
public abstract class BaseFragment extends SupportFragment {

    /**
     * The host activity, set in onAttach so it is already usable in onCreateView.
     */
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners first, then the first load, which may finish into those listeners' views.
        initView();
        initData();
    }

    /**
     * The list fragments inflate their layouts themselves in onCreateView, and answer 0 here.
     */
    protected int setLayoutId() {
        return 0;
    }

    protected void initView() {
    }

    protected void initData() {
    }
}
