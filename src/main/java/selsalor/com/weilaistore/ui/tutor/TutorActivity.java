/*
 * Shows the tutor home layout and opens one of three screens depending on which entry row is
 * tapped. A tap routed here with any other id does nothing.
 */
package selsalor.com.weilaistore.ui.tutor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.base.BaseActivity;
import selsalor.com.weilaistore.ui.tutor.activity.InformationActivity;
import selsalor.com.weilaistore.ui.tutor.activity.MaidRecordActivity;
import selsalor.com.weilaistore.ui.tutor.activity.wallet.MyWalletActivity;

/**
 * Home of the tutor role: entries to its profile, wallet and commission record.
 */
public class TutorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutor);
        // Binding has to follow setContentView, because the views it attaches click handling to
        // exist only once the layout is set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.te_information, R.id.te_wallet, R.id.te_maid})
    public void onViewClicked(View view) {
        // Each id maps to exactly one activity, started with a plain intent that carries no
        // extras.
        switch (view.getId()) {
            case R.id.te_information:
                startActivity(new Intent(this, InformationActivity.class));
                break;
            case R.id.te_wallet:
                startActivity(new Intent(this, MyWalletActivity.class));
                break;
            case R.id.te_maid:
                startActivity(new Intent(this, MaidRecordActivity.class));
                break;
        }
    }
}
