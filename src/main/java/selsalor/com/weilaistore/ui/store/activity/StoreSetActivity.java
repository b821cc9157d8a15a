/*
 * Merchant settings screen. It shows the cache size and app version, and handles clicks for
 * password setup, cache clearing, manual update checks and logout. Clicks arrive at onViewClicked,
 * and each branch opens another activity or a NiceDialog whose confirm button calls
 * DataCleanManager, update or setOut. setOut calls the logout API, and on a 200, any other code,
 * or an error it clears login state and opens LoginActivity. A head-image path runs from
 * showPicDialog through PictureSelector to onActivityResult, which passes the first result to
 * setHead for a circle-cropped Glide load.
 */
package selsalor.com.weilaistore.ui.store.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.hawk.Hawk;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.bean.UpdateBean;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.receiver.DownloadService;
import selsalor.com.weilaistore.ui.login.LoginActivity;
import selsalor.com.weilaistore.ui.tutor.activity.ModifyPasswordActivity;
import selsalor.com.weilaistore.ui.tutor.activity.SetPasswordActivity;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;
import selsalor.com.weilaistore.view.DataCleanManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

//商户设置界面
public class StoreSetActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.te_head)
    TextView teHead;
    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.te_name)
    TextView teName;
    @BindView(R.id.te_nickname)
    TextView teNickname;
    @BindView(R.id.view_nickname)
    View viewNickname;
    @BindView(R.id.te_password)
    TextView tePassword;
    @BindView(R.id.te_set)
    TextView teSet;
    @BindView(R.id.view_password)
    View viewPassword;
    @BindView(R.id.te_caching)
    TextView teCaching;
    @BindView(R.id.te_eliminate)
    TextView teEliminate;
    @BindView(R.id.te_number)
    TextView teNumber;
    @BindView(R.id.te_out)
    TextView teOut;
    @BindView(R.id.te_update)
    TextView teUpdate;
    @BindView(R.id.view_fans)
    View viewFans;
    /**
     * Public DCIM directory. It is joined with "/picCrop/" to form the camera output path and the
     * path handed to the media scanner.
     */
    private File dcim;
    /**
     * Loading dialog that setOut shows while the logout request runs. Inside each convertView, the
     * parameter named dialog shadows this field and refers to the NiceDialog instead.
     */
    private Dialog dialog;
    /**
     * Chooses the password screen: "0" opens SetPasswordActivity, "1" opens
     * ModifyPasswordActivity, and any other value opens nothing.
     */
    private String sType="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_set);
        ButterKnife.bind(this);
        dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Created once here and reused across setOut calls, which show and dismiss it.
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        initView();
    }

    /**
     * If computing the cache size throws, the exception is printed and the label keeps its layout
     * text. The version label prefixes "v", so "1.0.3" becomes "v1.0.3".
     */
    private void initView() {
        toolbarTitle.setText(R.string.me);
        try {
            teCaching.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String versionName = AppUtils.getAppVersionName();
        teNumber.setText("v" + versionName);
    }

    /**
     * These resource ints must stay in step with the R.id cases below, because a click only
     * reaches onViewClicked if its view's id is listed here.
     */
    @OnClick({2131230993, 2131231226, 2131231245, 2131231306, 2131231212, 2131231247, 2131231196, 2131230967,
            2131231244, 2131231258, 2131231278})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Both views of the password row lead to the same branch. The cache and version rows
            // below are paired the same way.
            case R.id.te_password:
            case R.id.te_set:
                if (sType.equals("0")){
                    startActivity(new Intent(this, SetPasswordActivity.class));
                }else if (sType.equals("1")){
                    startActivity(new Intent(this, ModifyPasswordActivity.class));
                }

                break;
            case R.id.te_caching:
            case R.id.te_eliminate:
                // Confirmation dialog for clearing the cache. Cancel only dismisses it, while
                // confirm clears and then refreshes the size label.
                NiceDialog.init()
                        .setLayoutId(R.layout.item_version_update)     //设置dialog布局文件
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                TextView tvCancel=holder.getView(R.id.tv_cancel);
                                TextView tvConfirm=holder.getView(R.id.tv_confirm);
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                                tvConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DataCleanManager.clearAllCache(StoreSetActivity.this);
                                        try {
                                            // Recomputed after clearing so the label shows what
                                            // remains; a failure leaves the old text in place.
                                            teCaching.setText(DataCleanManager.getTotalCacheSize(StoreSetActivity.this));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        dialog.dismiss();
                                    }
                                });

                            }
                        })
                        .setDimAmount(0.3f)     //调节灰色背景透明度[0-1]，默认0.5f
                        .setMargin(40)     //dialog左右两边到屏幕边缘的距离（单位：dp）
                        .setOutCancel(false)     //点击空白是否能够取消
                        .show(getSupportFragmentManager());

                break;
            // Runs the same request and version comparison as at startup, with nothing shown when
            // the versions match or the request fails.
            case R.id.te_number:
            case R.id.te_update:
                update();
            break;
        }
    }

    /**
     * Bottom dialog with cancel, take-photo and choose-picture options. Each option launches the
     * picker and dismisses at once, and the result later reaches onActivityResult.
     */
    private void showPicDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.img_dialog)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tvCancel = holder.getView(R.id.tv_cancel);
                        TextView tvTakePic = holder.getView(R.id.tv_take_pic);
                        TextView tvSelectPic = holder.getView(R.id.tv_select_pic);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvTakePic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                takePhoto();
                                dialog.dismiss();
                            }
                        });
                        tvSelectPic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectPic();
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)     //调节灰色背景透明度[0-1]，默认0.5f
                .setShowBottom(true)     //是否在底部显示dialog，默认false
                .setMargin(15)     //dialog左右两边到屏幕边缘的距离（单位：dp）
                .setOutCancel(false)     //点击空白是否能够取消
                .show(getSupportFragmentManager());

    }

    /**
     * Opens the gallery for a single image in a four-column grid with preview. Captures go under
     * dcim/picCrop/. The media scan of that folder runs right after the picker is launched, before
     * any result returns.
     */
    private void selectPic() {
        PictureSelector.create(StoreSetActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .setOutputCameraPath(dcim + "/picCrop/")
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
        MediaScannerConnection.scanFile(StoreSetActivity.this, new String[]{dcim + "/picCrop/"}, null, null);
    }

    /**
     * Uses the same request code as selectPic, so both results are handled by one case in
     * onActivityResult.
     */
    private void takePhoto() {
        PictureSelector.create(StoreSetActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(PictureConfig.CHOOSE_REQUEST);
        MediaScannerConnection.scanFile(StoreSetActivity.this, new String[]{dcim + "/picCrop/"}, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Relies on the list having at least one entry; single selection with
                    // minSelectNum(1) returns one.
                    setHead(selectList.get(0).getPath());
                    break;
            }
        }
    }

    /**
     * Loads the local path into imgHead with a circle crop; only the view changes, nothing is
     * stored.
     */
    public void setHead(String path) {
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Glide.with(this)
                .load(path).apply(requestOptions)
                .into(imgHead);
    }

    /**
     * Confirm calls setOut and closes this dialog at once, while the request continues and the
     * loading dialog takes over.
     */
    @OnClick(R.id.te_out)
    public void onViewClicked() {
        NiceDialog.init()
                .setLayoutId(R.layout.item_single_out_login)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tvCancel=holder.getView(R.id.tv_cancel);
                        TextView tvConfirm=holder.getView(R.id.tv_confirm);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setOut();
                                dialog.dismiss();
                            }
                        });

                    }
                })
                .setDimAmount(0.3f)     //调节灰色背景透明度[0-1]，默认0.5f
                .setMargin(40)     //dialog左右两边到屏幕边缘的距离（单位：dp）
                .setOutCancel(false)     //点击空白是否能够取消
                .show(getSupportFragmentManager());
    }

    //退出登录
    private void setOut(){
        String token=SPUtils.getInstance().getString("token");
        RetrofitUtils.getInstance().getApiService().setOutLogin(token)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        int code=codeBean.getCode();
                        String msg=codeBean.getMsg();
                        // Both branches clear is_login, the token and the stored "information"
                        // entry, then open LoginActivity. A non-200 code also toasts the server
                        // message first.
                        if (code==200){
                            SPUtils.getInstance().put("is_login", false);
                            SPUtils.getInstance().remove("token");
                            Hawk.delete("information");
                            startActivity(new Intent(StoreSetActivity.this, LoginActivity.class));
                        }else {
                            ToastUtils.showLong(msg);
                            SPUtils.getInstance().put("is_login", false);
                            SPUtils.getInstance().remove("token");
                            Hawk.delete("information");
                            startActivity(new Intent(StoreSetActivity.this, LoginActivity.class));
                        }
                    }

                    // A failed request still logs the user out locally, so logout never depends on
                    // the server answering.
                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        SPUtils.getInstance().put("is_login", false);
                        SPUtils.getInstance().remove("token");
                        Hawk.delete("information");
                        startActivity(new Intent(StoreSetActivity.this, LoginActivity.class));
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Same version check as StoreActivity.update. A dialog appears only on code 200 with data
     * whose version string differs from the installed one, and errors are ignored.
     */
    private void update(){
        RetrofitUtils.getInstance().getApiService().update()
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<UpdateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpdateBean updateBean) {
                        int code=updateBean.getCode();
                        String msg=updateBean.getMsg();
                        if (code==200){
                            UpdateBean.DataBean bean=updateBean.getData();
                            if (bean!=null){
                                String path=bean.getPath();
                                if (!bean.getVersion().equals(AppUtils.getAppVersionName())){
                                    showUpdateDialog(path);
                                }
                            }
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

    /**
     * Update dialog: the close icon dismisses it, while confirm starts DownloadService with the
     * url under "download" and then dismisses. A tap outside does not close it.
     */
    private void showUpdateDialog(String url) {
        NiceDialog.init()
                .setLayoutId(R.layout.update_dialog)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        ImageView imgClose=holder.getView(R.id.img_close);
                        TextView btnConfirm=holder.getView(R.id.btn_confrim);
                        imgClose.setOnClickListener(view -> dialog.dismiss());
                        btnConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(StoreSetActivity.this, DownloadService.class);
                                intent.putExtra("download",url);
                                startService(intent);
                                dialog.dismiss();
                            }
                        });

                    }
                })
                .setDimAmount(0.5f)     //调节灰色背景透明度[0-1]，默认0.5f
                .setMargin(40)     //dialog左右两边到屏幕边缘的距离（单位：dp）
                .setOutCancel(false)     //点击空白是否能够取消
                .setAnimStyle(R.style.EnterExitAnimation)  //动画样式
                .show(getSupportFragmentManager());
    }
}
