/*
 * Profile screen that shows the name and phone stored under the "information" key in Hawk, lets
 * the user change the avatar, and opens other screens for the name, the QR code, the phone and the
 * password. Avatar changes go through showPicDialog once camera and storage permissions are held.
 * Its buttons call takePhoto or selectPic, and both start the picture selector with
 * CHOOSE_REQUEST. The chosen path comes back in onActivityResult, is handed to the media scanner,
 * and is then loaded into imgHead by setHead. The sType field decides which password screen opens.
 */
package selsalor.com.weilaistore.ui.tutor.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.orhanobut.hawk.Hawk;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.InformationBean;

import java.io.File;
import java.util.List;

public class InformationActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.te_head)
    TextView teHead;
    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.te_nickname)
    TextView teNickname;
    @BindView(R.id.view_nickname)
    View viewNickname;
    @BindView(R.id.te_code)
    TextView teCode;
    @BindView(R.id.view_code)
    View viewCode;
    @BindView(R.id.te_binging)
    TextView teBinging;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.te_name)
    TextView teName;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.te_phone)
    TextView tePhone;
    @BindView(R.id.view_password)
    View viewPassword;
    @BindView(R.id.te_password)
    TextView tePassword;
    @BindView(R.id.te_set)
    TextView teSet;
    /**
     * Selects the password screen: "0" opens SetPasswordActivity, "1" opens
     * ModifyPasswordActivity, and any other value opens neither. Nothing in this class assigns it
     * again, so it stays "1".
     */
    private String sType = "1";
    /**
     * Set in onCreate before any click can reach selectPic, which builds its camera output path
     * from this value.
     */
    private File dcim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        // The gallery picker's camera output goes to dcim + "/picCrop/".
        dcim = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        initView();
    }

    private void initView() {
        toolbarTitle.setText(R.string.basic_information);
        // Hawk.get returns null when nothing is stored under the key; in that case the name and
        // phone labels keep their layout text.
        InformationBean bean = Hawk.get("information");
        if (bean != null) {
            teName.setText(bean.getName());
            tePhone.setText(bean.getPhone());
        }
    }

    @OnClick({R.id.iv_back, R.id.te_head, R.id.te_nickname, R.id.te_code, R.id.te_binging, R.id.img_head, R.id.te_name, R.id.img_code, R.id.te_phone, R.id.te_password, R.id.te_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.te_head:
            case R.id.img_head:
                // When both permission groups are already granted, the dialog opens at once.
                // Otherwise a request is made, and the dialog opens only if isAll is true. A
                // partial grant or a denial sends the user to the app's permission settings
                // instead.
                if (XXPermissions.isHasPermission(this, Permission.Group.CAMERA, Permission.Group.STORAGE)) {
                    showPicDialog();
                } else {
                    XXPermissions.with(this)
                            .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {
                                    if (isAll) {
                                        showPicDialog();
                                    } else {
                                        XXPermissions.gotoPermissionSettings(InformationActivity.this);
                                    }
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    XXPermissions.gotoPermissionSettings(InformationActivity.this);
                                }
                            });
                }
                break;
            case R.id.te_nickname:
            case R.id.te_name:
                Intent intent = new Intent(InformationActivity.this, ModifyNameActivity.class);
                // The type is passed as the string "0", not an int, under the key "type".
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.te_code:
            case R.id.img_code:
                Intent qrCodeIntent = new Intent(InformationActivity.this, MyQRCodeActivity.class);
                startActivity(qrCodeIntent);
                break;
            case R.id.te_binging:
            case R.id.te_phone:
                // The phone sent to BingingPhoneActivity is the label's displayed text, trimmed,
                // and that screen shows it as the current number.
                String phone = tePhone.getText().toString().trim();
                if (phone != null) {
                    Intent bindPhoneIntent = new Intent(InformationActivity.this, BingingPhoneActivity.class);
                    bindPhoneIntent.putExtra("phone", phone);
                    startActivity(bindPhoneIntent);
                }
                break;
            case R.id.te_password:
            case R.id.te_set:
                // equals is called on sType, which starts as a non-null literal, so this
                // comparison cannot throw.
                if (sType.equals("0")) {
                    Intent setPasswordIntent = new Intent(InformationActivity.this, SetPasswordActivity.class);
                    startActivity(setPasswordIntent);
                } else if (sType.equals("1")) {
                    Intent modifyPasswordIntent = new Intent(InformationActivity.this, ModifyPasswordActivity.class);
                    startActivity(modifyPasswordIntent);
                }
                break;
        }
    }

    /**
     * 设置选择头像
     */
    private void showPicDialog() {
        // The dialog sits at the bottom with a 0.3 dim and can't be cancelled by tapping outside,
        // so the user leaves it through one of its three buttons.
        NiceDialog.init()
                .setLayoutId(R.layout.img_dialog)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvCancle = holder.getView(R.id.tv_cancel);
                        TextView tvTakePic = holder.getView(R.id.tv_take_pic);
                        TextView tvSelectPic = holder.getView(R.id.tv_select_pic);
                        tvCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        tvTakePic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed after the selector has been started. The
                                // picked result still arrives in this activity's onActivityResult.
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
                .setDimAmount(0.3f)     //调节灰色背景透明度[0-1]
                .setShowBottom(true)     //是否在底部显示dialog
                .setMargin(15)       //dialog左右两边到屏幕边缘的距离（单位：dp）
                .setOutCancel(false)     //点击dialog外是否可取消
                .show(getSupportFragmentManager());
    }

    private void selectPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .setOutputCameraPath(dcim + "/picCrop/")
                .minSelectNum(1)     //最小选择数量
                .imageSpanCount(4)   //每一行的数量
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void takePhoto() {
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick falls through without touching the head image or the media
        // scanner.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first entry is used, which matches the single-selection mode set in
                    // selectPic.
                    String path = selectList.get(0).getPath();
                    // The picture exists now, so the media scan can index it.
                    MediaScannerConnection.scanFile(this, new String[] { path }, null, null);
                    setHead(path);
                    break;
            }
        }
    }

    public void setHead(String path) {
        // circleCropTransform crops the loaded image to a circle before Glide puts it into
        // imgHead. Glide.with(this) ties the request to this activity's lifecycle.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(this).load(path).apply(options).into(imgHead);
    }
}
