/*
 * Base for this app's activities: onCreate stores the activity in context, inflates the layout
 * from getLayoutId and then calls initView, so subclasses can look up views inside initView.
 */
package com.obnedor.hxg.tt;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public abstract class BaseActivity extends FragmentActivity {
    public BaseActivity context;
    protected  <T extends View> T find(int viewId) {
        return (T) super.findViewById(viewId);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        initView();
    }
    //绑定布局
    protected abstract int getLayoutId();

    //初始化相关数据
    protected void initView() {
    }
}
