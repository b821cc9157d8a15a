/*
 * Lets a store user create a new advertisement image or edit an existing one, then upload it to
 * the server as a multipart request. onCreate reads the token and the intent's "id" extra. An id
 * other than -1 switches the screen into edit mode, and getData then loads the current ad into
 * selectList, sName, goods_id and isOpen. The user picks one image through PictureSelector once
 * camera and storage permissions are held, picks a goods item through ChoiceGoodsActivity (request
 * code 1), and toggles isOpen by tapping imgStore. The confirm button calls setPut for a new ad or
 * editPut for an existing one; in edit mode a URL image is first downloaded on a worker thread and
 * handed back through mHandler.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.adapter.GridImageAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.ADSInformationBean;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.event.ADSEvent;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.utils.ImageUtils;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;
import selsalor.com.weilaistore.view.FullyGridLayoutManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AddingAdsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.te_addimg)
    TextView teAddimg;
    @BindView(R.id.recycle_addimg)
    RecyclerView recycleAddimg;
    @BindView(R.id.cl_addimg)
    ConstraintLayout clAddimg;
    @BindView(R.id.te_addspec)
    TextView teAddspec;
    @BindView(R.id.te_spec)
    TextView teSpec;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.cl_addspec)
    ConstraintLayout clAddspec;
    @BindView(R.id.te_start_time)
    TextView teStartTime;
    @BindView(R.id.hint_start_time)
    TextView hintStartTime;
    @BindView(R.id.te_stop_time)
    TextView teStopTime;
    @BindView(R.id.hint_stop_time)
    TextView hintStopTime;
    @BindView(R.id.cl_details)
    ConstraintLayout clDetails;
    @BindView(R.id.te_open)
    TextView teOpen;
    @BindView(R.id.img_store)
    ImageView imgStore;
    /**
     * Loading dialog shared by getData, setPut and editPut: each shows it when its request
     * subscribes and dismisses it on error or completion.
     */
    private Dialog dialog;
    private Context mContext;
    //图片选择后结果
    private List<LocalMedia> selectList;
    /**
     * Public DCIM directory; its picCrop subfolder is the camera output path for the gallery
     * picker and the folder handed to the media scanner.
     */
    private File dcim;
    private GridImageAdapter mAdapter;
    /**
     * Caps the image adapter at one image, which matches the uploads, since setPut and editPut
     * send only the first entry of selectList.
     */
    private int maxSelectNum = 1;
    private ApiService apiService;
    /**
     * Read from SPUtils under "token" and passed as the first argument of every API call on this
     * screen.
     */
    private String token;
    /**
     * Goods name, set from ChoiceGoodsActivity's result or from the loaded ad; confirm refuses to
     * submit while it is null or empty.
     */
    private String sName;
    /**
     * Goods id sent with the ad. It is -1 when the picker result carries no "id" extra, and in
     * edit mode it is parsed from the ad's url field.
     */
    private int goods_id;
    /**
     * Enable flag sent with create and edit, expected to be 1 or 0; the imgStore click only flips
     * between those two values.
     */
    private int isOpen = 0;
    /**
     * Ad id from the launching intent, -1 when absent. -1 means create mode; any other value means
     * edit mode, and the value is sent to editADS.
     */
    private int id;
    /**
     * The download thread writes this field. mHandler reads it on the main thread after
     * REFRESH_COMPLETE arrives.
     */
    private File file = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adding_ads);
        ButterKnife.bind(this);
        mContext = this;
        dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(AddingAdsActivity.this, null);
        token = SPUtils.getInstance().getString("token");
        id = getIntent().getIntExtra("id", -1);
        initView();

        // initView must run before this, because the callback of getData adds to selectList and
        // refreshes the adapter that initView creates.
        if (id != -1) {
            getData();
        }
    }


    /**
     * Sets the title by mode and wires a one-column image grid. The adapter is given selectList,
     * and later code adds to selectList and then calls notifyDataSetChanged so the grid shows the
     * change.
     */
    private void initView() {
        if (id != -1) {
            toolbarTitle.setText("编辑广告图");
        } else {
            toolbarTitle.setText("上传广告图");
        }
        toolbarRight.setText("确定");
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false);
        recycleAddimg.setLayoutManager(manager);

        selectList = new ArrayList<>();
        mAdapter = new GridImageAdapter(AddingAdsActivity.this, onAddPicClickListener);
        mAdapter.setSelectMax(maxSelectNum);
        mAdapter.setList(selectList);
        recycleAddimg.setAdapter(mAdapter);
    }

    //接口回调
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (XXPermissions.isHasPermission(AddingAdsActivity.this, Permission.Group.CAMERA, Permission.Group.STORAGE)) {
                showPicDialog();
            } else {
                XXPermissions.with(AddingAdsActivity.this)
                        .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    showPicDialog();
                                } else {
                                    //权限不够，跳转到设置界面自己手动打开
                                    XXPermissions.gotoPermissionSettings(mContext);
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                XXPermissions.gotoPermissionSettings(mContext);
                            }
                        });
            }
        }
    };

    /**
     * 选择拍照还是从相册选择
     */
    private void showPicDialog() {
        // Bottom sheet offering cancel, take photo and select photo. Each button dismisses the
        // sheet, and setOutCancel(false) keeps a tap outside from closing it.
        NiceDialog.init()
                .setLayoutId(R.layout.img_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView cancleTv = holder.getView(R.id.tv_cancel);
                        cancleTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        TextView takePicTv = holder.getView(R.id.tv_take_pic);
                        takePicTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                takePhoto();
                                dialog.dismiss();
                            }
                        });
                        TextView selectPicTv = holder.getView(R.id.tv_select_pic);
                        selectPicTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                selectPic();
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .setMargin(15)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 打开相册
     */
    private void selectPic() {
        // Gallery pick of exactly one image (min and max are both 1); the selection comes back in
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(AddingAdsActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .setOutputCameraPath(dcim + "/picCrop/")
                .minSelectNum(1)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .previewImage(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);

        // Runs right after the picker is launched, asking the media scanner to index the picCrop
        // folder.
        MediaScannerConnection.scanFile(AddingAdsActivity.this, new String[]{dcim + "/picCrop/"}, null, null);
    }

    /**
     * 拍照并裁剪
     */
    private void takePhoto() {
        // Camera capture with cropping, starting at a 2:1 aspect ratio with free-style crop
        // allowed, then compression; the result also arrives under CHOOSE_REQUEST.
        PictureSelector.create(AddingAdsActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .compress(true)
                .previewImage(true)
                .withAspectRatio(2, 1)
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);

        MediaScannerConnection.scanFile(AddingAdsActivity.this, new String[]{dcim + "/picCrop/"}, null, null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker or goods chooser closed without RESULT_OK changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // Results are appended rather than replacing the list; only the first entry is
                    // uploaded later.
                    selectList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    break;
                // Request code 1 is the ChoiceGoodsActivity launch in onViewClicked. Its name and
                // id extras become sName and goods_id, and the label changes only when a name came
                // back.
                case 1:
                    sName = data.getStringExtra("name");
                    goods_id = data.getIntExtra("id", -1);
                    if (sName != null) {
                        teSpec.setText("已选择");
                    }
                    break;
            }
        }
    }


    /**
     * Click handler for back, the goods picker and confirm. The four time views are also bound to
     * it, but no case matches them, so their clicks fall through the switch.
     */
    @OnClick({R.id.iv_back, R.id.cl_addspec, R.id.toolbar_right, R.id.te_start_time, R.id.hint_start_time, R.id.te_stop_time, R.id.hint_stop_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_addspec:
                startActivityForResult(new Intent(this, ChoiceGoodsActivity.class), 1);
                break;
            case R.id.toolbar_right:
                String teSpecS = teSpec.getText().toString().trim();
                String startTime = hintStartTime.getText().toString().trim();
                String stopTime = hintStopTime.getText().toString().trim();

                // Checks run in order: an image must be present, then a goods name, and only then
                // does the mode choose between edit and create. For example, with an image but no
                // goods chosen, the toast asks for goods and nothing is sent.
                if (selectList.size() < 1) {
                    ToastUtils.showLong("请添加广告图片");
                } else if (TextUtils.isEmpty(sName)) {
                    ToastUtils.showLong("请选择商品");
                } else if (id != -1) {
                    final String path = selectList.get(0).getPath();
                    if (path != null) {
                        // In edit mode the entry may still be the ad's content string loaded by
                        // getData. A path starting with "http" is downloaded to a local file
                        // before upload, while a newly picked local image is uploaded directly.
                        if (path.substring(0, 4).equals("http")) {
                            //开启线程，将URL保存为本地文件
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Bitmap bitmap = ImageUtils.returnBitMap(path);
                                        String fileName = System.currentTimeMillis() + ".png";
                                        file = ImageUtils.saveFile(bitmap, fileName);
                                        if (file != null) {
                                            mHandler.sendEmptyMessage(REFRESH_COMPLETE);
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        } else {
                            file = new File(path);
                            editPut(file);
                        }
                    }
                } else {
                    setPut();
                }
                break;
        }
    }


    /**
     * Create-mode upload. Wraps the first selected image as the "image" multipart part and sends
     * it with the token, isOpen, goods name and goods id; the AutoDispose scope ends the
     * subscription with the activity lifecycle. A 200 code shows the server message, closes the
     * screen and posts ADSEvent(true) for subscribers; any other code only shows the message.
     */
    private void setPut() {
        String path = selectList.get(0).getPath();
        // With a null path no request is made and the dialog is not shown.
        if (path != null) {
            File file = new File(path);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", file.getName(), body);
            apiService.addADS(token, isOpen, sName, goods_id, imagePart)
                    .compose(Transformers.<CodeBean>toMain())
                    .as(AutoDispose.<CodeBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Observer<CodeBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            dialog.show();
                        }

                        @Override
                        public void onNext(CodeBean codeBean) {
                            int code = codeBean.getCode();
                            String msg = codeBean.getMsg();
                            if (code == 200) {
                                ToastUtils.showLong(msg);
                                finish();
                                EventBus.getDefault().post(new ADSEvent(true));
                            } else {
                                ToastUtils.showLong(msg);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Edit-mode loader: fetches the ad by id and copies it into the same state the user would
     * otherwise set by hand. On 200, a non-null name sets sName and the label, url is parsed as
     * the goods id, and content becomes the path of a LocalMedia entry that confirm later
     * downloads if it starts with "http". A 401 opens the login prompt, and other codes show the
     * message.
     */
    public void getData() {
        apiService.getADSInformation(token, id)
                .compose(Transformers.<ADSInformationBean>toMain())
                .as(AutoDispose.<ADSInformationBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<ADSInformationBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(ADSInformationBean adsInformationBean) {
                        int code = adsInformationBean.getCode();
                        String msg = adsInformationBean.getMsg();
                        if (code == 200) {
                            ADSInformationBean.DataBean data = adsInformationBean.getData();
                            if (data != null) {
                                String name = data.getName();
                                if (name != null) {
                                    teSpec.setText("已选择");
                                    sName = name;
                                }
                                String url = data.getUrl();
                                if (url != null) {
                                    goods_id = Integer.parseInt(url);
                                }
                                String content = data.getContent();
                                if (content != null) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPictureType("image/jpeg");
                                    localMedia.setPath(content);
                                    selectList.add(localMedia);
                                    mAdapter.notifyDataSetChanged();
                                }
                                isOpen = data.getEnable();
                                // A value other than 1 or 0 leaves the icon as it is, and the
                                // imgStore toggle then has no branch to take.
                                if (isOpen==1){
                                    imgStore.setImageResource(R.mipmap.ic_open_shop);
                                }else if (isOpen==0){
                                    imgStore.setImageResource(R.mipmap.ic_close_shop);
                                }
                            }
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(AddingAdsActivity.this, getSupportFragmentManager());
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });

    }

    /**
     * The message the download thread sends to mHandler once the image is saved.
     */
    private static final int REFRESH_COMPLETE = 1;

    /**
     * Built during field initialisation on the main thread, so handleMessage runs there. It reads
     * the file field, which the worker thread set before sending REFRESH_COMPLETE, and starts the
     * edit upload.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_COMPLETE:
                    editPut(file);
                    break;
            }
        }
    };

    /**
     * Edit-mode upload: like setPut, but it calls editADS, also sends id, and opens the login
     * prompt on a 401. The file must be non-null; the download path only messages mHandler after a
     * non-null save, and the local path always builds a File.
     */
    private void editPut(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", file.getName(), body);
        apiService.editADS(token, isOpen, sName, goods_id, id, imagePart)
                .compose(Transformers.<CodeBean>toMain())
                .as(AutoDispose.<CodeBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        int code = codeBean.getCode();
                        String msg = codeBean.getMsg();
                        if (code == 200) {
                            ToastUtils.showLong(msg);
                            finish();
                            EventBus.getDefault().post(new ADSEvent(true));
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(AddingAdsActivity.this, getSupportFragmentManager());
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Flips the enable flag between 1 and 0 and swaps the icon; the new value reaches the server
     * only when confirm is pressed.
     */
    @OnClick(R.id.img_store)
    public void onViewClicked() {
        if (isOpen == 1) {
            imgStore.setImageResource(R.mipmap.ic_close_shop);
            isOpen = 0;
        } else if (isOpen == 0) {
            imgStore.setImageResource(R.mipmap.ic_open_shop);
            isOpen = 1;
        }
    }
}
