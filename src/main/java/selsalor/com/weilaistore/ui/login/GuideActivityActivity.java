/*
 * Shows a three-page image guide on first launch and skips it on later launches. is_first is
 * stored only when the user taps the last page, after which the guide opens LoginActivity. On
 * later launches initView sees the flag and goes straight to StoreActivity if is_login is set, or
 * LoginActivity if not, and finishes itself either way.
 */
package selsalor.com.weilaistore.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.blankj.utilcode.util.SPUtils;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.ui.store.StoreActivity;

public class GuideActivityActivity extends AppCompatActivity {

    @BindView(R.id.banner_guide_background)
    BGABanner bannerGuideBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A missing is_first reads as false, so a fresh install shows the guide.
        if (SPUtils.getInstance().getBoolean("is_first")) {
            boolean is_login = SPUtils.getInstance().getBoolean("is_login");
            startActivity(new Intent(this, is_login ? StoreActivity.class : LoginActivity.class));
            // finish plus return keeps the banner from being filled for an activity that is
            // already leaving.
            finish();
            return;
        }
        BGALocalImageSize localImageSize = new BGALocalImageSize(1080, 1920, 320, 640);
        bannerGuideBackground.setData(localImageSize, ImageView.ScaleType.FIT_XY,R.mipmap.icon_step_one,
        R.mipmap.icon_step_two,R.mipmap.icon_step_three);
        bannerGuideBackground.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, @Nullable Object model, int position) {
                // Positions are zero-based, so 2 is the third and last image; taps on earlier
                // pages do nothing.
                if (position == 2) {
                    SPUtils.getInstance().put("is_first", true);
                    startActivity(new Intent(GuideActivityActivity.this, LoginActivity.class));
                    finish();
                }
            }
        });

    }
}
