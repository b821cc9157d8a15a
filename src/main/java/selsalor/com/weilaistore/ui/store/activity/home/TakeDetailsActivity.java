/*
 * Shows one store self-pickup order and lets staff act on it. onCreate reads the order id from the
 * intent and the saved token, then getData fetches the order details. setData fills the labels
 * according to the order's status code and stores that status, while the goods list goes into a
 * RecyclerView adapter. The bottom action view reads the stored status: for 2 it asks for a pickup
 * code and sends it through setTake, and for 5 it asks for confirmation and calls setReturnGoods.
 * A successful action shows the server message, closes the screen and posts an OrderEvent on
 * EventBus.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.adapter.OrderDetalsAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.CodeBean;
import selsalor.com.weilaistore.bean.OrderDetailsBean;
import selsalor.com.weilaistore.bean.TakeDetailsBean;
import selsalor.com.weilaistore.event.OrderEvent;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.utils.EncryptionUtil;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * All annotated view fields are filled by ButterKnife.bind in onCreate, so they are null before
 * that call and must not be touched earlier.
 */
public class TakeDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.te_type)
    TextView teType;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.te_freight)
    TextView teFreight;
    @BindView(R.id.te_total)
    TextView teTotal;
    @BindView(R.id.cl_one)
    ConstraintLayout clOne;
    @BindView(R.id.hint_number)
    TextView hintNumber;
    @BindView(R.id.te_number)
    TextView teNumber;
    @BindView(R.id.hint_starttime)
    TextView hintStarttime;
    @BindView(R.id.te_starttime)
    TextView teStarttime;
    @BindView(R.id.hint_endtime)
    TextView hintEndtime;
    @BindView(R.id.te_endtime)
    TextView teEndtime;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.te_order_evaluate)
    TextView teOrderEvaluate;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.hint_mode)
    TextView hintMode;
    @BindView(R.id.te_mode)
    TextView teMode;
    @BindView(R.id.hint_reason)
    TextView hintReason;
    @BindView(R.id.te_reason)
    TextView teReason;
    /**
     * Taken from the RetrofitUtils singleton; getOrderDetails, setTake and setReturnGoods all go
     * through it.
     */
    private ApiService apiService;
    /**
     * One loading dialog shared by all three requests: each observer's onSubscribe shows it and
     * onError or onComplete dismisses it. Inside the NiceDialog callbacks a parameter of the same
     * name hides this field.
     */
    private Dialog dialog;
    /**
     * Read from SPUtils under the key "token" and passed as the first argument of every request.
     */
    private String token;
    /**
     * Holds -1 until setData stores the server's status. onViewClicked acts only on 2 or 5, so
     * pressing the action view before the details load does nothing.
     */
    private int status = -1;
    /**
     * Falls back to -1 when the intent has no "order_id". getData then sends no request, and the
     * screen keeps its layout defaults.
     */
    private int order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_details);
        // Binding must come before any use of the view fields, such as the recycle call below.
        ButterKnife.bind(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        // The dialog and the token are prepared before getData, because its observer shows the
        // dialog and its request sends the token.
        dialog = CustomProgressDialog.createLoadingDialog(TakeDetailsActivity.this, null);
        token = SPUtils.getInstance().getString("token");
        recycle.setLayoutManager(new LinearLayoutManager(TakeDetailsActivity.this));
        order_id = getIntent().getIntExtra("order_id", -1);
        // getData only starts the request. The labels and the list are filled later, when the
        // response reaches onNext.
        getData();
        initView();
    }

    private void initView() {
        toolbarTitle.setText(R.string.self_lifting_order);
        recycle.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Bound by ButterKnife to the back arrow and the action view. What the action view does
     * depends on the status stored by setData.
     */
    @OnClick({R.id.iv_back, R.id.te_order_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.te_order_evaluate:
                // Status 2 is the pending-pickup case: a dialog collects the pickup code the
                // customer shows.
                if (status == 2) {
                    //门店自提待提货获取提货码
                    NiceDialog.init()
                            .setLayoutId(R.layout.item_lading_code)     //设置dialog布局文件
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    // 设置相关控件的监听
                                    TextView cancel = holder.getView(R.id.tv_cancel);
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            // Here dialog is the NiceDialog parameter, not the
                                            // activity's loading dialog, so cancel only closes the
                                            // code prompt.
                                            dialog.dismiss();
                                        }
                                    });
                                    TextView confirm = holder.getView(R.id.tv_confirm);
                                    final EditText ed_number = holder.getView(R.id.ed_number);
                                    confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The code is trimmed, so input made only of spaces
                                            // counts as empty.
                                            String code = ed_number.getText().toString().trim();
                                            // An empty code shows a toast and returns without
                                            // dismissing, so the prompt stays open for another
                                            // try.
                                            if (StringUtils.isEmpty(code)) {
                                                ToastUtils.showLong("请输入提货码");
                                                return;
                                            }
                                            // The order id and the entered code are wrapped in a
                                            // TakeDetailsBean and turned into a string by
                                            // EncryptionUtil. That string is the only order data
                                            // setTake sends.
                                            String sign = EncryptionUtil.getVerifyContent(new TakeDetailsBean(order_id, code));
                                            setTake(sign);
                                            // Dismisses the prompt right after starting the
                                            // request. The activity's loading dialog then shows
                                            // progress until the response arrives.
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setDimAmount(0.3f)     //调节灰色背景透明度[0-1]
                            .setMargin(40)   //dialog左右两边到屏幕边缘的距离（单位：dp）
                            .setOutCancel(false)    //点击dialog外是否可取消
                            .show(getSupportFragmentManager());
                } else if (status == 5) {
                    //门店自提待退货确认是否退货
                    NiceDialog.init()
                            .setLayoutId(R.layout.item_return_goods)     //设置dialog布局文件
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    // 设置相关控件的监听
                                    TextView cancel = holder.getView(R.id.tv_cancel);
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    // Status 5 is the pending-return case: this dialog has no
                                    // input, and confirming is enough to accept the return.
                                    TextView confirm = holder.getView(R.id.tv_confirm);
                                    confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Passes the stored order_id field. setReturnGoods has
                                            // its own parameter with the same name.
                                            setReturnGoods(order_id);
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setDimAmount(0.3f)     //调节灰色背景透明度[0-1]
                            .setMargin(40)   //dialog左右两边到屏幕边缘的距离（单位：dp）
                            .setOutCancel(false)    //点击dialog外是否可取消
                            .show(getSupportFragmentManager());
                }
                // Any other status, including 3, 6 and the initial -1, leaves the action view
                // without effect.
                break;
        }
    }
    /**
     * Loads the order once for the stored order_id. On success it hands the data to setData and
     * the goods list to a new OrderDetalsAdapter. The request is tied to this activity's lifecycle
     * through AutoDispose.
     */
    public void getData() {
        if (order_id != -1) {
            apiService.getOrderDetails(token,order_id).compose(Transformers.toMain()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new Observer<OrderDetailsBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    dialog.show();
                }

                @Override
                public void onNext(OrderDetailsBean bean) {
                    int code = bean.getCode();
                    String msg = bean.getMsg();
                    // Only response code 200 is treated as success. Any other code shows the
                    // server's msg and leaves the screen unchanged.
                    if (code == 200) {
                        OrderDetailsBean.DataBean data = bean.getData();
                        // A null data body is ignored silently: no labels are set and no list is
                        // shown.
                        if (data != null) {
                            List<OrderDetailsBean.DataBean.GoodsBean> goods = data.getGoods();
                            // setData runs even when goods is null, so the status and the labels
                            // are still filled.
                            setData(data);
                            if (goods != null) {
                                // Each call builds a new adapter with the item_store_order_one row
                                // layout and replaces any adapter set before.
                                OrderDetalsAdapter adapter = new OrderDetalsAdapter(R.layout.item_store_order_one, goods);
                                recycle.setAdapter(adapter);
                            }
                        }
                    } else {
                        ToastUtils.showLong(msg);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request only closes the loading dialog; no message is shown, and
                    // the status stays at its previous value.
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
     * Sends the pickup code string built in onViewClicked. On success the screen closes, and other
     * screens are told through EventBus that an order changed.
     */
    public void setTake(String sign) {
        apiService.setTake(token, sign).compose(Transformers.toMain()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new Observer<CodeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                dialog.show();
            }

            @Override
            public void onNext(CodeBean bean) {
                int code = bean.getCode();
                String msg = bean.getMsg();
                if (code == 200) {
                    ToastUtils.showLong(msg);
                    // finish only schedules the activity to close, so the EventBus post on the
                    // next line still runs.
                    finish();
                    // OrderEvent(true) is posted to any EventBus subscribers after the screen has
                    // started closing.
                    EventBus.getDefault().post(new OrderEvent(true));
                } else {
                    // On failure the server message is shown and the screen stays open, so the
                    // code can be entered again.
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
     * Asks the server to accept the return for the given order, with the same loading, success and
     * failure handling as setTake.
     */
    public void setReturnGoods(int order_id) {
        apiService.setReturnGoods(token, order_id).compose(Transformers.toMain()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new Observer<CodeBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                dialog.show();
            }

            @Override
            public void onNext(CodeBean bean) {
                int code = bean.getCode();
                String msg = bean.getMsg();
                if (code == 200) {
                    ToastUtils.showLong(msg);
                    finish();
                    EventBus.getDefault().post(new OrderEvent(true));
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
     * Stores the status that onViewClicked reads, then chooses which hint and value rows are
     * visible and sets their labels. The totals are set for every status.
     */
    public void setData(OrderDetailsBean.DataBean bean) {
        status = bean.getStatus();
        String pay_sn = bean.getPay_sn();
        String created_at = bean.getCreated_at();
        // Four cases are handled. Example: status 5 shows the number, reason, start and mode rows
        // but hides the end row, while status 6 shows all five rows. Any other status matches no
        // case, so the rows keep their layout defaults.
        switch (status) {
            // Statuses 2 and 3 use the same rows (number, start time, mode) and differ only in the
            // text of teType.
            case 2:
                teType.setText("待提货");
                hintNumber.setVisibility(View.VISIBLE);
                hintReason.setVisibility(View.GONE);
                hintStarttime.setVisibility(View.VISIBLE);
                hintEndtime.setVisibility(View.GONE);
                hintMode.setVisibility(View.VISIBLE);
                teNumber.setVisibility(View.VISIBLE);
                teReason.setVisibility(View.GONE);
                teStarttime.setVisibility(View.VISIBLE);
                teEndtime.setVisibility(View.GONE);
                teMode.setVisibility(View.VISIBLE);
                hintNumber.setText("订单编号：");
                // A null field leaves that value view with whatever text the layout gave it; this
                // pattern repeats for every value below.
                if (pay_sn != null) {
                    teNumber.setText(pay_sn);
                }
                hintStarttime.setText("创建时间：");
                if (created_at != null) {
                    teStarttime.setText(created_at);
                }
                hintMode.setText("提货方式：");
                teMode.setText("到店自提");
                break;
            case 3:
                teType.setText("已完成");
                hintNumber.setVisibility(View.VISIBLE);
                hintReason.setVisibility(View.GONE);
                hintStarttime.setVisibility(View.VISIBLE);
                hintEndtime.setVisibility(View.GONE);
                hintMode.setVisibility(View.VISIBLE);
                teNumber.setVisibility(View.VISIBLE);
                teReason.setVisibility(View.GONE);
                teStarttime.setVisibility(View.VISIBLE);
                teEndtime.setVisibility(View.GONE);
                teMode.setVisibility(View.VISIBLE);
                hintNumber.setText("订单编号：");
                if (pay_sn != null) {
                    teNumber.setText(pay_sn);
                }
                hintStarttime.setText("创建时间：");
                if (created_at != null) {
                    teStarttime.setText(created_at);
                }
                hintMode.setText("提货方式：");
                teMode.setText("到店自提");
                break;
            case 5:
                teType.setText("待退货");
                hintNumber.setVisibility(View.VISIBLE);
                hintReason.setVisibility(View.VISIBLE);
                hintStarttime.setVisibility(View.VISIBLE);
                hintEndtime.setVisibility(View.GONE);
                hintMode.setVisibility(View.VISIBLE);
                teNumber.setVisibility(View.VISIBLE);
                teReason.setVisibility(View.VISIBLE);
                teStarttime.setVisibility(View.VISIBLE);
                teEndtime.setVisibility(View.GONE);
                teMode.setVisibility(View.VISIBLE);
                hintNumber.setText("订单编号：");
                if (pay_sn != null) {
                    teNumber.setText(pay_sn);
                }
                hintReason.setText("退货原因：");
                // The refund object may be missing, and then the reason row is shown with its
                // layout text.
                OrderDetailsBean.DataBean.RefundBean refund = bean.getRefund();
                if (refund != null) {
                    String refund_reason = refund.getRefund_reason();
                        if (refund_reason != null) {
                            teReason.setText(refund_reason);
                        }
                }
                // For statuses 5 and 6 the same created_at value is labelled as the time the
                // return was requested.
                hintStarttime.setText("发起退货时间：");
                if (created_at != null) {
                    teStarttime.setText(created_at);
                }
                hintMode.setText("提货方式：");
                teMode.setText("到店自提");
                break;
            case 6:
                teType.setText("已退货");
                hintNumber.setVisibility(View.VISIBLE);
                hintReason.setVisibility(View.VISIBLE);
                hintStarttime.setVisibility(View.VISIBLE);
                hintEndtime.setVisibility(View.VISIBLE);
                hintMode.setVisibility(View.VISIBLE);
                teNumber.setVisibility(View.VISIBLE);
                teReason.setVisibility(View.VISIBLE);
                teStarttime.setVisibility(View.VISIBLE);
                teEndtime.setVisibility(View.VISIBLE);
                teMode.setVisibility(View.VISIBLE);
                hintNumber.setText("订单编号：");
                if (pay_sn != null) {
                    teNumber.setText(pay_sn);
                }
                hintReason.setText("退货原因：");
                OrderDetailsBean.DataBean.RefundBean refund2 = bean.getRefund();
                if (refund2 != null) {
                    String refund_reason2 = refund2.getRefund_reason();
                    if (refund_reason2 != null) {
                        teReason.setText(refund_reason2);
                    }
                }
                hintStarttime.setText("发起退货时间：");
                if (created_at != null) {
                    teStarttime.setText(created_at);
                }
                hintEndtime.setText("完成退货时间：");
                // updated_at is read only in status 6, where it fills the row for the time the
                // return was completed.
                if (bean.getUpdated_at() != null) {
                    teEndtime.setText(bean.getUpdated_at());
                }
                hintMode.setText("提货方式：");
                teMode.setText("到店自提");
                break;
        }
        // The amounts are shown as the server sends them, after a yuan sign. Example: total_fee
        // "12.50" becomes "￥12.50", and shipping_fee "3" becomes "(含运费:￥3)".
        String total_fee = bean.getTotal_fee();
        if (total_fee != null) {
            teTotal.setText("￥" + total_fee);
        }
        String shipping_fee = bean.getShipping_fee();
        if (shipping_fee != null) {
            teFreight.setText("(含运费:￥" + shipping_fee+")");
        }
    }
}
