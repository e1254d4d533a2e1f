/*
 * Shows a four-column grid of preset habits, minus those already stored in the database, followed
 * by a custom entry, and opens HabitAddConfirmActivity for the tapped item. initView builds nine
 * presets in mList and calls requestData. requestData queries DBHelper on a background thread and
 * posts the result to mHandler. mHandler filters mList by imgTag, appends the custom entry and
 * hands the list to the adapter. The static instance is set in initView and cleared in onDestroy,
 * and onResume and onPause report page start and end to analytics.
 */
package com.obnedor.hxg.tt;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnedor.hxg.adapter.HabitAddAdapter;
import com.obnedor.hxg.entity.HabitMainModel;
import com.obnedor.hxg.entity.UnDefaultHabitModel;
import com.obnedor.hxg.util.DBHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HabitAddActivity extends BaseActivity implements View.OnClickListener{

    private HabitAddAdapter addAdapter;

    private RecyclerView rlv_content;

    private List<UnDefaultHabitModel> mList;

    /**
     * Refers to the live activity from initView until onDestroy, and is null outside that span.
     */
    public static HabitAddActivity instance = null;

    /**
     * The handler is created while the activity is constructed, which happens on the main thread,
     * so handleMessage runs there and may update the adapter. It uses mList and addAdapter, so
     * both must exist before requestData is called.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // obj is null when the query threw, so no filtering happens and all nine presets plus
            // the custom entry are shown.
            if(msg.obj != null){
                List<HabitMainModel> models = (List<HabitMainModel>) msg.obj;
                if(models!=null){
                    try {
                        if(models.size()!=0){
                            // 移除已添加过的习惯
                            for (int i =0; i<mList.size();i++) {
                                // Removing mList.get(i) shifts later entries down, so i-- and
                                // break make the outer loop check the entry that moved into slot
                                // i.
                                UnDefaultHabitModel unDefaultHabitModel = mList.get(i);
                                String imgTag = unDefaultHabitModel.getImgTag();

                                for(int ii = 0; ii< models.size(); ii++){
                                    HabitMainModel habitMainModel = models.get(ii);
                                    // For example, if stored habits carry tags "2" and "7", the
                                    // matching two presets are dropped, leaving seven presets plus
                                    // the custom entry, eight cells in all. A stored model whose
                                    // getImgTag returns null throws here and lands in the catch.
                                    if(habitMainModel.getImgTag().equals(imgTag)){
                                        if(mList.size()!=0){
                                            mList.remove(i);
                                        }
                                        i--;
                                        break;
                                    }

                                }

                            }
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                        // After any failure the list is emptied, so only the custom entry is
                        // shown.
                        mList.clear();
                    }

                }
            }

            // A custom entry is always appended last, after the filtering, because the item click
            // treats the final position as the custom choice.
            mList.add(new UnDefaultHabitModel(System.currentTimeMillis()+"","10","10","自定义"));
            // addData appends to whatever the adapter already holds, so each message received adds
            // another full set.
            addAdapter.addData(mList);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_habit_add;
    }

    @Override
    protected void initView() {
        super.initView();
        instance = this;
        find(R.id.iv_back).setOnClickListener(this);

        rlv_content = find(R.id.rlv_content);
        addAdapter = new HabitAddAdapter(R.layout.item_habit_add);
        GridLayoutManager layoutManager = new GridLayoutManager(context,4); //网格布局，4列
        rlv_content.setLayoutManager(layoutManager);
        rlv_content.setAdapter(addAdapter);

        // mList is filled before requestData starts, because the handler filters and extends this
        // same list.
        mList = new ArrayList<>();


        mList.add(new UnDefaultHabitModel(System.currentTimeMillis()+"","1","1","吃水果"));
        mList.add(new UnDefaultHabitModel(System.currentTimeMillis()+"","2","2","喝水"));
        mList.add(new UnDefaultHabitModel(System.currentTimeMillis()+"","3","3","吃早饭"));
        mList.add(new UnDefaultHabitModel(System.currentTimeMillis()+"","4","4","好心情"));
        mList.add(new UnDefaultHabitModel(System.currentTimeMillis()+"","5","5","早起"));
        mList.add(new UnDefaultHabitModel(System.currentTimeMillis()+"","6","6","早睡"));
        mList.add(new UnDefaultHabitModel(System.currentTimeMillis()+"","7","7","运动"));
        mList.add(new UnDefaultHabitModel(System.currentTimeMillis()+"","8","8","不吃宵夜"));
        mList.add(new UnDefaultHabitModel(System.currentTimeMillis()+"","9","9","看书"));


        requestData();
        addAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last adapter position is the custom entry. With no stored habits there are
                // ten items, and position 9 is sent with isCustom set to true.
                if(position == addAdapter.getData().size()-1){//自定义
                    startActivity(new Intent().putExtra("isCustom",true).putExtra("habitModel", addAdapter.getData().get(position)).setClass(context, HabitAddConfirmActivity.class));
                }else{
                    startActivity(new Intent().putExtra("habitModel", addAdapter.getData().get(position)).setClass(context, HabitAddConfirmActivity.class));
                }


            }
        });

    }


    private void requestData(){

        // The database query runs off the main thread. Its result, or null on failure, reaches the
        // UI only through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {

                    Message message = new Message();
                    message.what = 1;
                    // The handler casts this result to List<HabitMainModel>.
                    message.obj = DBHelper.getInstance().queryHabitSign();
                    mHandler.sendMessage(message);
                }catch (Exception e){
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 1;
                    message.obj = null;
                    mHandler.sendMessage(message);
                }
            }
        }).start();




    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.iv_back){
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name matches the one passed to onPageStart in onResume, so the pair brackets
        // one visit.
        MobclickAgent.onPageEnd("添加习惯");//手动统计页面
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("添加习惯");//手动统计页面
        MobclickAgent.onResume(this);

    }
}
