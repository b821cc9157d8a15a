/*
 * Lists the store's goods categories and lets the user add, rename or delete them. getData fetches
 * the list and rebuilds the adapter, whose edit and delete icons open showNameDialog or
 * showDelDialog for that row; toolbar_right opens showNameDialog in add mode. Both dialogs pass
 * their request to submit, which on code 200 shows the server message and calls getData again, so
 * the list is always reloaded from the server rather than edited locally. The progress dialog
 * field, the token and mData are shared by all these paths.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.adapter.ClassManagerAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.ClassManagerBean;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺分类: lists the store's goods categories and adds, renames or deletes them, reloading after
 * each change.
 */
public class ClassManagerActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * apiService, dialog and token are set once in onCreate before the first request.
     */
    private ApiService apiService;
    private Dialog dialog;
    private String token;
    /**
     * Replaced on every successful load; the child-click listener looks up rows in whichever list
     * was loaded last.
     */
    private List<ClassManagerBean.DataBean> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_manager);
        ButterKnife.bind(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        token = SPUtils.getInstance().getString("token");
        recycle.setLayoutManager(new LinearLayoutManager(this));
        getData();
    }

    @OnClick({R.id.iv_back, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.toolbar_right:
                // Passing -1 marks add mode, and the empty string leaves the name field blank.
                showNameDialog(-1, "");
                break;
        }
    }

    //获取分类列表
    private void getData() {
        // Called from onCreate and after each successful change.
        apiService.getClassification(token)
                .compose(Transformers.<ClassManagerBean>toMain())
                .as(AutoDispose.<ClassManagerBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<ClassManagerBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(ClassManagerBean classManagerBean) {
                        int code = classManagerBean.getCode();
                        // 200 and 201 both count as success here, while submit reloads only on
                        // 200.
                        if (code == 200 || code == 201) {
                            mData = classManagerBean.getData();
                            // A null list becomes an empty one, so the adapter never receives
                            // null.
                            if (mData == null) {
                                mData = new ArrayList<>();
                            }
                            ClassManagerAdapter adapter = new ClassManagerAdapter(R.layout.item_class_manager, mData);
                            recycle.setAdapter(adapter);
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    ClassManagerBean.DataBean item = mData.get(position);
                                    // Only img_edit and img_del are handled; taps on any other
                                    // child view do nothing.
                                    if (view.getId() == R.id.img_edit) {
                                        // The item's id and current name prefill the dialog in
                                        // edit mode.
                                        showNameDialog(item.getId(), item.getName());
                                    } else if (view.getId() == R.id.img_del) {
                                        showDelDialog(item.getId());
                                    }
                                }
                            });
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(ClassManagerActivity.this, getSupportFragmentManager());
                        } else {
                            ToastUtils.showLong(classManagerBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both error and completion only close the progress dialog; a network
                        // error shows no message.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 添加（id为-1）或修改分类名称
     */
    private void showNameDialog(final int id, final String name) {
        // Inside convertView the BaseNiceDialog parameter named dialog shadows the progress dialog
        // field, so each dismiss here closes only the name dialog.
        NiceDialog.init().setLayoutId(R.layout.dialog_class_name).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView teTitle = holder.getView(R.id.te_title);
                // The title switches on the same id == -1 test that later picks the add or edit
                // request.
                teTitle.setText(id == -1 ? "添加分类" : "修改分类");
                final EditText edName = holder.getView(R.id.ed_name);
                edName.setText(name);
                TextView tvCancel = holder.getView(R.id.tv_cancel);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                TextView tvConfirm = holder.getView(R.id.tv_confirm);
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String sName = edName.getText().toString().trim();
                        // A name that is empty after trimming, such as three spaces, is rejected
                        // with a toast and the dialog stays open.
                        if (sName.isEmpty()) {
                            ToastUtils.showLong("请输入分类名称");
                            return;
                        }
                        // Only the request Observable is built here; nothing is sent until submit
                        // subscribes to it.
                        if (id == -1) {
                            submit(apiService.addClassification(token, sName));
                        } else {
                            submit(apiService.editClassification(token, id, sName));
                        }
                        // The dialog closes right after the request starts; the outcome appears
                        // later through submit's toast and reload.
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.3f)
                .setMargin(40)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Opens a confirmation dialog using the item_del_goods layout and sets no text of its own, so
     * the layout's wording is what the user sees. Confirm sends delClassification for the given id
     * through submit; cancel just closes the dialog.
     */
    private void showDelDialog(final int id) {
        NiceDialog.init().setLayoutId(R.layout.item_del_goods).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tvCancel = holder.getView(R.id.tv_cancel);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                TextView tvConfirm = holder.getView(R.id.tv_confirm);
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submit(apiService.delClassification(token, id));
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.3f)
                .setMargin(40)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    //添加、修改、删除共用：成功后重新加载
    private void submit(Observable<CodeBean> request) {
        request.compose(Transformers.<CodeBean>toMain())
                .as(AutoDispose.<CodeBean>autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        int code = codeBean.getCode();
                        if (code == 200) {
                            ToastUtils.showLong(codeBean.getMsg());
                            // A successful change reloads the whole list, which shows the progress
                            // dialog again for the fetch.
                            getData();
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(ClassManagerActivity.this, getSupportFragmentManager());
                        } else {
                            // Any other code shows the server message and leaves the list as it
                            // was.
                            ToastUtils.showLong(codeBean.getMsg());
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
