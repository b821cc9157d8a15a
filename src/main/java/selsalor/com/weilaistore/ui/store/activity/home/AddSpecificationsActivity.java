/*
 * Lets a user view, add, remove and edit the specification rows of one goods item and then save
 * them. onCreate reads the goods id and an "again" mode from the Intent, then loads the current
 * rows with getData, which builds the adapter from that list. The EventBus handlers then write
 * each edited field into the row at the event's position in mData. The confirm button fills in
 * defaults on every row and checks that each mall price is at least 10% above its cost price. It
 * then serialises mData with GsonUtils and sends it to editSpec or addSpec according to the mode;
 * a 200 reply with data finishes the screen with RESULT_OK and that data.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.adapter.AddSpecificationsAdapter;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.bean.AddSpecBean;
import selsalor.com.weilaistore.bean.SpecInformationBean;
import selsalor.com.weilaistore.event.HomePriceEvent;
import selsalor.com.weilaistore.event.MarketPriceEvent;
import selsalor.com.weilaistore.event.NumberEvent;
import selsalor.com.weilaistore.event.OriginalPriceEvent;
import selsalor.com.weilaistore.event.SpecEvent;
import selsalor.com.weilaistore.http.RetrofitUtils;
import selsalor.com.weilaistore.interf.ApiService;
import selsalor.com.weilaistore.utils.GsonUtils;
import selsalor.com.weilaistore.utils.LoginUtils;
import selsalor.com.weilaistore.utils.Transformers;
import selsalor.com.weilaistore.view.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddSpecificationsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    ImageView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.te_confrim)
    TextView teConfrim;
    private ApiService apiService;
    /**
     * Shared loading dialog: each request shows it in onSubscribe and dismisses it in onError or
     * onComplete.
     */
    private Dialog dialog;
    /**
     * Read once in onCreate from shared preferences and sent with every request.
     */
    private String token;
    private AddSpecificationsAdapter addSpecificationsAdapter;
    private int isOpen = 0;
    /**
     * Goods id from the Intent, used to load the rows and, in edit mode, sent with editSpec.
     */
    private String goods_commonid;
    /**
     * Rows on screen. getData replaces this list with the server's, and that new list is the one
     * passed to the adapter, so the add, remove and event handlers all change the rows the adapter
     * shows.
     */
    private List<SpecInformationBean.DataBean> mData = new ArrayList<>();
    /**
     * Mode from the Intent: 2 edits existing specs, 1 adds new ones, and -1 means the extra is
     * absent. Any other value leaves the title unchanged and makes confirm send nothing.
     */
    private int again;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_specifications);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; without this call the Subscribe handlers below
        // receive no row edits.
        EventBus.getDefault().register(this);
        apiService = RetrofitUtils.getInstance().getApiService();
        dialog = CustomProgressDialog.createLoadingDialog(this, null);
        token = SPUtils.getInstance().getString("token");
        recycle.setLayoutManager(new LinearLayoutManager(this));

        // getData starts here, before the title is set; its reply arrives later on the main
        // thread, and until then no adapter is set, so the list stays empty.
        goods_commonid = getIntent().getStringExtra("goods_commonid");
        again = getIntent().getIntExtra("again", -1);
        getData(goods_commonid);

        initView();
    }

    private void initView() {
        // The right toolbar icon serves as the add-row button handled in onViewClicked.
        toolbarRight.setImageDrawable(getResources().getDrawable(R.mipmap.ic_release));
        if (again == 2) {
            toolbarTitle.setText("修改商品规格");
        } else if (again == 1) {
            toolbarTitle.setText(R.string.add_commodity_specifications);
        }
    }

    @OnClick({R.id.iv_back, R.id.toolbar_right, R.id.te_confrim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.toolbar_right:
                // Until the specs are shown there is no list to add a row to, so the tap does
                // nothing.
                if (addSpecificationsAdapter == null) {
                    break;
                }
                // An empty bean is appended to the list the adapter was built from, then the whole
                // list is redrawn.
                mData.add(new SpecInformationBean.DataBean());
                addSpecificationsAdapter.notifyDataSetChanged();
                break;
            case R.id.te_confrim:
                // Normalises every row in place before serialising: null prices and empty mall or
                // cost prices become "0", null text becomes "". The two combined jifen prices are
                // always cleared.
                for (int i = 0; i < mData.size(); i++) {
                    // The numeric id is copied to goods_id as text, and an id of 0 is sent as an
                    // empty goods_id; for example, id 15 gives "15".
                    int id = mData.get(i).getId();
                    mData.get(i).setGoods_id(id + "");
                    if (mData.get(i).getGoods_id().equals("0")) {
                        mData.get(i).setGoods_id("");
                    }
                    if (null == mData.get(i).getSpec_name()) {
                        mData.get(i).setSpec_name("");
                    }
                    if (null == mData.get(i).getGoods_market_price()) {
                        mData.get(i).setGoods_market_price("0");
                    }
                    String goods_mall_price = mData.get(i).getGoods_mall_price();
                    if (goods_mall_price == null || goods_mall_price.isEmpty()) {
                        goods_mall_price = "0";
                        mData.get(i).setGoods_mall_price("0");
                    }
                    String goods_cost_price = mData.get(i).getGoods_cost_price();
                    if (goods_cost_price == null || goods_cost_price.isEmpty()) {
                        goods_cost_price = "0";
                        mData.get(i).setGoods_cost_price("0");
                    }
                    if (null == mData.get(i).getGoods_yixiubi_price()) {
                        mData.get(i).setGoods_yixiubi_price("0");
                    }
                    if (null == mData.get(i).getGoods_jifen_price()) {
                        mData.get(i).setGoods_jifen_price("0");
                    }
                    if (null == mData.get(i).getReturn_integrates()) {
                        mData.get(i).setReturn_integrates("");
                    }
                    mData.get(i).setGoods_cash_jifen_price("");
                    mData.get(i).setGoods_yixiubi_jifen_price("");

                    // Both prices are non-empty here, because of the defaults above, so an empty
                    // price is checked as 0.
                    Double mallPrice = Double.parseDouble(goods_mall_price);
                    Double costPrice = Double.parseDouble(goods_cost_price);

                    // The mall price must exceed the cost price by at least 10%
                    if (mallPrice - costPrice < costPrice * 0.1) {
                        // Example: cost 100 and mall 110 give 10 < 10, which is false, so the row
                        // passes; mall 109 gives 9 < 10 and shows this dialog. With both prices at
                        // 0 the test is 0 < 0 and the row passes.
                        NiceDialog.init()
                                .setLayoutId(R.layout.item_spec_dialog)
                                .setConvertListener(new ViewConvertListener() {
                                    @Override
                                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                        holder.getView(R.id.te_confrim).setOnClickListener(view -> dialog.dismiss());
                                    }
                                })
                                .setDimAmount(0.5f)
                                .setMargin(40)
                                .setOutCancel(false)
                                .setAnimStyle(R.style.EnterExitAnimation)
                                .show(getSupportFragmentManager());
                        // Stops at the first failing row, so nothing is sent. The rows before it,
                        // and this one, have already been rewritten in mData, and the user must
                        // correct the prices and tap confirm again.
                        return;
                    }
                }

                // All rows go out as one JSON string, including the defaults written above.
                String jsonString = GsonUtils.toJson(mData);
                if (again == 2) {
                    editSpec(jsonString);
                } else if (again == 1) {
                    addSpec(jsonString);
                }
                break;
        }
    }

    /**
     * Sends the edited rows together with the goods id. On 200 the returned data string goes back
     * to the caller as the "data" extra with RESULT_OK, while a 200 with null data keeps the
     * screen open. A 401 hands over to the login flow, and any other code shows the server
     * message.
     */
    private void editSpec(String jsonString) {
        apiService.editSpec(token, jsonString, goods_commonid)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<AddSpecBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(AddSpecBean addSpecBean) {
                        int code = addSpecBean.getCode();
                        String msg = addSpecBean.getMsg();
                        if (code == 200) {
                            String data = addSpecBean.getData();
                            if (data != null) {
                                Intent intent = new Intent();
                                intent.putExtra("data", data);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(AddSpecificationsActivity.this, getSupportFragmentManager());
                        } else {
                            ToastUtils.showLong(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only closes the loading dialog; the screen and mData
                        // stay as they were.
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Same reply handling as editSpec, but the request carries only the token and the rows, with
     * no goods id.
     */
    private void addSpec(String jsonString) {
        apiService.addSpec(token, jsonString)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<AddSpecBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(AddSpecBean addSpecBean) {
                        int code = addSpecBean.getCode();
                        String msg = addSpecBean.getMsg();
                        if (code == 200) {
                            String data = addSpecBean.getData();
                            if (data != null) {
                                Intent intent = new Intent();
                                intent.putExtra("data", data);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(AddSpecificationsActivity.this, getSupportFragmentManager());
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
     * Each row-edit handler below looks up the row by the event's position in mData, so the
     * position must match the current list. A null value is stored as "" for the name and "0" for
     * prices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpecEvent(SpecEvent specEvent) {
        int position = specEvent.getPosition();
        String spec = specEvent.getSpec();
        if (null != spec) {
            mData.get(position).setSpec_name(spec);
        } else {
            mData.get(position).setSpec_name("");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOriginalPriceEvent(OriginalPriceEvent originalPriceEvent) {
        int position = originalPriceEvent.getPosition();
        String price = originalPriceEvent.getPrice();
        if (null != price) {
            mData.get(position).setGoods_market_price(price);
        } else {
            mData.get(position).setGoods_market_price("0");
        }
    }

    /**
     * Null or empty text is stored as 0, like the "0" defaults of the other handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNumberEvent(NumberEvent numberEvent) {
        String num = numberEvent.getNumber();
        int position = numberEvent.getPosition();
        // Example: "12" stores 12, and "" or null stores 0.
        mData.get(position).setGoods_storage(num == null || num.isEmpty() ? 0 : Integer.parseInt(num));
    }

    /**
     * The home price event fills the mall price, which confirm compares against the cost price.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePriceEvent(HomePriceEvent homePriceEvent) {
        int position = homePriceEvent.getPosition();
        String price = homePriceEvent.getPrice();
        if (null != price) {
            mData.get(position).setGoods_mall_price(price);
        } else {
            mData.get(position).setGoods_mall_price("0");
        }
    }

    /**
     * The market price event fills the cost price, not the market price; onOriginalPriceEvent is
     * the handler that sets goods_market_price.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketPriceEvent(MarketPriceEvent marketPriceEvent) {
        int position = marketPriceEvent.getPosition();
        String price = marketPriceEvent.getPrice();
        if (null != price) {
            mData.get(position).setGoods_cost_price(price);
        } else {
            mData.get(position).setGoods_cost_price("0");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this screen from the bus so that no more events reach its handlers.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads the existing specs and replaces mData with the server's list. The adapter is created
     * only here, and only when the code is 200; null data is shown as an empty list.
     */
    public void getData(String goods_commonid) {
        apiService.getSpec(token, goods_commonid)
                .compose(Transformers.toMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new Observer<SpecInformationBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }

                    @Override
                    public void onNext(SpecInformationBean specInformationBean) {
                        int code = specInformationBean.getCode();
                        String msg = specInformationBean.getMsg();
                        if (code == 200) {

                            // Replaces the reference rather than the contents, so mData and the
                            // adapter built below share this new list.
                            mData = specInformationBean.getData() != null ? specInformationBean.getData()
                                    : new ArrayList<SpecInformationBean.DataBean>();
                            if (mData != null) {
                                if (mData.size() == 0) {
                                    // An empty reply still shows one blank row to fill in.
                                    mData.add(new SpecInformationBean.DataBean());
                                }
                                // A new adapter is built on each successful load; from this point
                                // on, toolbar_right adds rows instead of doing nothing.
                                addSpecificationsAdapter = new AddSpecificationsAdapter(R.layout.item_addspecifications, mData);
                                recycle.setAdapter(addSpecificationsAdapter);
                                addSpecificationsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        isOpen = mData.get(position).getMulti_pay();
                                        switch (view.getId()) {
                                            case R.id.img_close:
                                                // The first specification cannot be removed
                                                if (position == 0) {
                                                    return;
                                                }
                                                // Removing a row shifts later rows down by one, so
                                                // positions carried by later events refer to the new
                                                // order.
                                                mData.remove(position);
                                                addSpecificationsAdapter.notifyDataSetChanged();
                                                break;
                                        }
                                    }
                                });
                            }
                        } else if (code == 401) {
                            LoginUtils.setJumpLogin(AddSpecificationsActivity.this, getSupportFragmentManager());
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
