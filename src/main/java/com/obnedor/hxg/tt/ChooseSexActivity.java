/*
 * Screen where the user picks one of two options, held as "1" or "2", saves the pick under
 * PreferencesUtils.isSex and then opens ChooseXmActivity. initView restores an earlier pick from
 * preferences, and onClick keeps the two LinearLayouts' selected states and isSex in step. Page
 * start and page end are reported to MobclickAgent in onResume and onPause.
 */
package com.obnedor.hxg.tt;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.obnedor.hxg.util.PreferencesUtils;
import com.obnedor.hxg.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class ChooseSexActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Static reference set in initView so that ChooseXmActivity can finish this screen once the
     * flow completes.
     */
    public static ChooseSexActivity instance;
    private LinearLayout ll_girl;
    private LinearLayout ll_boy;
    private String isSex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
        super.initView();
        instance = this;
        ll_girl = find(R.id.ll_girl);
        ll_boy = find(R.id.ll_boy);
        ll_girl.setOnClickListener(this);
        ll_boy.setOnClickListener(this);

        isSex = PreferencesUtils.getString(context,PreferencesUtils.isSex,"");
        // An empty stored value leaves both views unselected; "1" selects ll_girl, and any other
        // non-empty value selects ll_boy.
        if(!TextUtils.isEmpty(isSex)){
            if(isSex.equals("1")){
                ll_girl.setSelected(true);
                ll_boy.setSelected(false);
            }else{
                ll_girl.setSelected(false);
                ll_boy.setSelected(true);
            }
        }

        find(R.id.tv_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_boy:
                ll_girl.setSelected(false);
                ll_boy.setSelected(true);
                isSex = "2";
                break;
            case R.id.ll_girl:
                ll_girl.setSelected(true);
                ll_boy.setSelected(false);
                isSex = "1";
                break;
            case R.id.tv_next:
                // Blocks moving on until a choice exists, either restored from preferences or made
                // by a tap; the choice is saved only here, not on each tap.
                if(isSex == null || TextUtils.isEmpty(isSex)){
                    ToastUtils.show(context,"请选择性别");
                    return;
                }
                PreferencesUtils.putString(context,PreferencesUtils.isSex,isSex);
                // This screen stays on the back stack; ChooseXmActivity later finishes it through
                // instance.
                startActivity(new Intent().setClass(context, ChooseXmActivity.class));
                break;
            default:
                break;
        }
    }
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("选择性别");
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("选择性别");
        MobclickAgent.onResume(this);
    }
}
