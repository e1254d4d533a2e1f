/*
 * Launch screen that decides where the app goes next. If no value is stored under
 * PreferencesUtils.isPrivate, it shows a PrivatePolicyDialog and waits for the user's choice.
 * Otherwise, after 1500 ms, it opens ChooseXmActivity when the isProject value is empty and
 * MainActivity when it is not. Each route ends in finishSelf, which closes this screen 200 ms
 * later. onResume and onPause report the start and end of this page to MobclickAgent.
 */
package com.obnedor.hxg.tt;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.obnedor.hxg.util.PreferencesUtils;
import com.obnedor.hxg.widget.PrivatePolicyDialog;
import com.umeng.analytics.MobclickAgent;

public class WelcomeActivity extends BaseActivity {
    private PrivatePolicyDialog dialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        super.initView();
        // An instance started with FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes at once, so no dialog
        // or route runs a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }


        // An empty value means acceptance was never stored. ok() writes "1" here, so later
        // launches take the delayed branch.
        if (PreferencesUtils.getString(context,PreferencesUtils.isPrivate,"").isEmpty()){
            showPrivate();
        }else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This is the same routing choice that ok() makes after the dialog is
                    // accepted.
                    if (TextUtils.isEmpty(PreferencesUtils.getString(context,PreferencesUtils.isProject,""))){
                        startActivity(new Intent(context, ChooseXmActivity.class));
                    }else {
                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                    }
                    finishSelf();
                }
            }, 1500);
        }
    }




    private void showPrivate() {
        dialog = new PrivatePolicyDialog(context);
        dialog.setClick(new PrivatePolicyDialog.Click() {
            @Override
            public void ok() {
                // On acceptance, the flag is stored first, then MyApplication init() runs, and
                // only then does routing start. The already-accepted branch in initView does not
                // call init().
                PreferencesUtils.putString(context,PreferencesUtils.isPrivate,"1");
                dialog.dismiss();
                MyApplication.getInstance().init();


                if (TextUtils.isEmpty(PreferencesUtils.getString(context,PreferencesUtils.isProject,""))){
                    startActivity(new Intent(context, ChooseXmActivity.class));
                }else {
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                }
                finishSelf();
            }

            @Override
            public void cancel() {
                // Cancel stores nothing, so the dialog appears again on the next launch.
                dialog.dismiss();
                finishSelf();
            }
        });
        dialog.show();
    }

    /**
     * Delays finish() by 200 ms, so the new screen has time to start before this one closes.
     */
    public void finishSelf() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart, so the start and end are counted
        // as the same page.
        MobclickAgent.onPageEnd("启动页"); // 手动统计页面
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("启动页"); // 手动统计页面
        MobclickAgent.onResume(this);
    }
}
