/*
 * Hosts the message tab. It inflates a frame and binds it, and only on a first start does it load
 * the list fragment into that frame. Destroying the view releases the bindings.
 */
package selsalor.com.weilaistore.ui.store.fragments.message;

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
import selsalor.com.weilaistore.ui.store.fragments.message.child.MessageListFragment;

/**
 * Tab container: MessageListFragment is the root of its child stack.
 */
public class MessageFragment extends BaseMainFragment {
    @BindView(R.id.message_fragment)
    FrameLayout messageFragment;
    Unbinder unbinder;

    /**
     * The arguments are an empty bundle, set so the fragment can be recreated with the same
     * arguments.
     */
    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        // After a restore the child stack comes back by itself.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.message_fragment, MessageListFragment.newInstance());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super drops the frame reference, so this fragment no longer holds the
        // destroyed view.
        unbinder.unbind();
    }
}
