/*
 * Shows one order and lets the store act on it. onCreate reads the order id and token, getData
 * loads the order, and setData stores its status and fills the status label, the number, reason
 * and time rows, the address, the totals and the goods list. The stored status then decides what
 * the two bottom buttons do in onViewClicked: open the evaluate or logistics screen, or show a
 * dialog that ships the order or confirms a return. After a ship or return request succeeds,
 * getData reloads the order so the status, and with it the buttons, reflect the new state. Every
 * request shares one loading dialog and is bound to this activity's lifecycle.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.app.Dialog;
import android.content.Intent;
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
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderDetailsActivity extends BaseActivity {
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
    @BindView(R.id.te_total)
    TextView teTotal;
    @BindView(R.id.te_freight)
    TextView teFreight;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.hint_reason)
    TextView hintReason;
    @BindView(R.id.te_reason)
    TextView teReason;
    @BindView(R.id.hint_starttime)
    TextView hintStarttime;
    @BindView(R.id.te_starttime)
    TextView teStarttime;
    @BindView(R.id.hint_endtime)
    TextView hintEndtime;
    @BindView(R.id.te_endtime)
    TextView teEndtime;
    @BindView(R.id.cl_one)
    ConstraintLayout clOne;
    @BindView(R.id.te_people)
    TextView tePeople;
    @BindView(R.id.te_address)
    TextView teAddress;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.te_number)
    TextView teNumber;
    @BindView(R.id.hint_people)
    TextView hintPeople;
    @BindView(R.id.hint_address)
    TextView hintAddress;
    @BindView(R.id.hint_number)
    TextView hintNumber;
    @BindView(R.id.te_order_out)
    TextView teOrderOut;
    @BindView(R.id.te_order_evaluate)
    TextView teOrderEvaluate;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    /**
     * Order status as last reported by setData; it is -1 until the first load succeeds, so before
     * then the evaluate button opens logistics and the out button does nothing.
     */
    private int status = -1;
    private ApiService apiService;
    private String token;
    private Dialog dialog;
    /**
     * Order id from the launching Intent, -1 when absent; getData skips the request for -1, and
     * both action requests send this value.
     */
    private int order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        token = SPUtils.getInstance().getString("token");
        // The RecyclerView needs a layout manager to lay out items; the adapter is attached later,
        // in getData, once goods arrive.
        recycle.setLayoutManager(new LinearLayoutManager(this));
        order_id = getIntent().getIntExtra("order_id", -1);
        // getData only starts the request; the views are filled later from its callbacks, so
        // initView runs before any order data is shown.
        getData();
        initView();
    }

    private void initView() {
        toolbarTitle.setText(R.string.order_details);
    }

    /**
     * One handler serves back, the evaluate/logistics button and the ship/return button, told
     * apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.te_order_evaluate, R.id.te_order_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.te_order_evaluate:
                // Status 3 (completed) leads to the evaluate screen; every other status, including
                // -1 before data loads, opens the logistics screen with the same order id.
                if (status == 3)//评价
                {
                    Intent intent = new Intent(OrderDetailsActivity.this, EvaluateActivity.class);
                    intent.putExtra("order_id", order_id);
                    startActivity(intent);
                } else//查看物流
                {
                    Intent intent = new Intent(OrderDetailsActivity.this, LookLogisticsActivity.class);
                    intent.putExtra("order_id", order_id);
                    startActivity(intent);
                }
                break;
            case R.id.te_order_out:
                // Status 1 (awaiting shipment) opens a dialog that collects carrier name and
                // tracking number; status 5 (awaiting return) opens a confirmation dialog; any
                // other status makes this button a no-op.
                if (status == 1)//发货
                {
                    // The dialog is built fresh on each tap and shown through the support fragment
                    // manager; setOutCancel(false) keeps a touch outside from closing it, so
                    // cancel and confirm are the ways out.
                    NiceDialog.init()
                            .setLayoutId(R.layout.item_logistics_company)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    TextView tv_cancel = holder.getView(R.id.tv_cancel);
                                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    TextView tv_confirm = holder.getView(R.id.tv_confirm);
                                    EditText ed_name = holder.getView(R.id.ed_name);
                                    EditText ed_number = holder.getView(R.id.ed_number);
                                    String company = ed_name.getText().toString().trim();
                                    String code = ed_number.getText().toString().trim();
                                    tv_confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Both fields are read when confirm is tapped, so the
                                            // text the user typed is what gets sent. An empty
                                            // carrier or number stops here with a toast, and the
                                            // dialog stays open for correction.
                                            String name = ed_name.getText().toString().trim();
                                            String number = ed_number.getText().toString().trim();
                                            if (StringUtils.isEmpty(name)) {
                                                ToastUtils.showLong("请输入快递公司");
                                                return;
                                            }
                                            if (StringUtils.isEmpty(number)) {
                                                ToastUtils.showLong("请输入快递单号");
                                                return;
                                            }
                                            // The dialog closes right after the request starts,
                                            // whatever the server answers; the outcome appears
                                            // only as a toast.
                                            setDeliverGoods(name, number, order_id);
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setDimAmount(0.3f)
                            .setMargin(40)
                            .setOutCancel(false)
                            .show(getSupportFragmentManager());
                } else if (status == 5)//退货
                {
                    NiceDialog.init()
                            .setLayoutId(R.layout.item_return_goods)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    TextView tv_cancel = holder.getView(R.id.tv_cancel);
                                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    TextView tv_confirm = holder.getView(R.id.tv_confirm);
                                    tv_confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The return confirmation sends only the order id; no
                                            // reason is collected here.
                                            setReturnGoods(order_id);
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
                break;
        }
    }

    /**
     * Sends carrier and tracking number for this order. On code 200, getData reloads the order,
     * which updates status and so the buttons' behaviour. The server message is toasted for
     * success and failure alike.
     */
    private void setDeliverGoods(String name, String number, int order_id) {
        apiService.setDeliverGoods(token, order_id, name, number)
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
                            getData();
                            ToastUtils.showLong(msg);
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors only close the loading dialog; the user sees no message and the
                        // order is not reloaded.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }


    /**
     * Confirms the return of this order; as with setDeliverGoods, success reloads the order and
     * both outcomes toast the server message.
     */
    public void setReturnGoods(int order_id) {
        apiService.setReturnGoods(token, order_id)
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
                            getData();
                            ToastUtils.showLong(msg);
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Loads the order unless order_id is -1, in which case nothing is requested and the screen
     * keeps its layout defaults.
     */
    public void getData() {
        if (order_id != -1) {
            apiService.getOrderDetails(token, order_id)
                    .compose(Transformers.toMain())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(new Observer<OrderDetailsBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The loading dialog appears as soon as the request is subscribed and
                            // is closed only by onError or onComplete.
                            dialog.show();
                        }

                        @Override
                        public void onNext(OrderDetailsBean bean) {
                            int code = bean.getCode();
                            String msg = bean.getMsg();
                            if (code == 200) {
                                OrderDetailsBean.DataBean data = bean.getData();
                                if (data != null) {
                                    List<OrderDetailsBean.DataBean.GoodsBean> goods = data.getGoods();
                                    // setData runs before the adapter is set, so status is updated
                                    // even when the goods list is null; in that case any
                                    // previously attached adapter stays.
                                    setData(data);
                                    if (goods != null) {
                                        // A new adapter is created on each load, so a reload after
                                        // shipping or returning replaces the whole list rather
                                        // than updating items.
                                        OrderDetalsAdapter adapter = new OrderDetalsAdapter(R.layout.item_store_order_one, goods);
                                        recycle.setAdapter(adapter);
                                    }
                                }
                            } else {
                                ToastUtils.showLong(msg);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                            dialog.dismiss();
                        }
                    });
        }
    }

    public void setData(OrderDetailsBean.DataBean bean) {
        // Stored before the switch, so onViewClicked sees the latest status even for a value the
        // switch does not handle.
        status = bean.getStatus();
        String pay_sn = bean.getPay_sn();
        String created_at = bean.getCreated_at();
        // Each case sets the status label and the visibility of the number, reason, start-time and
        // end-time rows, then fills the visible rows. A status outside 1, 2, 3, 5 and 6 keeps
        // whatever label and rows were shown before.
        switch (status) {
            // Statuses 1, 2 and 3 share one layout: order number and creation time visible, reason
            // and end time hidden; only the label differs.
            case 1://待发货
                teType.setText("待发货");
                hintNumber.setVisibility(View.VISIBLE);
                hintReason.setVisibility(View.GONE);
                hintStarttime.setVisibility(View.VISIBLE);
                hintEndtime.setVisibility(View.GONE);
                teNumber.setVisibility(View.VISIBLE);
                teReason.setVisibility(View.GONE);
                teStarttime.setVisibility(View.VISIBLE);
                teEndtime.setVisibility(View.GONE);

                hintNumber.setText("订单编号：");
                // A null value leaves the previous text in place rather than clearing it.
                if (pay_sn != null) {
                    teNumber.setText(pay_sn);
                }
                hintStarttime.setText("创建时间：");
                if (created_at != null) {
                    teStarttime.setText(created_at);
                }
                break;
            case 2://配送中
                teType.setText("配送中...");

                hintNumber.setVisibility(View.VISIBLE);
                hintReason.setVisibility(View.GONE);
                hintStarttime.setVisibility(View.VISIBLE);
                hintEndtime.setVisibility(View.GONE);
                teNumber.setVisibility(View.VISIBLE);
                teReason.setVisibility(View.GONE);
                teStarttime.setVisibility(View.VISIBLE);
                teEndtime.setVisibility(View.GONE);

                hintNumber.setText("订单编号：");
                if (pay_sn != null) {
                    teNumber.setText(pay_sn);
                }
                hintStarttime.setText("创建时间：");
                if (created_at != null) {
                    teStarttime.setText(created_at);
                }
                break;
            case 3://已完成，点评
                teType.setText("已完成");

                hintNumber.setVisibility(View.VISIBLE);
                hintReason.setVisibility(View.GONE);
                hintStarttime.setVisibility(View.VISIBLE);
                hintEndtime.setVisibility(View.GONE);
                teNumber.setVisibility(View.VISIBLE);
                teReason.setVisibility(View.GONE);
                teStarttime.setVisibility(View.VISIBLE);
                teEndtime.setVisibility(View.GONE);

                hintNumber.setText("订单编号：");
                if (pay_sn != null) {
                    teNumber.setText(pay_sn);
                }
                hintStarttime.setText("创建时间：");
                if (created_at != null) {
                    teStarttime.setText(created_at);
                }
                break;
            case 5://待退货

                teType.setText("待退货");

                // A pending return hides the order number and shows reason and start time; the
                // start row is relabelled and filled from updated_at instead of created_at.
                hintNumber.setVisibility(View.GONE);
                hintReason.setVisibility(View.VISIBLE);
                hintStarttime.setVisibility(View.VISIBLE);
                hintEndtime.setVisibility(View.GONE);
                teNumber.setVisibility(View.GONE);
                teReason.setVisibility(View.VISIBLE);
                teStarttime.setVisibility(View.VISIBLE);
                teEndtime.setVisibility(View.GONE);


                hintReason.setText("退货原因：");
                hintStarttime.setText("发起退货时间：");
                // The reason comes from the nested refund record; without it, the reason row stays
                // visible with its previous text.
                OrderDetailsBean.DataBean.RefundBean refund = bean.getRefund();
                if (refund != null) {
                    String refund_reason = refund.getRefund_reason();
                    if (refund_reason != null) {
                        teReason.setText(refund_reason);
                    }
                }
                // Separately named locals are needed in each case because all cases of a Java
                // switch share one scope.
                String updated_ats = bean.getUpdated_at();
                if (updated_ats != null) {
                    teStarttime.setText(updated_ats);
                }
                break;
            case 6://已退货

                teType.setText("已退货");

                // A finished return shows all four rows; start and end time are both filled from
                // the same updated_at value.
                hintNumber.setVisibility(View.VISIBLE);
                hintReason.setVisibility(View.VISIBLE);
                hintStarttime.setVisibility(View.VISIBLE);
                hintEndtime.setVisibility(View.VISIBLE);
                teNumber.setVisibility(View.VISIBLE);
                teReason.setVisibility(View.VISIBLE);
                teStarttime.setVisibility(View.VISIBLE);
                teEndtime.setVisibility(View.VISIBLE);

                hintNumber.setText("订单编号：");
                hintReason.setText("退货原因：");
                hintStarttime.setText("发起退货时间：");
                hintEndtime.setText("完成退货时间：");
                if (pay_sn != null) {
                    teNumber.setText(pay_sn);
                }
                OrderDetailsBean.DataBean.RefundBean refunds = bean.getRefund();
                if (refunds != null) {
                    String refund_reason = refunds.getRefund_reason();
                    if (refund_reason != null) {
                        teReason.setText(refund_reason);
                    }
                }
                String updated_atss = bean.getUpdated_at();
                if (updated_atss != null) {
                    teStarttime.setText(updated_atss);
                    teEndtime.setText(updated_atss);
                }
                break;
        }
        // The address and totals below are filled for every status, including ones the switch
        // skips.
        OrderDetailsBean.DataBean.AddressBean address = bean.getAddress();
        if (address != null) {
            String contact = address.getContact();
            String phone = address.getPhone();
            // The text is set only when contact or phone is present; a missing part becomes an
            // empty string, so a contact with no phone shows the contact followed by three spaces.
            if (contact != null || phone != null) {
                tePeople.setText((contact != null ? contact : "") + "   " + (phone != null ? phone : ""));
            }
            String address_detail = address.getAddress_detail();
            OrderDetailsBean.DataBean.AddressBean.RegionBean region = address.getRegion();
            // The full address is the region's merger_name followed directly by address_detail
            // with no separator, and it is written only when both region and address_detail are
            // present.
            if (region != null) {
                String merger_name = region.getMerger_name();
                if (address_detail != null) {
                    teAddress.setText(merger_name + address_detail);
                }
            }
        }
        String total_fee = bean.getTotal_fee();
        if (total_fee != null) {
            // Fees arrive as strings and are shown as they are after the yuan sign; for example,
            // total_fee "58.00" and shipping_fee "6.00" display as ￥58.00 and (含运费:￥6.00).
            teTotal.setText("￥" + total_fee);
        }
        String shipping_fee = bean.getShipping_fee();
        if (shipping_fee != null) {
            teFreight.setText("(含运费:￥" + shipping_fee + ")");
        }

    }
}
