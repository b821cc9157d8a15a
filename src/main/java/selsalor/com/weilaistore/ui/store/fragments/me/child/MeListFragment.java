/*
 * Shows the store's name, phone and round logo, read from the Hawk key "information" each time the
 * fragment becomes visible. It checks the session with a getMe request that carries the token from
 * SPUtils. The response passes through Transformers.toMain() and is tied to this fragment's
 * lifecycle by AutoDispose. Code 401 sends the user to login, and any other non-200 code shows the
 * server message. Taps on four rows each open one account activity, and the ButterKnife binding
 * made in onCreateView is released in onDestroyView.
 */
package selsalor.com.weilaistore.ui.store.fragments.me.child;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.hawk.Hawk;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.base.BaseFragment;
import selsalor.com.weilaistore.bean.InformationBean;
import selsalor.com.weilaistore.bean.MeBean;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.ui.store.activity.StoreSetActivity;
import selsalor.com.weilaistore.ui.tutor.activity.InformationActivity;
import selsalor.com.weilaistore.ui.tutor.activity.wallet.MyCardActivity;
import selsalor.com.weilaistore.ui.tutor.activity.wallet.MyWalletActivity;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 我的: the store from Hawk "information" and the account screens.
 */
public class MeListFragment extends BaseFragment {
    /**
     * The three bound views are set only between onCreateView and onDestroyView. Outside that
     * window they are null.
     */
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.te_name)
    TextView teName;
    @BindView(R.id.te_phone)
    TextView tePhone;
    Unbinder unbinder;

    public static MeListFragment newInstance() {
        Bundle args = new Bundle();
        MeListFragment fragment = new MeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Name and logo change elsewhere (ModifyNameActivity, ShopActivity), so they are read again each time.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Hawk.get returns null when nothing is stored under "information", which leaves the
        // layout's own text and image as they are.
        InformationBean bean = Hawk.get("information");
        // teName stands for all three bound views, which are set and cleared together. The check
        // skips the update when the view has been destroyed.
        if (bean != null && teName != null) {
            teName.setText(bean.getName());
            tePhone.setText(bean.getPhone());
            // icon_head shows while the logo loads and also when it fails or is missing. The
            // loaded image is cropped to a circle.
            RequestOptions options = RequestOptions.circleCropTransform()
                    .placeholder(R.mipmap.icon_head)
                    .error(R.mipmap.icon_head);
            Glide.with(mActivity).load(bean.getLogo()).apply(options).into(imgHead);
        }
    }

    /**
     * Checks the login: a 401 leads to the login screen.
     */
    @Override
    protected void initData() {
        RetrofitUtils.getInstance().getApiService().getMe(SPUtils.getInstance().getString("token"))
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<MeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MeBean value) {
                        int code = value.getCode();
                        // Only the code decides the outcome: 401 goes to login and 200 does
                        // nothing. Any other value, for example 500, shows getMsg() as a long
                        // toast.
                        if (code == 401) {
                            LoginUtils.setJumpLogin(mActivity, getFragmentManager());
                        } else if (code != 200) {
                            ToastUtils.showLong(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @OnClick({R.id.te_information, R.id.te_wallet, R.id.te_card, R.id.te_set})
    public void onViewClicked(View view) {
        // Each of the four ids starts one activity with no extras. Any other id matches no case
        // and does nothing.
        switch (view.getId()) {
            case R.id.te_information:
                startActivity(new Intent(mActivity, InformationActivity.class));
                break;
            case R.id.te_wallet:
                startActivity(new Intent(mActivity, MyWalletActivity.class));
                break;
            case R.id.te_card:
                startActivity(new Intent(mActivity, MyCardActivity.class));
                break;
            case R.id.te_set:
                startActivity(new Intent(mActivity, StoreSetActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which is why onSupportVisible checks teName for null.
        unbinder.unbind();
    }
}
