package selsalor.com.weilaistore.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.bean.SpecInformationBean;
import selsalor.com.weilaistore.event.HomePriceEvent;
import selsalor.com.weilaistore.event.MarketPriceEvent;
import selsalor.com.weilaistore.event.NumberEvent;
import selsalor.com.weilaistore.event.OriginalPriceEvent;
import selsalor.com.weilaistore.event.SpecEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One row per spec. Every field edit is posted on EventBus with the row position, and the receiver
 * applies it.
 */
public class AddSpecificationsAdapter extends BaseQuickAdapter<SpecInformationBean.DataBean, BaseViewHolder> {

    public AddSpecificationsAdapter(int layoutResId, @Nullable List<SpecInformationBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecInformationBean.DataBean item) {
        helper.addOnClickListener(R.id.img_close);
        helper.addOnClickListener(R.id.img_store);
        // Watchers are added on every bind and never removed. Keeping the holder out of the
        // recycle pool stops a reused row from stacking watchers that post with an old position.
        helper.setIsRecyclable(false);
        // Captured once at bind time, so every event from this row carries it.
        int position= helper.getAdapterPosition();
        EditText ed_spec=helper.getView(R.id.ed_spec);
        EditText ed_number=helper.getView(R.id.ed_number);
        EditText img_home=helper.getView(R.id.img_home);
        EditText ed_unit_price=helper.getView(R.id.ed_unit_price);
        EditText img_market=helper.getView(R.id.img_market);
        ed_spec.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The spec name is free text: the two-decimal rules are not applied to it.
            }
            @Override
            public void afterTextChanged(Editable s) {
                String text = ed_spec.getText().toString();
                // Clearing a field posts nothing, so the receiver keeps the last non-empty value.
                if (!StringUtils.isEmpty(text)){
                    EventBus.getDefault().post(new SpecEvent(text,position));
                }
            }
        });
        ed_unit_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setText(ed_unit_price,s);
            }
            @Override
            public void afterTextChanged(Editable s) {
                String text = ed_unit_price.getText().toString();
                if (!StringUtils.isEmpty(text)){
                    EventBus.getDefault().post(new OriginalPriceEvent(text,position));
                }
            }
        });
        ed_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setText(ed_number,s);
            }
            @Override
            public void afterTextChanged(Editable s) {
                String text = ed_number.getText().toString();
                if (!StringUtils.isEmpty(text)){
                    EventBus.getDefault().post(new NumberEvent(text,position));
                }
            }
        });
        img_home.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setText(img_home,s);
            }
            @Override
            public void afterTextChanged(Editable s) {
                String text = img_home.getText().toString();
                if (!StringUtils.isEmpty(text)){
                    EventBus.getDefault().post(new HomePriceEvent(text,position));
                }
            }
        });
        img_market.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setText(img_market,s);
            }
            @Override
            public void afterTextChanged(Editable s) {
                String text = img_market.getText().toString();
                if (!StringUtils.isEmpty(text)){
                    EventBus.getDefault().post(new MarketPriceEvent(text,position));
                }
            }
        });

        // The watchers are attached above, so each setText below already posts an event for this
        // row.
        String goods_cost_price = item.getGoods_cost_price();//市场价
        String goods_market_price = item.getGoods_market_price();//原价
        String goods_mall_price = item.getGoods_mall_price();//商城价
        int goods_storage = item.getGoods_storage();//库存
        String spec_name = item.getSpec_name();//规格
        String return_integrates =item.getReturn_integrates();

        // ed_unit_price shows the market price and posts OriginalPriceEvent. img_market shows the
        // cost price and posts MarketPriceEvent.
        if (goods_market_price!=null){
            helper.setText(R.id.ed_unit_price,goods_market_price);
        }
        if (goods_cost_price!=null){
            helper.setText(R.id.img_market,goods_cost_price);
        }
        if (goods_mall_price!=null){
            helper.setText(R.id.img_home,goods_mall_price);
        }
        if (spec_name!=null){
            helper.setText(R.id.ed_spec,spec_name);
        }
        if (return_integrates!=null){
            helper.setText(R.id.ed_return,return_integrates);
        }
        // Always set, so a stock of 0 shows as "0".
        helper.setText(R.id.ed_number,goods_storage+"");
    }
    /**
     * 保留两位小数
     */
    public void setText(EditText editText,CharSequence s){
        // Used for every field but the spec name. Calling setText here re-enters the watcher
        // with the corrected text. Each rule leaves text it no longer matches, so the re-entry
        // ends after one pass.
        if(s.toString().contains(".")) {
            // More than two digits after the point are cut to two, e.g. "1.234" becomes "1.23".
            if(s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,s.toString().indexOf(".") + 2+1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        //第一个不能是.
        if(s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }
        // A leading zero not followed by a point is kept alone: "05" becomes "0", while "0.5"
        // stays as is.
        if(s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if(!s.toString().substring(1,2).equals(".")) {
                editText.setText(s.subSequence(0,1));
                editText.setSelection(1);
            }
        }
    }
}
