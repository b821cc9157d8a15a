/*
 * Shows a revenue record screen for one of two kinds of balance chosen by the launching intent.
 * The "type" extra picks the title used for both the toolbar and the type label, the "money" extra
 * is shown unchanged, and the list gets a one-entry data set through RevenueRecordAdapter. The
 * back icon closes the screen.
 */
package selsalor.com.weilaistore.ui.store.activity.home;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.adapter.RevenueRecordAdapter;
import selsalor.com.weilaistore.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RevenueRecordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.te_money)
    TextView teMoney;
    @BindView(R.id.te_type)
    TextView teType;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Data list handed to the adapter; after initView it holds exactly one entry.
     */
    private List<String> mData = new ArrayList<>();
    private String sType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revenue_record);
        // Binding must follow setContentView so the views exist, and precede initView, which uses
        // the bound fields.
        ButterKnife.bind(this);
        initView();

    }

    /**
     * 初始化控件
     */
    private void initView() {

        // "1" sets both texts to the trading currency string, "2" to the cash coupon string; a
        // missing extra or any other value, such as "3", keeps the layout's own texts.
        sType = getIntent().getStringExtra("type");
        if (sType != null) {
            if (sType.equals("1")) {
                toolbarTitle.setText(R.string.trading_currency);
                teType.setText(R.string.trading_currency);
            } else if (sType.equals("2")) {
                toolbarTitle.setText(R.string.cash_coupon);
                teType.setText(R.string.cash_coupon);
            }
        }
        // Amount is shown exactly as passed, with no parsing or formatting; a missing extra leaves
        // the layout's text.
        String money = getIntent().getStringExtra("money");
        if (money != null) {
            teMoney.setText(money);
        }
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // One entry makes the adapter show exactly one row.
        mData.add("");
        RevenueRecordAdapter adapter = new RevenueRecordAdapter(R.layout.item_revenue_record, mData);
        recycle.setAdapter(adapter);
    }

    /**
     * The view binding wires this method to a debounced click listener on the back icon.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
