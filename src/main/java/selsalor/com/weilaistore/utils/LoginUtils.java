package selsalor.com.weilaistore.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.ui.login.LoginActivity;

/**
 * What every screen does on code 401 (missing or unknown token).
 */
public class LoginUtils {

    /**
     * Shows the logout_dialog prompt; outside taps do not close it, and its confirm button opens
     * LoginActivity and then dismisses the prompt.
     */
    public static void setJumpLogin(final Context context, FragmentManager fragmentManager) {
        NiceDialog.init().setLayoutId(R.layout.logout_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        View confirm = holder.getView(R.id.btn_confrim);
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.5f)
                .setMargin(40)
                .setOutCancel(false)
                .setAnimStyle(R.style.EnterExitAnimation)
                .show(fragmentManager);
    }
}
