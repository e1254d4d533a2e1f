/*
 * Settings screen with three buttons. The back button closes it, tv_sex opens ChooseSexActivity,
 * and tv_project opens ChooseXmActivity with the extra type set to 2. Each visit is reported to
 * MobclickAgent under the page name "设置", with the start in onResume and the end in onPause.
 */
package com.obnedor.hxg.tt;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

// 设置：重新选择性别或项目
public class SetActivity extends BaseActivity implements View.OnClickListener {
    public static SetActivity instance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {
        super.initView();
        instance = this;
        find(R.id.iv_back).setOnClickListener(this);
        find(R.id.tv_sex).setOnClickListener(this);
        find(R.id.tv_project).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sex:
                startActivity(new Intent(context, ChooseSexActivity.class));
                break;
            case R.id.tv_project:
                startActivity(new Intent(context, ChooseXmActivity.class).putExtra("type", 2));
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name must be the same as the one in onResume so the analytics page start and
        // end match up.
        MobclickAgent.onPageEnd("设置");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("设置");
        MobclickAgent.onResume(this);
    }
}
