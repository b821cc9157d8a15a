/*
 * Base activity that, on creation, styles the status bar, sets the app-wide toast appearance and
 * initialises Hawk storage. It releases the status-bar helper on destroy.
 */
package selsalor.com.weilaistore.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.hawk.Hawk;

import selsalor.com.weilaistore.R;

import me.yokeyword.fragmentation.SupportActivity;

public class BaseActivity extends SupportActivity {

    /**
     * 状态栏
     */
    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        //土司工具类
        ToastUtils.setGravity(Gravity.CENTER, 10, 10);
        ToastUtils.setBgResource(R.mipmap.ic_toast);
        ToastUtils.setMsgTextSize(16);
        ToastUtils.setMsgColor(getResources().getColor(R.color.white));
        Hawk.init(this).build();
    }

    /**
     * 初始化状态栏
     */
    public void initBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.statusBarColor(R.color.title_bg);
        mImmersionBar.navigationBarWithKitkatEnable(false).init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null only if a subclass overrides initBar without assigning it.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }
}
