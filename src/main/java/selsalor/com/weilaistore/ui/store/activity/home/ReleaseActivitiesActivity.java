/*
 * Screen for creating or, when launched with an "id" extra, editing a group-buy promotion tied to
 * one chosen goods item. onCreate binds the views and reads the stored token. In edit mode,
 * getData then loads the existing record into the form fields, the time labels, the date fields
 * and the image list. The image list holds one picture, added through a permission check, a bottom
 * dialog and the picture picker; that result returns in onActivityResult, as does the goods choice
 * from ChoiceGoodsActivity. Tapping confirm copies the inputs into the sX fields and validates
 * them in order, then calls addActivity or, for edits, editActivity, sometimes only after a worker
 * thread downloads a remote thumbnail and signals mHandler. Both uploads send the form plus the
 * image as a multipart part, show the loading dialog while running and, on code 200, post an
 * ActivityEvent and close the screen.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.bean.EditActivityBean;
import selsalor.com.weilaistore.event.ActivityEvent;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布活动
 */
public class ReleaseActivitiesActivity extends BaseActivity {
    /**
     * Set to this in onCreate; used where a Context is needed from inside listeners, such as the
     * layout manager and the permission settings jump.
     */
    private Context mContext;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.te_money)
    TextView teMoney;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.te_people)
    TextView tePeople;
    @BindView(R.id.ed_people)
    EditText edPeople;
    @BindView(R.id.te_number)
    TextView teNumber;
    @BindView(R.id.ed_number)
    EditText edNumber;
    @BindView(R.id.te_stock)
    TextView teStock;
    @BindView(R.id.ed_stock)
    EditText edStock;
    @BindView(R.id.te_start_time)
    TextView teStartTime;
    @BindView(R.id.hint_start_time)
    TextView hintStartTime;
    @BindView(R.id.te_stop_time)
    TextView teStopTime;
    @BindView(R.id.hint_stop_time)
    TextView hintStopTime;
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
    @BindView(R.id.cl_information)
    ConstraintLayout clInformation;
    @BindView(R.id.te_confrim)
    TextView teConfrim;
    @BindView(R.id.cl_details)
    ConstraintLayout clDetails;

    /**
     * Public DCIM directory; the gallery picker is told to put camera output in its picCrop
     * subfolder, and that folder is the target of the media scans.
     */
    private File dcim;
    /**
     * Shown in the image row and bound in initView to the same list object as selectList, so every
     * change to selectList must be followed by notifyDataSetChanged.
     */
    private GridImageAdapter mAdapter;
    /**
     * Confirm reads index 0 as the image to upload; onActivityResult and getData both append to it
     * rather than replacing entries.
     */
    private List<LocalMedia> selectList;
    /**
     * Handed to the adapter as its selection limit; the gallery call separately fixes its own
     * limit at 1.
     */
    private int maxSelectNum = 1;
    /**
     * Read once in onCreate from the "token" preference and passed as the first argument of every
     * API call here.
     */
    private String token;
    /**
     * Set from the goods chooser result or from getData, and sent with both uploads; -1 when the
     * chooser returns no "id" extra.
     */
    private int goods_id;
    /**
     * This and the following sX fields are a snapshot of the trimmed inputs taken on confirm; they
     * live in fields because the download path reaches editActivity later through mHandler, which
     * reads them from here.
     */
    private String sTitle;
    private String sMoney;
    private String sPeople;
    private String sNumber;
    private String sStock;
    private String sStartTime;
    private String sStopTime;
    private String goods_name;
    private ApiService apiService;
    private Dialog dialog;
    /**
     * Image for the edit upload; the download thread writes it before sending REFRESH_COMPLETE,
     * and the handler reads it on the main thread.
     */
    private File file = null;
    /**
     * Message code the download thread sends to mHandler once the saved file exists.
     */
    private static final int REFRESH_COMPLETE = 0X01;
    /**
     * -1 selects create mode; any other value gives the edit title, triggers getData and is sent
     * to editActivity.
     */
    private int id;
    /**
     * Start and end Dates compared on confirm; each is set by its time picker or parsed from
     * server text in getData.
     */
    private Date dStartTime;
    private Date dEndTime;
    /**
     * Upper bound for the group stock on confirm, taken from the chooser's "goods_salenum" extra
     * or from getData's goods_storage; with the chooser default of -1, any stock of 0 or more
     * fails that check.
     */
    private int goods_salenum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before initView uses them, and apiService, dialog and
        // token are set before getData sends its request with them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_activities);
        ButterKnife.bind(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        token = SPUtils.getInstance().getString("token");
        mContext = this;
        dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        id = getIntent().getIntExtra("id", -1);
        // initView must run before getData, whose response appends to selectList and notifies
        // mAdapter, both created in initView.
        initView();
        if (id != -1) {
            getData();
        }

    }

    private void initView() {
        if (id != -1) {
            toolbarTitle.setText("编辑活动");
        } else {
            toolbarTitle.setText("发布活动");
        }
        // One column, so the single image takes the whole row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false);
        recycleAddimg.setLayoutManager(manager);
        // 图片拍照，选择
        selectList = new ArrayList<>();
        // onAddPicClickListener is a field initializer, so it is already set when the adapter
        // receives it here.
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setSelectMax(maxSelectNum);
        mAdapter.setList(selectList);
        recycleAddimg.setAdapter(mAdapter);
    }

    /**
     * One handler for back, the goods row, both time rows (label and hint text) and confirm.
     */
    @OnClick({R.id.iv_back, R.id.cl_addspec, R.id.te_start_time, R.id.te_stop_time, R.id.hint_start_time, R.id.te_confrim, R.id.hint_stop_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.hint_stop_time:
            case R.id.te_stop_time:
                // Shows year to minute with seconds hidden; the chosen Date goes into dEndTime and
                // its text into the hint label, and confirm uses the text for the empty check and
                // upload and the Date for ordering.
                TimePickerView pvStopTime = new TimePickerBuilder(ReleaseActivitiesActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dEndTime = date;
                        String time = getTime(date);
                        hintStopTime.setText(time);
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})
                        .setLabel("年", "月", "日", "时", "分", "")
                        .build();
                // Opens at the current moment on every tap, not at the previous choice.
                pvStopTime.setDate(Calendar.getInstance());
                pvStopTime.show();
                break;
            case R.id.te_start_time:
            case R.id.hint_start_time:
                // Same as the stop picker but fills dStartTime and the start hint label.
                TimePickerView pvStartTime = new TimePickerBuilder(ReleaseActivitiesActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dStartTime = date;
                        String time = getTime(date);
                        hintStartTime.setText(time);
                    }
                }).setType(new boolean[]{true, true, true, true, true, false})
                        .setLabel("年", "月", "日", "时", "分", "")
                        .build();
                pvStartTime.setDate(Calendar.getInstance());
                pvStartTime.show();
                break;
            case R.id.cl_addspec:
                // Request code 1 is handled by case 1 in onActivityResult.
                Intent intent = new Intent(this, ChoiceGoodsActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.te_confrim:
                // The spec label doubles as the flag that a goods item was chosen:
                // onActivityResult or getData sets it to "已选择", and it is compared here.
                String spec = teSpec.getText().toString().trim();
                sTitle = edTitle.getText().toString().trim();
                sMoney = edMoney.getText().toString().trim();
                sPeople = edPeople.getText().toString().trim();
                sNumber = edNumber.getText().toString().trim();
                sStock = edStock.getText().toString().trim();
                sStartTime = hintStartTime.getText().toString().trim();
                sStopTime = hintStopTime.getText().toString().trim();
                // Checks run in this order and the first failure shows its toast and returns, so
                // only one message appears per tap.
                if (selectList.size()<1){
                    ToastUtils.showLong("请添加活动图片");
                    return;
                }
                if (!spec.equals("已选择")) {
                    ToastUtils.showLong("请选择参加活动的商品");
                    return;
                }
                if (TextUtils.isEmpty(sTitle)) {
                    ToastUtils.showLong("请输入活动名称");
                    return;
                }
                if (TextUtils.isEmpty(sMoney)) {
                    ToastUtils.showLong("请输入团购价格");
                    return;
                }
                // Price must parse as a number and be strictly positive, so "0" and "0.00" are
                // rejected.
                if (Double.parseDouble(sMoney) > 0) {

                } else {
                    ToastUtils.showLong("团购价格必须大于0");
                    return;
                }
                if (TextUtils.isEmpty(sPeople)) {
                    ToastUtils.showLong("请输入团购人数");
                    return;
                }
                // Parsed as an int and must be above 1, so the smallest accepted count is 2.
                if (Integer.parseInt(sPeople) > 1) {

                } else {
                    ToastUtils.showLong("团购人数必须大于2");
                    return;
                }
                if (TextUtils.isEmpty(sNumber)) {
                    ToastUtils.showLong("请输入限购次数");
                    return;
                }
                // The purchase limit must be at least 1.
                if (Integer.parseInt(sNumber) > 0) {

                } else {
                    ToastUtils.showLong("限购次数必须大于0");
                    return;
                }
                if (TextUtils.isEmpty(sStock)) {
                    ToastUtils.showLong("请输入团购库存");
                    return;
                }
                // Equal is allowed: with goods_salenum 50, a stock of "50" passes while "51" shows
                // the toast.
                if (Integer.parseInt(sStock) <= goods_salenum) {

                }else {
                    ToastUtils.showLong("团购库存大于商品库存，请重新输入！");
                    return;
                }
                if (TextUtils.isEmpty(sStartTime)) {
                    ToastUtils.showLong("请选择活动开始时间");
                    return;
                }
                if (TextUtils.isEmpty(sStopTime)) {
                    ToastUtils.showLong("请选择活动结束时间");
                    return;
                }
                //判断开始时间与结束时间
                if (dStartTime.getTime() <= dEndTime.getTime()) {

                } else {
                    ToastUtils.showLong("结束时间不能小于开始时间");
                    return;
                }
                if (id != -1) {
                    //编辑
                    String path = selectList.get(0).getPath();
                    if (path!=null){
                        // A path starting with "http" is treated as a remote image, as getData
                        // stores the server thumbnail that way; it must become a local File
                        // because the multipart body is built from a File.
                        boolean isHttp = path.substring(0, 4).equals("http");
                        if (isHttp){
                            // The download runs off the main thread, and the result goes back
                            // through mHandler so editActivity runs where the handler lives. If
                            // saving returns null or throws, no message is sent and no upload
                            // happens.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Bitmap bitmap = ImageUtils.returnBitMap(path);
                                        // Name built from the current milliseconds plus ".png".
                                        String name=System.currentTimeMillis()+".png";
                                        file = ImageUtils.saveFile(bitmap, name);
                                        if (file != null) {
                                            mHandler.sendEmptyMessage(REFRESH_COMPLETE);
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }else {
                            // Paths from the picker are local and used directly.
                            file = new File(path);
                            editActivity(sTitle, sMoney, sPeople, sNumber, sStock, sStartTime, sStopTime,file);
                        }
                    }

                }else {
                    //添加
                    addActivity(sTitle, sMoney, sPeople, sNumber, sStock, sStartTime, sStopTime);
                }
                break;
        }
    }
    /**
     * The no-argument Handler binds to the looper of the thread that creates it; this field is set
     * while the activity is constructed on the main thread, so handleMessage runs there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_COMPLETE:
                    // Uses the snapshot fields from confirm and the file written by the download
                    // thread.
                    editActivity(sTitle,sMoney , sPeople, sNumber, sStock, sStartTime, sStopTime, file);
                    break;
                default:break;
            }

        }
    };

    //将时间转换成字符串
    private String getTime(Date date) {
        // Example: a Date at 2:05 pm gives text ending in "14:05", because HH is 24-hour and
        // seconds are dropped; ConverToDate uses the same pattern, so the labels parse back.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(date);
    }

    /**
     * If both camera and storage groups are already granted the dialog opens at once; otherwise
     * they are requested, and any refusal, partial or full, opens the app's permission settings
     * instead of the dialog.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            if (XXPermissions.isHasPermission(ReleaseActivitiesActivity.this, Permission.Group.CAMERA, Permission.Group.STORAGE)) {
                showPicDialog();
            } else {
                XXPermissions.with(ReleaseActivitiesActivity.this)
                        .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> permissions, boolean isAll) {
                                if (isAll) {
                                    showPicDialog();
                                } else {
                                    XXPermissions.gotoPermissionSettings(mContext);
                                }
                            }

                            @Override
                            public void noPermission(List<String> permissions, boolean isAll) {
                                XXPermissions.gotoPermissionSettings(mContext);
                            }
                        });
            }
        }
    };

    //选择图片
    private void showPicDialog() {
        // Bottom dialog with a 0.3 dim and a margin of 15 that outside taps do not close; each
        // option dismisses it after starting its picker.
        NiceDialog.init()
                .setLayoutId(R.layout.img_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        TextView tv_take_pic = holder.getView(R.id.tv_take_pic);
                        TextView tv_select_pic = holder.getView(R.id.tv_select_pic);
                        TextView tv_cancel = holder.getView(R.id.tv_cancel);

                        //拍照
                        tv_take_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                takePhoto();
                                dialog.dismiss();

                            }
                        });

                        //选择本地图片
                        tv_select_pic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                selectPic();
                                dialog.dismiss();
                            }
                        });

                        //取消
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
        // Gallery of images only, exactly one selectable; the result returns with CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .setOutputCameraPath(dcim + "/picCrop/")      //自定义相机输出目录
                .minSelectNum(1)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .previewImage(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);


        // The scan of the picCrop folder is requested right when the picker is launched.
        MediaScannerConnection.scanFile(this, new String[]{dcim + "/picCrop/"},
                null, null);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Camera capture followed by a free-style crop that starts at 2:1, with compression; it
        // shares CHOOSE_REQUEST, so both sources go through the same result branch.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .compress(true)
                .previewImage(true)
                .withAspectRatio(2, 1)
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);


        MediaScannerConnection.scanFile(this, new String[]{dcim + "/picCrop/"},
                null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancel, are ignored, so a cancelled chooser
        // keeps the previous goods choice.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // Appends the picked media to what is already there.
                    selectList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    // From ChoiceGoodsActivity; id and goods_salenum are overwritten even when no
                    // name comes back, but the label, and so the confirm check, changes only when
                    // a name is present.
                    goods_name = data.getStringExtra("name");
                    goods_id = data.getIntExtra("id", -1);
                    goods_salenum = data.getIntExtra("goods_salenum", -1);
                    if (goods_name != null) {
                        teSpec.setText("已选择");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //添加活动
    private void addActivity(String sTitle, String sMoney, String sPeople, String sNumber, String sStock, String sStartTime, String sStopTime) {
        // Uses the first image; with a null path no request is made and no message is shown.
        String path = selectList.get(0).getPath();
        if (path != null) {
            File file = new File(path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The file goes in a form part named "image" under its own file name; the other fields
            // go as separate arguments in the order token, title, goods_id, limit, stock, people,
            // start, stop, price.
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
            apiService.addActivity(token, sTitle, goods_id, sNumber, sStock, sPeople, sStartTime, sStopTime, sMoney, body)
                    .compose(Transformers.<CodeBean>toMain())
                    .as(AutoDispose.<CodeBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Observer<CodeBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The loading dialog opens when the request is subscribed and closes
                            // in either onError or onComplete.
                            dialog.show();
                        }

                        @Override
                        public void onNext(CodeBean bean) {
                            int code = bean.getCode();
                            String msg = bean.getMsg();
                            // 200 shows the server message, posts ActivityEvent(true) for
                            // subscribers and closes the screen; 401 starts the login jump; any
                            // other code only shows the message.
                            switch (code) {
                                case 200:
                                    ToastUtils.showLong(msg);
                                    EventBus.getDefault().post(new ActivityEvent(true));
                                    finish();
                                    break;
                                case 401:
                                    LoginUtils.setJumpLogin(ReleaseActivitiesActivity.this, getSupportFragmentManager());
                                    break;
                                default:
                                    ToastUtils.showLong(msg);
                                    break;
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

    //获取编辑数据
    public void getData() {
        // Fetches the record by id; only a 200 reply fills the form, with the same 401 and message
        // handling as the uploads.
        apiService.getActivity(token, id)
                .compose(Transformers.<EditActivityBean>toMain())
                .as(AutoDispose.<EditActivityBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<EditActivityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(EditActivityBean bean) {
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        switch (code) {
                            case 200:
                                EditActivityBean.DataBean data = bean.getData();
                                if (data != null) {
                                    goods_id = data.getGoods_id();
                                    // goods_storage serves both as the stock upper bound here and
                                    // as the initial stock field value below.
                                    goods_salenum = data.getGoods_storage();
                                    // Marks the goods as chosen so confirm passes the spec check
                                    // without reopening the chooser.
                                    teSpec.setText("已选择");
                                    String name = data.getName();
                                    if (name != null) {
                                        edTitle.setText(name);
                                    }
                                    String start_time = data.getStart_time();
                                    if (start_time != null) {
                                        //转date
                                        try {
                                            // On a parse failure the Date field keeps its old
                                            // value, null on first load, while the label below
                                            // still shows the text.
                                            dStartTime = ConverToDate(start_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        hintStartTime.setText(start_time);
                                    }
                                    String end_time = data.getEnd_time();
                                    if (end_time != null) {
                                        //转date
                                        try {
                                            dEndTime = ConverToDate(end_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        hintStopTime.setText(end_time);
                                    }

                                    String thumb = data.getThumb();
                                    if (thumb != null) {
                                        // The server thumbnail becomes a LocalMedia whose path is
                                        // its URL, which is what sends confirm's edit branch to
                                        // the download path.
                                        LocalMedia media = new LocalMedia();
                                        media.setPictureType("image/jpeg");
                                        media.setPath(thumb);
                                        selectList.add(media);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    //限购数量
                                    int limit = data.getLimit();
                                    // Int fields reach the text boxes through concatenation with
                                    // an empty string.
                                    edNumber.setText(limit + "");
                                    //团购库存
                                    int goods_storage = data.getGoods_storage();
                                    edStock.setText(goods_storage + "");
                                    //团购人数
                                    int sales = data.getSales();
                                    edPeople.setText(sales + "");
                                    //团购价格
                                    String goods_promotion_price = data.getGoods_promotion_price();
                                    if (goods_promotion_price != null) {
                                        edMoney.setText(goods_promotion_price);
                                    }
                                }
                                break;
                            case 401:
                                LoginUtils.setJumpLogin(ReleaseActivitiesActivity.this, getSupportFragmentManager());
                                break;
                            default:
                                ToastUtils.showLong(msg);
                                break;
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
     * * 将指定的日期字符串转换为Date类型的日期
     */
    public static Date ConverToDate(String strDate) throws Exception {
        // The same minute-precision pattern as getTime, so "yyyy-MM-dd HH:mm" text from the server
        // keeps its hour and minute in dStartTime and dEndTime.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Throws ParseException, declared here as Exception, when the text does not begin with a
        // match for the pattern; getData catches it.
        return df.parse(strDate);
    }

    //编辑
    private void editActivity(String sTitle, String sMoney, String sPeople, String sNumber, String sStock, String sStartTime, String sStopTime,File file) {
        // Needs a non-null file; builds the same "image" part as addActivity and sends the same
        // fields plus id before the image part.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        apiService.editActivity(token, sTitle, goods_id, sNumber, sStock, sPeople, sStartTime, sStopTime, sMoney, id, body)
                .compose(Transformers.<CodeBean>toMain())
                .as(AutoDispose.<CodeBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Same dialog handling as addActivity: opened on subscribe, closed on
                        // error or completion.
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean bean) {
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        // Same handling as addActivity: 200 posts the event and closes, 401 starts
                        // the login jump, anything else shows the server message.
                        switch (code) {
                            case 200:
                                ToastUtils.showLong(msg);
                                EventBus.getDefault().post(new ActivityEvent(true));
                                finish();
                                break;
                            case 401:
                                LoginUtils.setJumpLogin(ReleaseActivitiesActivity.this, getSupportFragmentManager());
                                break;
                            default:
                                ToastUtils.showLong(msg);
                                break;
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
