/*
 * Fills four views once in onCreate from a stored InformationBean and closes when back is tapped.
 * Nothing is fetched from the network, and the views are not refreshed while the screen stays
 * open.
 */
package selsalor.com.weilaistore.ui.tutor.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.hawk.Hawk;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.InformationBean;

/**
 * 我的二维码: the store from Hawk "information" (logo, name, phone, store id).
 */
public class MyQRCodeActivity extends BaseActivity {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.te_name)
    TextView teName;
    @BindView(R.id.te_phone)
    TextView tePhone;
    @BindView(R.id.te_store_id)
    TextView teStoreId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qrcode);
        ButterKnife.bind(this);
        InformationBean bean = Hawk.get("information");
        // If nothing is stored, the views keep their layout defaults.
        if (bean != null) {
            teName.setText(bean.getName());
            tePhone.setText(bean.getPhone());
            teStoreId.setText("店铺ID：" + bean.getStore_id());
            // The head icon is shown while the logo loads, and again if loading fails.
            Glide.with(this).load(bean.getLogo())
                    .apply(RequestOptions.placeholderOf(R.mipmap.icon_head).error(R.mipmap.icon_head))
                    .into(imgHead);
        }
    }

    /**
     * The method takes no View argument because only iv_back is bound to it.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
