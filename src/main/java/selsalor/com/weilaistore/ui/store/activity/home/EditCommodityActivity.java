/*
 * Lets a user create a new commodity or edit an existing one, then submits it as a multipart
 * upload. If the launching intent carries an "id" extra, getData loads that commodity and fills
 * the form, and confirm calls editGoods; otherwise confirm calls addGoods. Two image lists, main
 * and detail, fill from picker results or from server images that worker threads save and hand
 * back through the two handlers. Brand, shop, mall and spec choices come back from other screens
 * through onActivityResult and are kept in fields that both submit methods send. The 0/1 flags,
 * IDs and lists are shared state, so initView must build the lists and adapters before any result
 * or handler message arrives.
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

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import selsalor.com.weilaistore.adapter.EditImage1Adapter;
import selsalor.com.weilaistore.adapter.EditImageAdapter;
import selsalor.com.weilaistore.adapter.GridImageAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.bean.CommodityBean;
import selsalor.com.weilaistore.event.CommodityEvent;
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

//打开方式不同 再进行赋值
public class EditCommodityActivity extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. PINPAI,
     * DIANPU, SHANGCHENG, ZHUANQU and GUIGE share a number space only with each other and with the
     * PictureConfig.CHOOSE_REQUEST (188) used for picture picking.
     */
    public static final int PINPAI = 1;
    public static final int DIANPU = 2;
    public static final int SHANGCHENG = 3;
    public static final int ZHUANQU = 4;
    /**
     * REFRESH_COMPLETE and REFRESH_BOTTOM are Message.what codes for mHandler and bottomHandler,
     * not request codes. REFRESH_COMPLETE has the same value as PINPAI, but they never meet,
     * because one travels through a Handler and the other through onActivityResult.
     */
    private static final int REFRESH_COMPLETE = 1;
    private static final int REFRESH_BOTTOM = 2;
    /**
     * The spec screen started with GUIGE hands back its result in the "data" string extra, which
     * becomes goods_spec.
     */
    public static final int GUIGE = 5;

    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_freight)
    EditText edFreight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Read once in onCreate from the "token" preference and passed as the first argument to every
     * request made here.
     */
    private String token;
    private Context mContext;
    @BindView(R.id.recycle_addimg)
    RecyclerView recycleAddimg;
    /**
     * Main images, shown by editImageAdapter from this same list instance. It grows through picker
     * results and mHandler and shrinks through delete clicks, and each change is followed by
     * notifyDataSetChanged so the grid matches.
     */
    private List<LocalMedia> selectList;
    @BindView(R.id.img_fictitious)
    ImageView imgFictitious;
    @BindView(R.id.te_home)
    TextView teHome;
    @BindView(R.id.te_fictitious)
    TextView teFictitious;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.img_recommend)
    ImageView imgRecommend;
    @BindView(R.id.img_shelf)
    ImageView imgShelf;
    @BindView(R.id.img_store)
    ImageView imgStore;
    @BindView(R.id.te_describe)
    TextView teDescribe;
    @BindView(R.id.te_details)
    TextView teDetails;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.view_shop)
    View viewShop;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.cl_details)
    ConstraintLayout clDetails;
    @BindView(R.id.te_spec)
    TextView teSpec;
    @BindView(R.id.hint_spec)
    TextView hintSpec;
    @BindView(R.id.cl_spec)
    ConstraintLayout clSpec;
    /**
     * isHome, isShelf, isRecommend and isOpen hold 0 or 1. They are flipped by their click cases,
     * overwritten by getData for the first three, and sent as ints by the submit calls.
     */
    private int isHome = 0;
    private int isShelf = 0;
    private int isRecommend = 0;
    private int isOpen = 0;
    /**
     * Null until the spec screen returns a value or getData reads goods_commonid. It is passed
     * back to the spec screen as "goods_commonid" and sent with both addGoods and editGoods.
     */
    private String goods_spec;
    private List<File> topList = new ArrayList<>();
    private List<File> bottomList = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.te_confrim)
    TextView teConfrim;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    /**
     * Filled from the form only when confirm is pressed, then handed to the submit methods as
     * arguments.
     */
    private String sTitle, sDescribe, sFreight;
    /**
     * initView sets reginID to 1 and the other IDs to 0. A picker result replaces its ID with the
     * returned "id" extra, or -1 if that extra is absent. goods_id is -1 in create mode, and
     * getData replaces it with the server's id in edit mode.
     */
    private int shopID, mallID, brandID, goods_id, reginID;
    @BindView(R.id.ed_describe)
    EditText edDescribe;
    @BindView(R.id.te_region)
    TextView teRegion;
    @BindView(R.id.hint_region)
    TextView hintRegion;
    @BindView(R.id.cl_addimg)
    ConstraintLayout clAddimg;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.te_freight)
    TextView teFreight;
    @BindView(R.id.te_mallclass)
    TextView teMallclass;
    @BindView(R.id.view_mall)
    View viewMall;
    @BindView(R.id.te_addimg)
    TextView teAddimg;
    @BindView(R.id.te_mall)
    TextView teMall;
    @BindView(R.id.img_addbottom)
    ImageView imgAddbottom;
    @BindView(R.id.te_shopclass)
    TextView teShopclass;
    @BindView(R.id.te_shop)
    TextView teShop;
    @BindView(R.id.te_brand)
    TextView teBrand;
    @BindView(R.id.te_position)
    TextView tePosition;
    @BindView(R.id.te_recommend)
    TextView teRecommend;
    @BindView(R.id.recycle_addimgbottom)
    RecyclerView recycleAddimgbottom;
    @BindView(R.id.view_recommend)
    View viewRecommend;
    @BindView(R.id.te_extract)
    TextView teExtract;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.te_shelf)
    TextView teShelf;
    @BindView(R.id.cl_brand)
    ConstraintLayout clBrand;
    @BindView(R.id.hint_brand)
    TextView hintBrand;

    /**
     * 0 or 1. It is toggled by the no-argument onViewClicked, set from the server in getData, and
     * sent as the last argument of both submit calls.
     */
    private int is_virtual = 0;
    private ApiService apiService;
    /**
     * One loading dialog shared by all three requests. Each request shows it on subscribe and
     * dismisses it on error or completion.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_commodity);
        // Views must be bound before initView and getData touch them.
        ButterKnife.bind(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(this,null);
        // Token lookup happens once here, so every later request uses this value.
        token = SPUtils.getInstance().getString("token");
        mContext = this;
        // Needed before selectPic, which builds its camera output path from dcim.
        dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // -1 when the intent has no "id" extra, which marks create mode for the title, the submit
        // choice and the skipped load.
        goods_id = getIntent().getIntExtra("id", -1);

        // Runs before getData because getData's callbacks and the handlers add to the lists and
        // adapters created here.
        initView();
        if (goods_id != -1) {
            getData();
        }

    }

    /**
     * 0 sends the next picker result to the main list, 1 to the detail list. It is set by the
     * add-button click just before setJudge and read when the result arrives.
     */
    private int pickTarget = 0;

    private void initView() {
        // Create mode sends region 1 and zero for brand, shop and mall unless a picker or getData
        // replaces them.
        reginID = 1;
        brandID = 0;
        shopID = 0;
        mallID = 0;

        // 标题
        if (goods_id != -1) {
            toolbarTitle.setText(R.string.edit_goods);
        } else {
            toolbarTitle.setText("上传商品");
        }
        //顶部图片
        selectList = new ArrayList<>();
        //底部图片
        selectBottomList = new ArrayList<>();

        // Three-column vertical grid for the main images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recycleAddimg.setLayoutManager(manager);
        // The adapter holds selectList itself, so an addAll or add on the list shows up after
        // notifyDataSetChanged with no new adapter.
        editImageAdapter = new EditImageAdapter(R.layout.item_editr_image, selectList);
        recycleAddimg.setAdapter(editImageAdapter);

        FullyGridLayoutManager bottomManager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recycleAddimgbottom.setLayoutManager(bottomManager);
        bottomImageAdapter = new EditImage1Adapter(R.layout.item_editr_image, selectBottomList);
        recycleAddimgbottom.setAdapter(bottomImageAdapter);

        // Delete removes the tapped position from the shared list and shows imgAdd again once the
        // count is below 9. For example, deleting one of 9 images leaves 8, so the add button
        // reappears.
        editImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_del:
                        //清除已经选择
                        selectList.remove(position);
                        if (selectList.size() < 9) {
                            imgAdd.setVisibility(View.VISIBLE);
                        }
                        editImageAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // Same delete flow for detail images, but the add button is shown again whenever fewer
        // than five remain. For example, deleting from 5 leaves 4, so imgAddbottom becomes
        // visible.
        bottomImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_del:
                        //清除已经选择
                        selectBottomList.remove(position);
                        if (selectBottomList.size() < 5) {
                            imgAddbottom.setVisibility(View.VISIBLE);
                        }
                        bottomImageAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Bottom sheet with three actions, dimmed to 0.3, with a margin of 15, and not closed by
     * tapping outside. Inside convertView, dialog is the sheet's own parameter and shadows the
     * loading-dialog field, so dismiss closes only the sheet.
     */
    private void showPicDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.img_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView cancel = holder.getView(R.id.tv_cancel);
                        TextView photo = holder.getView(R.id.tv_take_pic);
                        TextView select = holder.getView(R.id.tv_select_pic);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        photo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                takePhoto();
                                dialog.dismiss();
                            }
                        });

                        select.setOnClickListener(new View.OnClickListener() {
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
    }

    /**
     * Gallery pick of exactly one image (min and max are both 1), square crop, compressed, with
     * camera output under dcim/picCrop. The result comes back under CHOOSE_REQUEST, so each pick
     * adds one image to whichever list pickTarget names.
     */
    private void selectPic() {
        PictureSelector.create(EditCommodityActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .setOutputCameraPath(dcim + "/picCrop/")
                .enableCrop(true)
                .compress(true)
                .previewImage(true)
                .withAspectRatio(1, 1)//设置裁剪比例
                .minSelectNum(1)// 最小选择数量
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(4)
                .forResult(PictureConfig.CHOOSE_REQUEST);

        // Asks the media scanner to index the crop folder. It runs right after the picker is
        // launched, not after the result returns.
        MediaScannerConnection.scanFile(EditCommodityActivity.this, new String[]{
                dcim + "/picCrop/"
        }, null, null);
    }

    /**
     * Camera capture with a 1:1 starting crop. freeStyleCropEnabled lets the user resize the crop
     * box, and the bottom crop controls are hidden. The result also returns under CHOOSE_REQUEST.
     */
    private void takePhoto() {
        PictureSelector.create(EditCommodityActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)
                .compress(true)
                .previewImage(true)
                .withAspectRatio(1, 1)//设置裁剪比例
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
        MediaScannerConnection.scanFile(EditCommodityActivity.this, new String[]{
                dcim + "/picCr1op/"
        }, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled screen leaves every field and label
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Each pick returns one image, because selectPic caps the selection at 1.
                    List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
                    // pickTarget was set by the click that opened the picker. Any value other than 0
                    // or 1 drops the result.
                    if (pickTarget == 0) {
                        selectList.addAll(picked);
                        // Hides the add button once the list reaches 9. For example, the ninth
                        // addAll makes the size 9, which is greater than 8.
                        if (selectList.size() > 8) {
                            imgAdd.setVisibility(View.GONE);
                        }
                        editImageAdapter.notifyDataSetChanged();
                    } else if (pickTarget == 1) {
                        selectBottomList.addAll(picked);
                        // The detail list hides its add button at the same threshold of 9.
                        if (selectBottomList.size() > 8) {
                            imgAddbottom.setVisibility(View.GONE);
                        }
                        bottomImageAdapter.notifyDataSetChanged();
                    }
                    break;
                case PINPAI:
                    // brandID takes the returned id, or -1 if the extra is missing. The label
                    // changes only when a name came back, so a missing name keeps the old text.
                    brandID = data.getIntExtra("id", -1);
                    String brandName = data.getStringExtra("name");
                    if (brandName != null) {
                        hintBrand.setText(brandName);
                    }
                    break;
                case DIANPU:
                    // Same pattern for the shop category: the id goes to shopID and the name to
                    // teShop.
                    shopID = data.getIntExtra("id", -1);
                    String shopName = data.getStringExtra("name");
                    if (shopName != null) {
                        teShop.setText(shopName);
                    }
                    break;
                case SHANGCHENG:
                    // Same pattern for the mall category: the id goes to mallID and the name to
                    // teMall.
                    mallID = data.getIntExtra("id", -1);
                    String mallName = data.getStringExtra("name");
                    if (mallName != null) {
                        teMall.setText(mallName);
                    }
                    break;
                // A ZHUANQU result is accepted but changes nothing.
                case ZHUANQU:
                    break;
                case GUIGE:
                    // goods_spec takes whatever the spec screen returns, including null. The hint
                    // is set to the marker text only for a non-null value, and the confirm check
                    // later reads that hint.
                    goods_spec = data.getStringExtra("data");
                    if (goods_spec != null) {
                        hintSpec.setText("已选择");
                    }
                    break;
            }
        }
    }

    /**
     * One handler for all listed views, dispatched by view id. An id with no matching case falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.img_shelf, R.id.te_brand, R.id.img_home, R.id.iv_back, R.id.te_confrim, R.id.img_recommend
            , R.id.img_addbottom, R.id.img_add, R.id.img_store, R.id.te_mallclass, R.id.te_mall, R.id.te_shopclass, R.id.te_shop
            , R.id.te_spec, R.id.hint_spec, R.id.hint_brand, 2131230823, 2131231274, 2131230925})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_add:
                // pickTarget must be set before setJudge, because the permission flow and picker
                // come back later and onActivityResult reads it to choose the list.
                pickTarget = 0;
                setJudge();
                break;
            case R.id.img_addbottom:
                pickTarget = 1;
                setJudge();
                break;
            case R.id.te_spec:
            case R.id.hint_spec:
                // Passes the current goods_spec and again to the spec screen: again is 1 until
                // getData finds an existing spec, then 2.
                intent = new Intent(EditCommodityActivity.this,AddSpecificationsActivity.class);
                intent.putExtra("goods_commonid",goods_spec);
                intent.putExtra("again",again);
                startActivityForResult(intent, GUIGE);
                break;
            case R.id.img_recommend:
                // Each toggle maps 1 to 0 with the unchecked icon and 0 to 1 with the checked
                // icon. A value other than 0 or 1 would match neither branch and stay put.
                if (isRecommend == 1) {
                    imgRecommend.setImageResource(R.mipmap.ic_nor_choose);
                    isRecommend = 0;
                } else if (isRecommend == 0) {
                    imgRecommend.setImageResource(R.mipmap.ic_sel_choose);
                    isRecommend = 1;
                }

                break;
            case R.id.img_shelf:
                if (isShelf == 1) {
                    imgShelf.setImageResource(R.mipmap.ic_nor_choose);
                    isShelf = 0;
                } else if (isShelf == 0) {
                    imgShelf.setImageResource(R.mipmap.ic_sel_choose);
                    isShelf = 1;
                }

                break;
            case R.id.img_home:
                if (isHome == 1) {
                    imgHome.setImageResource(R.mipmap.ic_nor_choose);
                    isHome = 0;
                } else if (isHome == 0) {
                    imgHome.setImageResource(R.mipmap.ic_sel_choose);
                    isHome = 1;
                }

                break;
            case R.id.img_store:
                // Switches between the closed-shop and open-shop icons in step with isOpen.
                if (isOpen == 1) {
                    imgStore.setImageResource(R.mipmap.ic_close_shop);
                    isOpen = 0;
                } else if (isOpen == 0) {
                    imgStore.setImageResource(R.mipmap.ic_open_shop);
                    isOpen = 1;
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.te_confrim:

                // The title and description are trimmed. The freight sent is the constant "0".
                sTitle = edTitle.getText().toString().trim();
                sDescribe = edDescribe.getText().toString().trim();
                sFreight = "0";
                String region = hintRegion.getText().toString().trim();
                String brand = hintBrand.getText().toString().trim();
                String spec = hintSpec.getText().toString().trim();
                String mall = teMall.getText().toString().trim();
                String shop = teShop.getText().toString().trim();

                // Checks run in order: main image, title, spec marker, detail image. The first
                // failure shows a toast and returns, so nothing is sent. For example, no main
                // image and an empty title shows only the main-image toast.
                if (selectList.size() < 1) {
                    ToastUtils.showLong("请添加商品主图");
                    return;
                }
                if (TextUtils.isEmpty(sTitle)) {
                    ToastUtils.showLong("请输入商品名称");
                    return;
                }
                // The spec counts as chosen only if the hint shows exactly the marker text that
                // onActivityResult or getData writes.
                if (!spec.equals("已选择")) {
                    ToastUtils.showLong("请添加规格");
                    return;
                }
                if (selectBottomList.size() < 1) {
                    ToastUtils.showLong("请选择商品详情图片");
                    return;
                }

                // goods_id decides the request: edit when a commodity id is present (also after
                // getData replaced it), add when it is still -1.
                if (goods_id != -1) {
                    editCommodity(sTitle, sDescribe, sFreight);
                } else {
                    addCommodity(sTitle, sDescribe, sFreight);
                }
                break;
            case R.id.te_shop:
            case R.id.te_shopclass:
                // The shop and brand pickers share AdjustmentActivity, told apart by the "type"
                // extra (2 for shop, 1 for brand), and return under DIANPU or PINPAI.
                intent = new Intent(EditCommodityActivity.this, AdjustmentActivity.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, DIANPU);
                break;
            case R.id.te_mall:
            case R.id.te_mallclass:
                // The mall category picker takes no extras and returns under SHANGCHENG.
                intent = new Intent(this, SelectMallActivity.class);
                startActivityForResult(intent, SHANGCHENG);
                break;
            case R.id.hint_brand:
            case R.id.te_brand:
                intent = new Intent(EditCommodityActivity.this, AdjustmentActivity.class);
                intent.putExtra("type", 1);
                // Brand selection comes back under PINPAI.
                startActivityForResult(intent, PINPAI);
                break;
        }
    }

    /**
     * If camera and storage are both granted, the picture sheet opens at once. Otherwise both
     * groups are requested: a full grant opens the sheet, while a partial grant or a denial opens
     * the system permission settings and no picker is shown.
     */
    public void setJudge() {
        if (XXPermissions.isHasPermission(this, Permission.Group.CAMERA, Permission.Group.STORAGE)) {
            showPicDialog();
        } else {
            XXPermissions.with(this)
                    // 申请多个权限
                    .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            if (isAll) {
                                showPicDialog();
                            } else {
                                // 未全部授予时跳转到应用权限系统设置页面
                                XXPermissions.gotoPermissionSettings(mContext);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // 跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(mContext);
                        }
                    });
        }
    }

    /**
     * Builds one form-data part per image, with indexed names such as goods_images[0] and
     * goods_body[0]. With 2 main images only slots 0 and 1 of the 100-slot array are filled. Each
     * part's file name is the last segment of the LocalMedia path.
     */
    private void addCommodity(String sTitle, String sDescribe, String sFreight) {
        MultipartBody.Part part[] = new MultipartBody.Part[100];
        for (int i = 0; i < selectList.size(); i++) {
            String filepath = selectList.get(i).getPath();
            File file = new File(filepath);
            // The request body streams the file at that path with the multipart/form-data media
            // type.
            RequestBody headerBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            part[i] = MultipartBody.Part.createFormData("goods_images[" + i + "]", file.getName(), headerBody);
        }

        MultipartBody.Part partD[] = new MultipartBody.Part[100];
        for (int i = 0; i < selectBottomList.size(); i++) {
            String filepath = selectBottomList.get(i).getPath();
            File file = new File(filepath);
            RequestBody headerBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            partD[i] = MultipartBody.Part.createFormData("goods_body[" + i + "]", file.getName(), headerBody);
        }
        // Arguments are positional and must match ApiService.addGoods; editGoods takes the same
        // list with goods_id inserted second. AutoDispose ties the subscription to this activity's
        // lifecycle scope.
        apiService.addGoods(token, goods_spec, mallID, brandID, sTitle, sDescribe, shopID, isRecommend, sFreight, isShelf, isHome, reginID, part, partD, is_virtual)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(EditCommodityActivity.this)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Dismissal happens in onError or onComplete, not in onNext. On success,
                        // finish follows the toast.
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        int code = codeBean.getCode();
                        String msg = codeBean.getMsg();
                        // 200 shows the server message, posts CommodityEvent(true) on the default
                        // EventBus for subscribers elsewhere, and closes the screen. 401 hands
                        // over to LoginUtils.setJumpLogin. Any other code only shows the message.
                        if (code == 200) {
                            ToastUtils.showLong(msg);
                            EventBus.getDefault().post(new CommodityEvent(true));
                            finish();
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(EditCommodityActivity.this, getSupportFragmentManager());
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
     * Starts at 1 and becomes 2 when getData finds an existing spec. It is forwarded to the spec
     * screen as "again".
     */
    private int again = 1;
    private File file = null;
    /**
     * Created on the main thread, so its messages run there. Worker threads post each saved file
     * here, where it is wrapped as a LocalMedia with type image/jpeg and that file's path, then
     * appended to selectList.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only REFRESH_COMPLETE messages add to the main list.
            if (msg.what == REFRESH_COMPLETE) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPictureType("image/jpeg");
                //取随消息传来的已保存文件路径
                localMedia.setPath(((File) msg.obj).getPath());
                //添加到图片集合中
                selectList.add(localMedia);
                editImageAdapter.notifyDataSetChanged();
            }

        }
    };

    /**
     * Loads the commodity for goods_id. Only code 200 with non-null data fills the form. Each
     * nested object is optional: a missing one leaves its ID and label at their defaults, and a
     * null name leaves the label text alone.
     */
    public void getData() {
        apiService.getGoods(token, goods_id)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(EditCommodityActivity.this)))
                .subscribe(new Observer<CommodityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(CommodityBean commodityBean) {
                        int code = commodityBean.getCode();
                        String msg = commodityBean.getMsg();
                        if (code == 200) {
                            final CommodityBean.DataBean data = commodityBean.getData();

                            if (data != null) {
                                //分类
                                CommodityBean.DataBean.CateIdBean cate_id = data.getCate_id();
                                if (cate_id != null) {
                                    // mallID comes from the category object, and its name fills
                                    // teMall.
                                    mallID = cate_id.getId();
                                    String name = cate_id.getName();
                                    if (name != null) {
                                        teMall.setText(name);
                                    }
                                }
                                //商品id
                                goods_id = data.getId();
                                //品牌
                                CommodityBean.DataBean.BrandIdBean brand_id = data.getBrand_id();
                                if (brand_id != null) {
                                    brandID = brand_id.getId();
                                    String name = brand_id.getName();
                                    if (name != null) {
                                        hintBrand.setText(name);
                                    }
                                }
                                //标题
                                String goods_name = data.getGoods_name();
                                if (goods_name != null) {
                                    edTitle.setText(goods_name);
                                }
                                //店铺分类
                                CommodityBean.DataBean.GoodsStoreCateBean goods_store_cate = data.getGoods_store_cate();
                                if (goods_store_cate != null) {
                                    shopID = goods_store_cate.getId();
                                    String name = goods_store_cate.getName();
                                    if (name != null) {
                                        teShop.setText(name);
                                    }
                                }
                                //是否推荐
                                int goods_recommend = data.getGoods_recommend();
                                // Server value 1 checks the box and 0 unchecks it. Any other value
                                // leaves both the icon and isRecommend unchanged.
                                if (goods_recommend == 1) {
                                    imgRecommend.setImageResource(R.mipmap.ic_sel_choose);
                                    isRecommend = 1;
                                } else if (goods_recommend == 0) {
                                    imgRecommend.setImageResource(R.mipmap.ic_nor_choose);
                                    isRecommend = 0;
                                }
                                //运费
                                String goods_freight = data.getGoods_freight();
                                if (goods_freight != null) {
                                    // The server freight fills edFreight.
                                    edFreight.setText(goods_freight);
                                }
                                //上架
                                int store_new = data.getStore_new();
                                // store_new drives the shelf flag with the same 1/0 mapping.
                                if (store_new == 1) {
                                    imgShelf.setImageResource(R.mipmap.ic_sel_choose);
                                    isShelf = 1;
                                } else if (store_new == 0) {
                                    imgShelf.setImageResource(R.mipmap.ic_nor_choose);
                                    isShelf = 0;
                                }
                                //首页
                                int store_recommend = data.getStore_recommend();
                                // store_recommend drives the home flag with the same 1/0 mapping.
                                if (store_recommend == 1) {
                                    imgHome.setImageResource(R.mipmap.ic_sel_choose);
                                    isHome = 1;
                                } else if (store_recommend == 0) {
                                    imgHome.setImageResource(R.mipmap.ic_nor_choose);
                                    isHome = 0;
                                }
                                //虚拟
                                int is_virtual = data.getIs_virtual();
                                if (is_virtual == 1) {
                                    imgFictitious.setImageResource(R.mipmap.ic_sel_choose);
                                    EditCommodityActivity.this.is_virtual = 1;
                                } else if (is_virtual == 0) {
                                    imgFictitious.setImageResource(R.mipmap.ic_nor_choose);
                                    EditCommodityActivity.this.is_virtual = 0;
                                }
                                //展示区域
                                CommodityBean.DataBean.DisplayAreaBean display_area = data.getDisplay_area();
                                if (display_area != null) {
                                    // reginID changes only when display_area is present; otherwise
                                    // it stays at the 1 set in initView.
                                    reginID = display_area.getId();
                                    String name = display_area.getName();
                                    if (name != null) {
                                        hintRegion.setText(name);
                                    }
                                }
                                //主图集合
                                final List<String> images = data.getImages();
                                if (images != null) {
                                    for (final String url : images) {
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Bitmap bitmap = ImageUtils.returnBitMap(url);
                                                    String fileName = System.currentTimeMillis() + ".png";
                                                    //保存
                                                    File saved = ImageUtils.saveFile(bitmap, fileName);
                                                    file = saved;
                                                    // A null file from saveFile means that image is not
                                                    // added.
                                                    if (saved != null) {
                                                        mHandler.obtainMessage(REFRESH_COMPLETE, saved).sendToTarget();
                                                    }

                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();
                                    }
                                }
                                //body_type =2 有详情
                                int body_type = data.getBody_type();
                                // Detail images load only when body_type is 2. For any other value
                                // the detail list stays empty, and confirm will ask for a detail
                                // image.
                                if (body_type == 2) {
                                    //详情集合
                                    List<String> body = data.getBody();
                                    if (body != null) {
                                        for (final String url : body) {
                                            // Same per-URL thread flow as the main images, but the
                                            // result is posted to bottomHandler so it lands in
                                            // selectBottomList.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        Bitmap bitmap = ImageUtils.returnBitMap(url);
                                                        //文件名
                                                        String fileName = System.currentTimeMillis() + ".png";
                                                        //保存
                                                        File saved = ImageUtils.saveFile(bitmap, fileName);
                                                        bottomfile = saved;
                                                        if (saved != null) {
                                                            // Handed to the main thread through bottomHandler.
                                                            bottomHandler.obtainMessage(REFRESH_BOTTOM, saved).sendToTarget();
                                                        }

                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).start();
                                        }
                                    }
                                }

                                //规格
                                goods_spec = data.getGoods_commonid();
                                if (goods_spec != null) {
                                    hintSpec.setText("已选择");
                                    again=2;
                                }

                            }
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(EditCommodityActivity.this, getSupportFragmentManager());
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
     * Mirrors addCommodity but calls editGoods with goods_id. Every image in both lists is
     * uploaded as a file again, including those fetched from the server and saved locally by
     * getData.
     */
    private void editCommodity(String sTitle, String sDescribe, String sFreight) {
        MultipartBody.Part part[] = new MultipartBody.Part[100];
        for (int i = 0; i < selectList.size(); i++) {
            String filepath = selectList.get(i).getPath();
            File file = new File(filepath);
            RequestBody headerBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            part[i] = MultipartBody.Part.createFormData("goods_images[" + i + "]", file.getName(), headerBody);
        }

        MultipartBody.Part partD[] = new MultipartBody.Part[100];
        for (int i = 0; i < selectBottomList.size(); i++) {
            String filepath = selectBottomList.get(i).getPath();
            File file = new File(filepath);
            RequestBody headerBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            partD[i] = MultipartBody.Part.createFormData("goods_body[" + i + "]", file.getName(), headerBody);
        }

        // Same positional argument order as addGoods, with goods_id inserted after the token.
        apiService.editGoods(token,goods_id, goods_spec, mallID, brandID, sTitle, sDescribe, shopID, isRecommend, sFreight, isShelf, isHome, reginID, part, partD, is_virtual)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(EditCommodityActivity.this)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        int code = codeBean.getCode();
                        String msg = codeBean.getMsg();
                        // Same result handling as addCommodity: 200 toasts the message, posts
                        // CommodityEvent(true) and finishes, 401 goes to the login flow, and any
                        // other code toasts the message.
                        if (code == 200) {
                            ToastUtils.showLong(msg);
                            EventBus.getDefault().post(new CommodityEvent(true));
                            finish();
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(EditCommodityActivity.this, getSupportFragmentManager());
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
     * Separate binding for the virtual-goods checkbox; it flips is_virtual between 0 and 1
     * together with the icon.
     */
    @OnClick(R.id.img_fictitious)
    public void onViewClicked() {
        if (is_virtual == 1) {
            imgFictitious.setImageResource(R.mipmap.ic_nor_choose);
            is_virtual = 0;
        } else if (is_virtual == 0) {
            imgFictitious.setImageResource(R.mipmap.ic_sel_choose);
            is_virtual = 1;
        }
    }

    /**
     * Public DCIM directory, set in onCreate and used to build selectPic's camera output path.
     */
    private File dcim;
    /**
     * editImageAdapter and bottomImageAdapter are created in initView with the two list instances
     * they display.
     */
    private EditImageAdapter editImageAdapter;
    private EditImage1Adapter bottomImageAdapter;
    /**
     * Detail images, created in initView and filled by picker results, bottomHandler and delete
     * clicks.
     */
    private List<LocalMedia> selectBottomList;

    /**
     * Twin of mHandler for the detail list, keyed on REFRESH_BOTTOM.
     */
    Handler bottomHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only REFRESH_BOTTOM messages add to the detail list, after which EditImage1Adapter
            // redraws it.
            if (msg.what == REFRESH_BOTTOM) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPictureType("image/jpeg");
                //取随消息传来的已保存文件路径
                localMedia.setPath(((File) msg.obj).getPath());
                //添加到图片集合中
                selectBottomList.add(localMedia);
                bottomImageAdapter.notifyDataSetChanged();
            }

        }
    };
    private File bottomfile = null;

    /**
     * Routes an add-picture click through the same permission check as the two add buttons.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new
            GridImageAdapter.onAddPicClickListener() {
                @Override
                public void onAddPicClick() {
                    setJudge();
                }
            };
}
