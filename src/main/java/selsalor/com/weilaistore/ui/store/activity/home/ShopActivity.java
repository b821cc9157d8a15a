/*
 * Shows and edits the logged-in user's shop profile: name, business, hours, phone, address, logo,
 * open or closed state, and grids of album images and videos. getData fetches the shop with the
 * stored token and fills the views, and it runs again after a successful state change, after a
 * failed one and whenever a successful ShopEvent arrives. Taps open separate editing screens,
 * toggle the open state through setState, or pick a logo image that setHead uploads. All three
 * requests share one loading dialog, shown on subscribe and dismissed on complete or error. A 401
 * from any of them starts the login flow.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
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
import selsalor.com.weilaistore.adapter.ShopImageAdapter;
import selsalor.com.weilaistore.adapter.ShopVideoAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.bean.InformationBean;
import selsalor.com.weilaistore.bean.ShopBean;
import selsalor.com.weilaistore.event.ShopEvent;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.ui.tutor.activity.ModifyNameActivity;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;
import selsalor.com.weilaistore.view.FullyGridLayoutManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Text fields are edited on other screens; this activity only displays them and reloads when a
 * ShopEvent reports success.
 */
public class ShopActivity extends BaseActivity {

    @BindView(R.id.te_picture)
    TextView tePicture;
    @BindView(R.id.te_video)
    TextView teVideo;
    @BindView(R.id.view_picture)
    View viewPicture;
    @BindView(R.id.view_state)
    View viewState;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.te_head)
    TextView teHead;
    @BindView(R.id.te_name)
    TextView teName;
    @BindView(R.id.te_business)
    TextView teBusiness;
    @BindView(R.id.te_time)
    TextView teTime;
    @BindView(R.id.te_phone)
    TextView tePhone;
    @BindView(R.id.te_address)
    TextView teAddress;
    @BindView(R.id.te_state)
    TextView teState;
    @BindView(R.id.ed_name)
    TextView edName;
    @BindView(R.id.view_name)
    View viewName;
    @BindView(R.id.ed_business)
    TextView edBusiness;
    @BindView(R.id.ed_time)
    TextView edTime;
    @BindView(R.id.view_time)
    View viewTime;
    @BindView(R.id.ed_phone)
    TextView edPhone;
    @BindView(R.id.view_phone)
    View viewPhone;
    @BindView(R.id.ed_address)
    TextView edAddress;
    @BindView(R.id.view_address)
    View viewAddress;
    @BindView(R.id.img_store)
    ImageView imgStore;
    @BindView(R.id.cl_head)
    ConstraintLayout clHead;
    @BindView(R.id.recycle_picture)
    RecyclerView recyclePicture;
    @BindView(R.id.recycle_video)
    RecyclerView recycleVideo;
    @BindView(R.id.cl_one)
    ConstraintLayout clOne;
    /**
     * Built once in onCreate and used by every request here.
     */
    private ApiService apiService;
    /**
     * One loading dialog shared by getData, setState and setHead; each shows it in onSubscribe and
     * dismisses it in onComplete or onError.
     */
    private Dialog dialog;
    /**
     * Public DCIM directory, set in initView; selectPic and takePhoto build the "/picCrop/" path
     * from it, so it must be set before either runs.
     */
    private File dcim;
    /**
     * Read once in onCreate and sent as the first argument of every API call; it is not re-read
     * later.
     */
    private String token;
    /**
     * Starts at 1. getData stores work_state here. A toggle tap flips it and sends the flipped
     * value to setBusinessState.
     */
    private int isOpen = 1;
    /**
     * Replaced on each successful getData; stays at the old list when the response has no album.
     */
    private List<ShopBean.DataBean.AlbumBean> albums;
    private List<ShopBean.DataBean.VideoBean> videos;

    /**
     * Order matters: views must be bound before initView writes the toolbar title, and the dialog
     * and token must exist before getData subscribes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so reloads from ShopEvent can arrive for
        // the whole life of the activity.
        EventBus.getDefault().register(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        token = SPUtils.getInstance().getString("token");
        initView();
        getData();
    }

    /**
     * Delivered on the main thread, so getData can touch views directly; events whose getSuccess
     * is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopEvent(ShopEvent shopEvent) {
        if (shopEvent.getSuccess()) {
            getData();
        }
    }

    private void initView() {
        dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        toolbarTitle.setText(R.string.store_management);
    }

    /**
     * Each editable row has a label and a value view, and both map to the same case, so tapping
     * either does the same thing.
     */
    @OnClick({R.id.ed_time, R.id.te_time, R.id.te_picture, R.id.te_video,
            R.id.img_head, R.id.te_head, R.id.ed_address, R.id.te_address,
            R.id.img_store, R.id.te_state, R.id.iv_back, R.id.ed_phone, R.id.te_phone,
            R.id.ed_name, R.id.te_name, R.id.ed_business, R.id.te_business})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_head:
            case R.id.te_head:
                // Both the CAMERA and STORAGE groups must already be granted; otherwise they are
                // requested, and the dialog opens only once all are granted.
                if (XXPermissions.isHasPermission(ShopActivity.this, Permission.Group.CAMERA, Permission.Group.STORAGE)) {
                    showPicDialog();
                } else {
                    //申请权限
                    XXPermissions.with(ShopActivity.this)
                            .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                            .request(new OnPermission() {

                                // isAll is false when only some permissions were granted; the user
                                // is then sent to the app's settings page, not shown the picker.
                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {
                                    if (isAll) {
                                        showPicDialog();
                                    } else {
                                        XXPermissions.gotoPermissionSettings(ShopActivity.this);
                                    }
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    XXPermissions.gotoPermissionSettings(ShopActivity.this);
                                }
                            });
                }
                break;
            case R.id.ed_time:
            case R.id.te_time:
                startActivity(new Intent(ShopActivity.this, SetTimeActivity.class));
                break;
            case R.id.ed_name:
            case R.id.te_name:
                // The "type" extra picks which field ModifyNameActivity edits: the name row sends
                // "1", the phone row "3" and the business row "4".
                startActivity(new Intent(ShopActivity.this, ModifyNameActivity.class).putExtra("type", "1"));
                break;
            case R.id.ed_phone:
            case R.id.te_phone:
                startActivity(new Intent(ShopActivity.this, ModifyNameActivity.class).putExtra("type", "3"));
                break;
            case R.id.ed_business:
            case R.id.te_business:
                startActivity(new Intent(ShopActivity.this, ModifyNameActivity.class).putExtra("type", "4"));
                break;
            case R.id.img_store:
            case R.id.te_state:
                // The icon and isOpen change at once, before the server answers. Example: isOpen 1
                // becomes 0, the closed icon is shown, and setState sends 0; setState's callbacks
                // later correct the view.
                if (isOpen == 1) {
                    imgStore.setImageResource(R.mipmap.ic_close_shop);
                    isOpen = 0;
                } else if (isOpen == 0) {
                    imgStore.setImageResource(R.mipmap.ic_open_shop);
                    isOpen = 1;
                }
                // Runs after the flip, so the value sent is the new state, not the old one.
                setState();
                break;
            case R.id.te_picture:
                // "type" "0" opens the picture display and "1" the video display; the grid item
                // taps in getData send the same values.
                intent = new Intent(ShopActivity.this, PictureDisplayActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.te_video:
                intent = new Intent(ShopActivity.this, PictureDisplayActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the current isOpen to the server. A toggle tap is the only caller, so the value is
     * already flipped.
     */
    private void setState() {
        // AutoDispose ties the subscription to the activity lifecycle, so the request is disposed
        // when the matching end event arrives and late callbacks do not touch destroyed views.
        apiService.setBusinessState(token, isOpen)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog shows before the request runs; it is hidden again in
                        // onComplete, or in onError if the call fails.
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean bean) {
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        // On 200 the shop is reloaded so the icon and isOpen follow the server. On
                        // 401 the user is sent to log in. Any other code shows the message and
                        // reloads the shop, which puts the icon and isOpen back.
                        if (code == 200) {
                            getData();
                            ToastUtils.showLong(msg);
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(ShopActivity.this, getSupportFragmentManager());
                        } else {
                            ToastUtils.showLong(msg);
                            getData();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        // The state was not sent: the icon and isOpen go back to what they were.
                        isOpen = 1 - isOpen;
                        imgStore.setImageResource(isOpen == 1 ? R.mipmap.ic_open_shop : R.mipmap.ic_close_shop);
                        ToastUtils.showLong(R.string.error);
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    //选择图片

    private void showPicDialog() {
        // Bottom sheet with cancel, camera and gallery options; it cannot be closed by tapping
        // outside, so cancel or a choice is the only way out.
        NiceDialog.init()
                .setLayoutId(R.layout.img_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView cancel = holder.getView(R.id.tv_cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        TextView takePhoto = holder.getView(R.id.tv_take_pic);
                        takePhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShopActivity.this.takePhoto();
                                // The picker is started first and then the sheet is dismissed;
                                // both pickers return through onActivityResult with
                                // CHOOSE_REQUEST.
                                dialog.dismiss();
                            }
                        });
                        TextView selectPic = holder.getView(R.id.tv_select_pic);
                        selectPic.setOnClickListener(new View.OnClickListener() {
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

    // 调用系统相册-选择图片
    private void selectPic() {
        // Gallery picker in single mode with a minimum of one, so a confirmed result holds one
        // image that onActivityResult can read at index 0.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .setOutputCameraPath(dcim + "/picCrop/") // 自定义拍照保存路径，可不填
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        // Asks the media scanner to index the "/picCrop/" path under DCIM right after the picker
        // is launched.
        MediaScannerConnection.scanFile(this, new String[]{dcim + "/picCrop/"}, null, null);
    }

    // 调用系统相机-拍照
    private void takePhoto() {
        // Camera capture uses the same request code as the gallery, so one branch in
        // onActivityResult handles both.
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        MediaScannerConnection.scanFile(this, new String[]{dcim + "/picCrop/"}, null, null);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return another result code and are ignored, so no upload starts.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is used, matching the single-selection mode set in
                    // selectPic.
                    String filePath = selectList.get(0).getPath();
                    if (filePath != null) {
                        setHead(filePath);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uploads the chosen image as the shop logo and, on success, shows it and caches it without
     * fetching the shop again.
     */
    public void setHead(final String head) {
        File file = new File(head);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named "logo" and keeps the local file name. Example:
        // "/storage/emulated/0/DCIM/a.jpg" is sent as "a.jpg".
        MultipartBody.Part part = MultipartBody.Part.createFormData("logo", file.getName(), fileBody);
        apiService.setShopImage(token, part)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean bean) {
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        if (code == 200) {
                            RequestOptions requestOptions = RequestOptions.circleCropTransform()
                                    .placeholder(R.mipmap.icon_head)
                                    .error(R.mipmap.icon_head);
                            // Loads the local file path, not a server URL, into the round head
                            // view; the placeholder and error images cover a path that cannot be
                            // read.
                            Glide.with(ShopActivity.this).load(head).apply(requestOptions).into(imgHead);
                            // The cached "information" object in Hawk gets the same local path as
                            // its logo, so other screens that read it see the new image; nothing
                            // is written when no object is cached.
                            InformationBean information = Hawk.get("information");
                            if (information != null) {
                                information.setLogo(head);
                                Hawk.put("information", information);
                            }
                            teHead.setText("修改头像");
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(ShopActivity.this, getSupportFragmentManager());
                        } else
                            ToastUtils.showLong(msg);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed upload only hides the dialog; the head image and cache stay as
                        // they were.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Fetches the shop and refreshes every view from the response; called from onCreate, from
     * ShopEvent and after each state request.
     */
    public void getData() {
        apiService.getShop(token)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<ShopBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(ShopBean bean) {
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        if (code == 200) {
                            ShopBean.DataBean data = bean.getData();
                            // With a 200 code but no data nothing is updated, and no message is
                            // shown.
                            if (data != null) {
                                String store_name = data.getStore_name();
                                // Each text field is set only when its value is non-null, so a
                                // missing field keeps whatever text the view held before.
                                if (store_name != null) {
                                    edName.setText(store_name);
                                }
                                String store_activity = data.getStore_activity();
                                if (store_activity != null) {
                                    edBusiness.setText(store_activity);
                                }

                                String work_time = data.getWork_time();
                                if (work_time != null) {
                                    edTime.setText(work_time);
                                }
                                String phone = data.getPhone();
                                if (phone != null) {
                                    edPhone.setText(phone);
                                }
                                String address = data.getAddress();
                                if (address != null) {
                                    edAddress.setText(address);

                                }
                                // Unlike setHead, no placeholder or error image is set here, so a
                                // failed load of the URL leaves the head view as Glide resolves it
                                // without them.
                                String logo = data.getLogo();
                                if (logo != null) {
                                    // A circle crop turns the logo into a round image, the same
                                    // shape setHead uses.
                                    RequestOptions requestOptions = RequestOptions.circleCropTransform();
                                    Glide.with(ShopActivity.this).load(logo).apply(requestOptions).into(imgHead);
                                }

                                // Any other state changes neither the icon nor isOpen.
                                int work_state = data.getWork_state();
                                if (work_state == 0) {
                                    imgStore.setImageResource(R.mipmap.ic_close_shop);
                                    isOpen = 0;
                                } else if (work_state == 1) {
                                    imgStore.setImageResource(R.mipmap.ic_open_shop);
                                    isOpen = 1;
                                }
                                // A new layout manager and adapter are built on every successful
                                // load, replacing the previous ones rather than updating them.
                                albums = data.getAlbum();
                                if (albums != null) {
                                    // The manager is built with 3 and GridLayoutManager.VERTICAL
                                    // for the album grid; the video grid uses the same values.
                                    FullyGridLayoutManager manager = new FullyGridLayoutManager(ShopActivity.this, 3, GridLayoutManager.VERTICAL, false);
                                    recyclePicture.setLayoutManager(manager);
                                    ShopImageAdapter shopImageAdapter = new ShopImageAdapter(R.layout.item_editr_image, albums);
                                    recyclePicture.setAdapter(shopImageAdapter);

                                    // Any item, whatever its position, opens the full picture
                                    // display with "type" "0", as the picture tab does.
                                    shopImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            Intent intent = new Intent(ShopActivity.this, PictureDisplayActivity.class);
                                            intent.putExtra("type", "0");
                                            startActivity(intent);
                                        }
                                    });
                                }
                                // Videos follow the same steps as albums: a null list leaves the
                                // earlier adapter in place.
                                videos = data.getVideo();
                                if (videos != null) {
                                    FullyGridLayoutManager manager = new FullyGridLayoutManager(ShopActivity.this, 3, GridLayoutManager.VERTICAL, false);
                                    recycleVideo.setLayoutManager(manager);
                                    ShopVideoAdapter shopVideoAdapter = new ShopVideoAdapter(R.layout.item_editr_video, videos);
                                    recycleVideo.setAdapter(shopVideoAdapter);

                                    shopVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            Intent intent = new Intent(ShopActivity.this, PictureDisplayActivity.class);
                                            intent.putExtra("type", "1");
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(ShopActivity.this, getSupportFragmentManager());
                        } else
                            ToastUtils.showLong(msg);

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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; after this no ShopEvent reaches the activity.
        EventBus.getDefault().unregister(this);
    }
}
