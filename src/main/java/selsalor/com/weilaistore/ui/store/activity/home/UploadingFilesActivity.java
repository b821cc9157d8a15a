/*
 * Lets the user collect images (a grid capped at nine) or record one short video with an optional
 * caption, then uploads them as multipart form data. The intent extra "type" picks the mode, "0"
 * for images and "1" for video, and initView, showPicDialog and the submit click all branch on it.
 * Picked or shot images come back through onActivityResult into selectList. Recorded video arrives
 * as a VideoEvent over EventBus, which is registered in onCreate and unregistered in onDestroy.
 * The toolbar's right button sends the saved token and files through ApiService; a 200 reply posts
 * a ShopEvent and closes the screen, and a 401 goes to login.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.adapter.GridImageAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.event.ShopEvent;
import selsalor.com.weilaistore.event.VideoEvent;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;
import selsalor.com.weilaistore.view.FullyGridLayoutManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//上传图片/视频页面
public class UploadingFilesActivity extends BaseActivity {

    private Context mContext;
    private ApiService apiService;
    /**
     * Loading spinner shown in each upload's onSubscribe and dismissed in onComplete or onError.
     * The dialog parameters inside the NiceDialog callbacks shadow this name and refer to those
     * dialogs instead.
     */
    private Dialog dialog;
    /**
     * Read once in onCreate from SPUtils and passed as the first argument of both setImage and
     * setVideo.
     */
    private String token;
    //判断是上传视频还是上传图片0表示图片，1表示视频
    private String sType;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private GridImageAdapter adapter;
    /**
     * Passed to setResult in onCreate, so the caller receives 1 whether the user backs out or an
     * upload finishes.
     */
    private int RESULT_CODE = 1;
    /**
     * The adapter gets this same list instance, so adding to it and calling notifyDataSetChanged
     * refreshes the grid. It also sets the gallery quota and is the source of the image upload. In
     * video mode it holds only the recorded clip's entry.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cap given to the adapter; the gallery quota is this minus the current selection.
     */
    private int maxSelectNum = 9;
    /**
     * Base folder for the "/picCrop/" output and scan paths; only read from click-driven methods,
     * which run after onCreate has set it.
     */
    private File dcim;

    //视频
    private int type = 1;
    /**
     * Filled in pairs by onVideoEvent: thumbnail at even indexes and video at odd ones. After one
     * recording it is [thumbnail, video].
     */
    private List<LocalMedia> videoList = new ArrayList<>();
    private File file;

    //视频附带的文字
    private String sWords = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploading_files);
        // Binding has to run before initView, which writes to toolbarTitle, toolbarRight and
        // recycle.
        ButterKnife.bind(this);
        setResult(RESULT_CODE);
        mContext = this;
        //初始化retrofit
        apiService = RetrofitUtils.getInstance().getApiService();
        //加载圈
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        token = SPUtils.getInstance().getString("token");
        //注册eventbus
        EventBus.getDefault().register(this);
        //上传视频还是上传图片
        sType = getIntent().getStringExtra("type");
        initVideo();
        initView();
        dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

    }

    //初始化视频
    private void initVideo() {
        // Points the recorder's cache at DCIM/weilai/. On devices where DeviceUtils.isZte() is
        // true and DCIM does not exist, "/sdcard/" in the path is replaced with "/sdcard-ext/"
        // first.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (DeviceUtils.isZte()) {
            if (file.exists()) {
                JianXiCamera.setVideoCachePath(file + "/weilai/");
            } else {
                JianXiCamera.setVideoCachePath(file.getPath().replace("/sdcard/", "/sdcard-ext/") + "/weilai/");
            }
        } else {
            JianXiCamera.setVideoCachePath(file + "/weilai/");
        }
        // Asks the media scanner to index DCIM/mxw/ so files there show up in galleries.
        MediaScannerConnection.scanFile(this, new String[]{file + "/mxw/"}, null, null);
    }

    /**
     * Sets the title for the mode, opens the caption dialog at once in video mode, and builds a
     * three-column vertical grid over selectList. Tapping an item previews it, and tapping the
     * adapter's add tile goes through the permission check.
     */
    private void initView() {
        toolbarRight.setText("确定");
        if (sType != null){
            if (sType.equals("0")){
                toolbarTitle.setText("上传图片");
            }else if (sType.equals("1")){
                toolbarTitle.setText("上传视频");
                getWords();
            }
        }
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // Maps the entry's MIME string to a PictureConfig type. The recorded clip is
                    // tagged "video/mp4" in onVideoEvent, so it opens in the video player instead
                    // of the image preview.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(UploadingFilesActivity.this).externalPicturePreview(position, selectList);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(UploadingFilesActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(UploadingFilesActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Opens the picker dialog only if both the camera and storage groups are granted. Otherwise it
     * requests them, and any partial grant or denial sends the user to the app's permission
     * settings instead.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (XXPermissions.isHasPermission(UploadingFilesActivity.this, Permission.Group.CAMERA, Permission.Group.STORAGE)) {
                showPicDialog();
            } else {
                XXPermissions.with(UploadingFilesActivity.this)
                        .permission(Permission.Group.STORAGE,
                                Permission.Group.CAMERA)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    showPicDialog();
                                } else {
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
     * Shows a bottom sheet chosen by mode: in image mode it offers taking a photo or picking from
     * the gallery, and in video mode one record action. setOutCancel(false) means only the cancel
     * button or an action closes it.
     */
    private void showPicDialog() {
        if (sType != null){
            if (sType.equals("0")){
                NiceDialog.init()
                        .setLayoutId(R.layout.img_dialog)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                TextView cancel = holder.getView(R.id.tv_cancel);
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                                TextView take_pic = holder.getView(R.id.tv_take_pic);
                                TextView select_pic = holder.getView(R.id.tv_select_pic);
                                take_pic.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Starts the camera and then dismisses the sheet; the
                                        // result comes back later through onActivityResult.
                                        takePhoto();
                                        dialog.dismiss();
                                    }
                                });
                                select_pic.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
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
            }else if (sType.equals("1")){
                //进入视频录制页面
                NiceDialog.init()
                        .setLayoutId(R.layout.img_dialog1)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                TextView cancel = holder.getView(R.id.tv_cancel);
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });

                                TextView select_pic = holder.getView(R.id.tv_select_pic);

                                select_pic.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        filmingVideo();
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
        }

    }

    /**
     * 短视频拍摄
     */
    private void filmingVideo() {
        //视频
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .fullScreen(false)
                .smallVideoWidth(1080)
                .smallVideoHeight(1920)
                .recordTimeMax(15 * 1000)
                .recordTimeMin(1 * 1000)
                .maxFrameRate(20)
                .videoBitrate(600000)
                .captureThumbnailsTime(2)
                .build();
        // Opens the recorder with the config above (1080x1920, 1 to 15 seconds, 20 fps, 600000
        // bps) and names EmptyActivity as the class to go to after recording. onActivityResult
        // handles only CHOOSE_REQUEST, so onVideoEvent is this screen's only route for a recording
        // into the lists.
        MediaRecorderActivity.goSmallVideoRecorder(this, EmptyActivity.class.getName(), config);
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofVideo())
                .maxSelectNum(2);
    }

    /**
     * Runs on the main thread because it touches the adapter. The thumbnail and video paths become
     * two LocalMedia entries. Only the video goes into selectList for display, and both go into
     * videoList, thumbnail first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoEvent(VideoEvent event) {
        String picPath = event.getPicPath();
        String videoPath = event.getVideoPath();
        LocalMedia imageLocalMedia = new LocalMedia();
        imageLocalMedia.setPath(picPath);
        LocalMedia videoLocalMedia = new LocalMedia();
        videoLocalMedia.setPath(videoPath);
        // This MIME type makes the grid's item click route the clip to the video preview.
        videoLocalMedia.setPictureType("video/mp4");
        selectList.add(videoLocalMedia);
        videoList.add(imageLocalMedia);
        videoList.add(videoLocalMedia);

        // Lowers the adapter's cap from nine to one for the video grid.
        adapter.setSelectMax(1);
        adapter.notifyDataSetChanged();
    }

    /**
     * 拍照获取图片
     */
    private void takePhoto() {
        //拍照
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .previewImage(true)// 是否可预览图片 true or false
                .withAspectRatio(2, 1)// 裁剪比例 如16：9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);
        // Requests a media scan of DCIM/picCrop/ right after launching the camera; the launch is
        // asynchronous, so the scan does not wait for the capture.
        MediaScannerConnection.scanFile(this, new String[]{dcim + "/picCrop/"}, null, null);
    }

    /**
     * 选择图片
     */
    private void selectPic() {
        //相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .setOutputCameraPath(dcim + "/picCrop/")// 自定义拍照保存路径
                .minSelectNum(1)// 最小图片选择数量


                .maxSelectNum(maxSelectNum - selectList.size())// 最大图片选择数量: only the slots still free
                .imageSpanCount(4)// 每行显示个数 int
                .previewImage(true)// 是否可预览图片 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

        // The gallery quota set above is the slots still free: with 9 allowed and 3 already
        // chosen, at most 6 more can be picked. Picked files are still returned through
        // onActivityResult, with DCIM/picCrop/ then scanned.
        MediaScannerConnection.scanFile(this, new String[]{dcim + "/picCrop/"}, null, null);
    }

    /**
     * takePhoto and selectPic both use CHOOSE_REQUEST, so photos and gallery picks both arrive
     * here. A cancel or any other request code leaves the selection unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    this.selectList.addAll(selectList);
                    // Hands the adapter the same instance it already holds; the added items appear
                    // after notifyDataSetChanged.
                    adapter.setList(this.selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解注册eventbus
        EventBus.getDefault().unregister(this);

    }

    /**
     * Wired by the generated view binding through a debouncing listener for the back icon and the
     * "确定" text.
     */
    @OnClick({R.id.iv_back, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.toolbar_right:
                //提交数据
                if (sType != null){
                    if (sType.equals("0")){
                        //图片
                        if (selectList.size() <= 0){
                            ToastUtils.showLong("请选择上传的图片");
                        }else {
                            // Fixed at nine slots, matching maxSelectNum. With 3 images, slots 0
                            // to 2 are filled and 3 to 8 stay null.
                            MultipartBody.Part[] partArray = new MultipartBody.Part[9];

                            for (int i = 0; i < selectList.size(); i++) {
                                File fileParam = new File(selectList.get(i).getPath());
                                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileParam);
                                // Each file becomes a form field named by its index, e.g.
                                // images[0], images[1], using the file's own name as the upload
                                // file name.
                                partArray[i] = MultipartBody.Part.createFormData("images[" + i + "]", fileParam.getName(), requestBody);
                            }
                            // Transformers.toMain is applied before subscribing, and AutoDispose
                            // ties the subscription to this activity's lifecycle so it is disposed
                            // when the screen ends. onSubscribe shows the spinner before the
                            // request runs.
                            apiService.setImage(token, partArray).compose(Transformers.<CodeBean>toMain())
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

                                            // Code 200 shows the server message, posts
                                            // ShopEvent(true) for other screens and closes this
                                            // one. Code 401 routes to login, and any other code
                                            // only shows the message.
                                            if (code == 200) {
                                                ToastUtils.showLong(msg);
                                                EventBus.getDefault().post(new ShopEvent(true));
                                                finish();
                                            } else if (code == 401) {
                                                LoginUtils.setJumpLogin(UploadingFilesActivity.this, getSupportFragmentManager());
                                            } else {
                                                ToastUtils.showLong(msg);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A network or parsing error only hides the spinner;
                                            // no message is shown.
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onComplete() {
                                            dialog.dismiss();
                                        }
                                    });
                        }
                    }else if (sType.equals("1")){
                        //视频
                        if (videoList.size() <= 0){
                            ToastUtils.showLong("请拍摄上传的视频");
                        }else {
                            // Index 1 is the video entry of the first recording, because
                            // onVideoEvent adds thumbnail then video. The list is filled in pairs,
                            // so a non-empty list has at least two entries.
                            File fileParam = new File(videoList.get(1).getPath());
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileParam);
                            // The clip goes as a single part named "video", and the caption is
                            // passed separately as sWords.
                            MultipartBody.Part fileBody = MultipartBody.Part.createFormData("video", fileParam.getName(), requestBody);
                            apiService.setVideo(token, fileBody, sWords).compose(Transformers.<CodeBean>toMain())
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
                                                EventBus.getDefault().post(new ShopEvent(true));
                                                finish();
                                            } else if (code == 401) {
                                                // The 401 branch opens the login flow but leaves
                                                // this screen open, unlike the 200 branch.
                                                LoginUtils.setJumpLogin(UploadingFilesActivity.this, getSupportFragmentManager());
                                            } else {
                                                ToastUtils.showLong(msg);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // On failure the spinner is hidden and sWords and
                                            // videoList are kept, so the user can press submit
                                            // again.
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onComplete() {
                                            dialog.dismiss();
                                        }
                                    });
                        }
                    }
                }

                break;
        }
    }

    //获取词
    public void getWords() {
        // Caption dialog shown when video mode opens. Cancel clears sWords, and confirm stores the
        // trimmed text or "" when it is blank. Closing by touching outside is turned off, so one
        // of the two buttons must be used.
        NiceDialog.init()
                .setLayoutId(R.layout.item_get_words).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                TextView tvCancel = holder.getView(R.id.tv_cancel);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sWords = "";
                        dialog.dismiss();
                    }
                });

                final TextView tv_confirm = holder.getView(R.id.tv_confirm);
                final EditText ed_number = holder.getView(R.id.ed_number);

                //限制输入长度为20
                ed_number.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Works on the trimmed text. If it exceeds 20 characters, it keeps the
                        // first 20, writes them back and disables the field; for example, 25
                        // characters become 20. The setText call fires this watcher again, but the
                        // length is then 20 at most, so it does not loop.
                        String words = ed_number.getText().toString().trim();
                        if (words.length() > 20) {
                            ed_number.setEnabled(false);
                            words = words.substring(0, 20);
                            ed_number.setText(words);
                        }
                    }
                });


                tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Whitespace-only input counts as blank, so the caption is sent as ""
                        // instead of spaces.
                        if (StringUtils.isEmpty(ed_number.getText().toString().trim())) {
                            sWords = "";
                        } else {
                            sWords = ed_number.getText().toString().trim();
                        }
                        dialog.dismiss();
                    }
                });

            }
        })
                .setDimAmount(0.3f)
                .setMargin(40)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }
}
