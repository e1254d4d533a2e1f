/*
 * Second step of the setup flow: the user picks one of two options ("1" or "2"), which is stored
 * under PreferencesUtils.isProject before MainActivity starts. The int extra "type" tells a first
 * visit (1, the default) from a repeat visit (2), and only a repeat visit shows the back button.
 * On confirm the screen finishes any existing MainActivity, itself, and the ChooseSexActivity and
 * SetActivity held in their static fields, so the new MainActivity is left on top. Page start and
 * page end are reported to MobclickAgent in onResume and onPause.
 */
package com.obnedor.hxg.tt;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnedor.hxg.util.PreferencesUtils;
import com.obnedor.hxg.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class ChooseXmActivity extends BaseActivity implements View.OnClickListener{
    public static ChooseXmActivity instance;
    private LinearLayout ll_girl;
    private LinearLayout ll_boy;
    private String isProject;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xm;
    }

    private int type = 1;//1.首次进入 2.重新进入
    @Override
    protected void initView() {
        super.initView();
        // A missing extra falls back to 1, so the back button stays hidden and gets no click
        // listener.
        type = getIntent().getIntExtra("type",1);
        ImageView iv_back = find(R.id.iv_back);
        if(type == 2){
            iv_back.setVisibility(View.VISIBLE);
            iv_back.setOnClickListener(this);
        }
        instance = this;
        ll_girl = find(R.id.ll_girl);
        ll_boy = find(R.id.ll_boy);
        ll_girl.setOnClickListener(this);
        ll_boy.setOnClickListener(this);

        isProject = PreferencesUtils.getString(context,PreferencesUtils.isProject,"");
        if(!TextUtils.isEmpty(isProject)){
            if(isProject.equals("1")){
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
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_boy:
                ll_girl.setSelected(false);
                ll_boy.setSelected(true);
                isProject = "2";
                break;
            case R.id.ll_girl:
                ll_girl.setSelected(true);
                ll_boy.setSelected(false);
                isProject = "1";
                break;
            case R.id.tv_next:
                if(isProject == null || TextUtils.isEmpty(isProject)){
                    ToastUtils.show(context,"请选择一个项目");
                    return;
                }
                // The old MainActivity is finished before a new one is started, so only one
                // remains after this step.
                if(MainActivity.instance != null) {
                    MainActivity.instance.finish();
                }
                PreferencesUtils.putString(context, PreferencesUtils.isProject,isProject);
                startActivity(new Intent(context,MainActivity.class));
                finish();
                // Each static field stays null if its activity never ran, so each one is checked
                // before finish is called.
                if(ChooseSexActivity.instance != null) {
                    ChooseSexActivity.instance.finish();
                }
                if(SetActivity.instance != null) {
                    SetActivity.instance.finish();
                }
                break;
            default:
                break;
        }
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("选择项目");
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("选择项目");
        MobclickAgent.onResume(this);
    }
}
