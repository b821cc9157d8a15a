/*
 * Lists the store's media in a three-column grid, showing videos when the "type" extra is "1" and
 * pictures otherwise, and lets the user delete an item or add new ones. getData chooses the list
 * request by sType, rebuilds the adapter on each success and hooks the delete icon to delete(id).
 * delete chooses the matching delete request, then reloads through getData and posts a ShopEvent.
 * Adding goes through UploadingFilesActivity with the same type, and onActivityResult reloads when
 * that screen returns.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.adapter.ExhibitionImageAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.bean.ImageListBean;
import selsalor.com.weilaistore.event.ShopEvent;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The store's album pictures (extra "type" "0") or videos ("1"): shows them, deletes one on iv_del,
 * and opens UploadingFilesActivity to add more.
 */
public class PictureDisplayActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private ApiService apiService;
    private Dialog dialog;
    private String token;
    /**
     * Read from the intent's "type" extra. A missing extra is null, which every check treats like
     * any value other than "1", so pictures are shown.
     */
    private String sType;
    /**
     * Backing list of the adapter currently shown. The delete handler takes item ids from it by
     * position.
     */
    private List<ImageListBean.DataBean> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_display);
        ButterKnife.bind(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        token = SPUtils.getInstance().getString("token");
        sType = getIntent().getStringExtra("type");
        // Uses the same "1" test as the requests, so the title always matches the kind of list
        // that is loaded.
        toolbarTitle.setText("1".equals(sType) ? "视频" : "相册");
        recycle.setLayoutManager(new GridLayoutManager(this, 3));
        getData();
    }

    @OnClick({R.id.iv_back, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.toolbar_right:
                Intent intent = new Intent(this, UploadingFilesActivity.class);
                intent.putExtra("type", sType);
                // Request code 1 is the one onActivityResult checks, and the same type value is
                // forwarded to the upload screen.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //UploadingFilesActivity 返回 1
        if (requestCode == 1 && resultCode == 1) {
            // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK (-1), so a return of
            // RESULT_OK does not trigger a reload.
            getData();
        }
    }

    //图片或视频列表
    private void getData() {
        ("1".equals(sType) ? apiService.getVideoList(token) : apiService.getImageList(token))
                .compose(Transformers.<ImageListBean>toMain())
                .as(AutoDispose.<ImageListBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<ImageListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog opens on subscribe and is dismissed in both onError
                        // and onComplete.
                        dialog.show();
                    }

                    @Override
                    public void onNext(ImageListBean imageListBean) {
                        // Codes 200 and 201 both show the grid. A null data list becomes an empty
                        // list, so the adapter and the delete handler always have a list to index.
                        // 401 hands off to the login flow, and other codes show the server's
                        // message.
                        int code = imageListBean.getCode();
                        if (code == 200 || code == 201) {
                            mData = imageListBean.getData();
                            if (mData == null) {
                                mData = new ArrayList<>();
                            }
                            // A new adapter and child-click listener are installed on every
                            // successful load, replacing the previous ones.
                            ExhibitionImageAdapter adapter = new ExhibitionImageAdapter(R.layout.item_editr_image, mData);
                            recycle.setAdapter(adapter);
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (view.getId() == R.id.iv_del) {
                                        // mData is read at tap time, so the position indexes the
                                        // list behind the adapter currently shown.
                                        delete(mData.get(position).getId());
                                    }
                                }
                            });
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(PictureDisplayActivity.this, getSupportFragmentManager());
                        } else {
                            ToastUtils.showLong(imageListBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load only closes the dialog, and the grid keeps what it showed
                        // before.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    //删除图片或视频
    private void delete(int id) {
        ("1".equals(sType) ? apiService.delVideo(token, id) : apiService.delImgae(token, id))
                .compose(Transformers.<CodeBean>toMain())
                .as(AutoDispose.<CodeBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        // On 200 the server message is shown, the list reloads and a
                        // ShopEvent(true) goes out on the default EventBus. 401 hands off to
                        // login, and other codes only show the message, leaving the list
                        // unchanged.
                        int code = codeBean.getCode();
                        if (code == 200) {
                            ToastUtils.showLong(codeBean.getMsg());
                            getData();
                            //店铺管理页的图片、视频跟着刷新
                            EventBus.getDefault().post(new ShopEvent(true));
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(PictureDisplayActivity.this, getSupportFragmentManager());
                        } else {
                            ToastUtils.showLong(codeBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed delete only closes the dialog, and the item stays in the grid.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }
}
