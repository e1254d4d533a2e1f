/*
 * Shows a confirm screen for a habit, which the user can rename, recolor, give a new icon, period
 * and count, then save. The "type" intent extra picks the mode: 1 builds a new HabitMainModel from
 * an UnDefaultHabitModel template, 2 edits a HabitMainModel and 3 edits an EndHabitModel, each
 * passed under the "habitModel" extra. initView copies the model's image tag, color tag, period
 * and count into fields, selects the matching period tab and then calls initData, which fills the
 * name box and the preview images. Color, icon and tab clicks only change those fields and the
 * preview. Confirm checks the name and count, writes the fields into the model, and adds or
 * updates it through DBHelper before finishing.
 */
package com.obnedor.hxg.tt;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnedor.hxg.entity.EndHabitModel;
import com.obnedor.hxg.entity.HabitMainModel;
import com.obnedor.hxg.entity.UnDefaultHabitModel;
import com.obnedor.hxg.util.DBHelper;
import com.obnedor.hxg.util.HabitImgRes;
import com.obnedor.hxg.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

public class HabitAddConfirmActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Container whose visibility initData sets from isCustom, shown when true and gone when false.
     */
    private LinearLayout ll_center;
    private ImageView iv_bg,iv_img;
    private FrameLayout iv_icon1,iv_icon2,iv_icon3,iv_icon4,iv_icon5,iv_icon6,iv_icon7,iv_icon8,iv_icon9,iv_icon10,iv_icon11,iv_icon12,
        fl_color1,fl_color2,fl_color3,fl_color4,fl_color5,fl_color6,fl_color7,fl_color8,fl_color9;
    private LinearLayout ll_dance;
    private EditText et_text,et_day;
    private TextView tv_tab1,tv_tab2,tv_tab3,tv_type;
    private TextView tv_confirm;
    /**
     * Screen mode read once from the "type" extra, defaulting to 1. In initView, 3 reads an
     * EndHabitModel, 2 a HabitMainModel and any other value an UnDefaultHabitModel.
     */
    private int typeMode;
    private String type="1";//1:每日   2：每周  3：每月
    /**
     * Count loaded from the model in initView. In mode 1 initData copies it into the new
     * HabitMainModel, but confirm always takes the count from et_day instead.
     */
    private int danceAll=1;
    /**
     * In mode 1 initData creates this object and confirm fills and saves it. In mode 2 it is the
     * object taken from the intent, changed in place and returned as the activity result.
     */
    private HabitMainModel habitMainModel;
    private UnDefaultHabitModel habitModel;
    /**
     * Current image choice. It starts from the model's tag and is replaced by icon clicks; confirm
     * saves this field, not whatever the preview shows.
     */
    private String imgTag="1";
    /**
     * Current color choice. It starts from the model's tag, is replaced by color clicks and is
     * written to the model on confirm.
     */
    private String colorTag="1";
    private EndHabitModel endHabitModel;
    /**
     * Read from the "isCustom" extra. In this class it only decides whether initData shows or
     * hides ll_center.
     */
    private boolean isCustom=false;
    @Override
    protected void initView() {
        super.initView();
        // This "type" extra is the screen mode, separate from the type field, which holds the
        // habit period code.
        typeMode=getIntent().getIntExtra("type",1);
        isCustom=getIntent().getBooleanExtra("isCustom",false);
        // The back view is not kept in a field; onClick matches it by id and finishes the screen
        // without saving.
        find(R.id.iv_back).setOnClickListener(this);

        ll_center=find(R.id.ll_center);
        iv_bg=find(R.id.iv_bg);
        iv_img=find(R.id.iv_img);
        iv_icon1=find(R.id.iv_icon1);
        iv_icon2=find(R.id.iv_icon2);
        iv_icon3=find(R.id.iv_icon3);
        iv_icon4=find(R.id.iv_icon4);
        iv_icon5=find(R.id.iv_icon5);
        iv_icon6=find(R.id.iv_icon6);
        iv_icon7=find(R.id.iv_icon7);
        iv_icon8=find(R.id.iv_icon8);
        iv_icon9=find(R.id.iv_icon9);
        iv_icon10=find(R.id.iv_icon10);
        iv_icon11=find(R.id.iv_icon11);
        iv_icon12=find(R.id.iv_icon12);

       ll_dance=find(R.id.ll_dance);

        tv_tab1=find(R.id.tv_tab1);
        tv_tab2=find(R.id.tv_tab2);
        tv_tab3=find(R.id.tv_tab3);
        et_day=find(R.id.et_day);

        et_text=find(R.id.et_text);
        tv_type=find(R.id.tv_type);

        fl_color1=find(R.id.fl_color1);
        fl_color2=find(R.id.fl_color2);
        fl_color3=find(R.id.fl_color3);
        fl_color4=find(R.id.fl_color4);
        fl_color5=find(R.id.fl_color5);
        fl_color6=find(R.id.fl_color6);
        fl_color7=find(R.id.fl_color7);
        fl_color8=find(R.id.fl_color8);
        fl_color9=find(R.id.fl_color9);
        fl_color1.setOnClickListener(this);
        fl_color2.setOnClickListener(this);
        fl_color3.setOnClickListener(this);
        fl_color4.setOnClickListener(this);
        fl_color5.setOnClickListener(this);
        fl_color6.setOnClickListener(this);
        fl_color7.setOnClickListener(this);
        fl_color8.setOnClickListener(this);
        fl_color9.setOnClickListener(this);

        tv_tab1.setOnClickListener(this);
        tv_tab2.setOnClickListener(this);
        tv_tab3.setOnClickListener(this);
        iv_icon1.setOnClickListener(this);
        iv_icon2.setOnClickListener(this);
        iv_icon3.setOnClickListener(this);
        iv_icon4.setOnClickListener(this);
        iv_icon5.setOnClickListener(this);
        iv_icon6.setOnClickListener(this);
        iv_icon7.setOnClickListener(this);
        iv_icon8.setOnClickListener(this);
        iv_icon9.setOnClickListener(this);
        iv_icon10.setOnClickListener(this);
        iv_icon11.setOnClickListener(this);
        iv_icon12.setOnClickListener(this);
        // Each branch casts the "habitModel" extra to the class its mode expects. The caller must
        // put a matching model under that key, or the cast throws ClassCastException.
        if(typeMode==3){
            endHabitModel=(EndHabitModel)getIntent().getSerializableExtra("habitModel");
            imgTag=endHabitModel.getImgTag();
            colorTag=endHabitModel.getColorTag();
            type=endHabitModel.getType();
            danceAll=endHabitModel.getDanceAll();
            // Keeps the three tabs and the tv_type label in step with the loaded period. A type
            // other than "1", "2" or "3" matches no case, so no tab is selected and the label is
            // left as it was.
            switch (type){
                case "1":
                    tv_tab1.setSelected(true);
                    tv_tab2.setSelected(false);
                    tv_tab3.setSelected(false);
                    tv_type.setText("每日");
                    break;
                case "2":
                    tv_tab1.setSelected(false);
                    tv_tab2.setSelected(true);
                    tv_tab3.setSelected(false);
                    tv_type.setText("每周");
                    break;
                case "3":
                    tv_tab1.setSelected(false);
                    tv_tab2.setSelected(false);
                    tv_tab3.setSelected(true);
                    tv_type.setText("每月");
                    break;
            }



        }else if(typeMode==2){
            habitMainModel=(HabitMainModel)getIntent().getSerializableExtra("habitModel");
            colorTag=habitMainModel.getColorTag();
            imgTag=habitMainModel.getImgTag();
            type=habitMainModel.getType();
            danceAll=habitMainModel.getDanceAll();
            // Same tab and label mapping as mode 3, applied to the HabitMainModel's period.
            switch (type){
                case "1":
                    tv_tab1.setSelected(true);
                    tv_tab2.setSelected(false);
                    tv_tab3.setSelected(false);
                    tv_type.setText("每日");
                    break;
                case "2":
                    tv_tab1.setSelected(false);
                    tv_tab2.setSelected(true);
                    tv_tab3.setSelected(false);
                    tv_type.setText("每周");
                    break;
                case "3":
                    tv_tab1.setSelected(false);
                    tv_tab2.setSelected(false);
                    tv_tab3.setSelected(true);
                    tv_type.setText("每月");
                    break;
            }



        }else{
            // The template's period and count are not read. The screen starts on the first tab
            // with a count of 1, and only the image and color tags come from the template.
            habitModel=(UnDefaultHabitModel)getIntent().getSerializableExtra("habitModel");
            type="1";
            imgTag=habitModel.getImgTag();
            colorTag=habitModel.getColorTag();
            tv_tab1.setSelected(true);
            tv_tab2.setSelected(false);
            tv_tab3.setSelected(false);
            tv_type.setText("每日");
            danceAll=1;
        }
        // tv_confirm is wired last, after the model fields it saves have been loaded above.
        tv_confirm=find(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        // initData reads the model fields assigned in the branches above, so it must stay after
        // them.
        initData();
    }
    /**
     * Fills the name box and both preview images from the model that initView loaded, choosing the
     * same model by typeMode. It also sets ll_center visibility from isCustom. It relies on
     * initView having assigned habitModel, habitMainModel or endHabitModel first.
     */
    private void initData(){
        if(typeMode==1){

            if(isCustom){
                ll_center.setVisibility(View.VISIBLE);
                habitMainModel=new HabitMainModel();
                habitMainModel.setImgTag("1");
                habitMainModel.setColorTag(colorTag);
                habitMainModel.setType(type);
                habitMainModel.setDanceAll(danceAll);
                habitMainModel.setText(habitModel.getText());
                et_text.setText(habitModel.getText());
                iv_img.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getImgRes(habitModel.getImgTag())));
                iv_bg.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getColorRes(habitModel.getColorTag())));
            }else{
                ll_center.setVisibility(View.GONE);
            }
            // Runs whether or not isCustom is set and gives confirm the object it fills in mode 1.
            // Dance starts at 0, image and color come from the template, and the name box is
            // pre-filled with the template text.
            habitMainModel=new HabitMainModel();
            habitMainModel.setImgTag(habitModel.getImgTag());
            habitMainModel.setColorTag(habitModel.getColorTag());
            habitMainModel.setType(type);
            habitMainModel.setDance(0);
            habitMainModel.setDanceAll(danceAll);
            habitMainModel.setText(habitModel.getText());
            et_text.setText(habitModel.getText());
            iv_img.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getImgRes(habitModel.getImgTag())));
            iv_bg.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getColorRes(habitModel.getColorTag())));
        }else if(typeMode==2){
            // The edit modes load the saved model as it stands, so only the visibility, name box
            // and previews are set here.
            if(isCustom){
                ll_center.setVisibility(View.VISIBLE);
            }else{
                ll_center.setVisibility(View.GONE);
            }
            // Preview images come from the model's stored tags, which match imgTag and colorTag as
            // loaded by initView.
            et_text.setText(habitMainModel.getText());
            iv_img.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getImgRes(habitMainModel.getImgTag())));
            iv_bg.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getColorRes(habitMainModel.getColorTag())));
        }else{
            if(isCustom){
                ll_center.setVisibility(View.VISIBLE);
            }else{
                ll_center.setVisibility(View.GONE);
            }
            et_text.setText(endHabitModel.getText());
            iv_img.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getImgRes(endHabitModel.getImgTag())));
            iv_bg.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getColorRes(endHabitModel.getColorTag())));
        }
    }
    @Override
    public void onClick(View v) {
        // Color and icon cases change only a field and the matching preview. Nothing reaches the
        // database until the tv_confirm case runs.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_color1:
                colorTag="1";
                // The preview uses the same HabitImgRes lookup that initData uses for the loaded
                // color, so tag "1" looks the same here as in a saved habit.
                iv_bg.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getColorRes(colorTag)));
                break;
            case R.id.fl_color2:
                colorTag="2";
                iv_bg.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getColorRes(colorTag)));
                break;
            case R.id.fl_color3:
                colorTag="3";
                iv_bg.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getColorRes(colorTag)));
                break;
            case R.id.fl_color4:
                colorTag="4";
                iv_bg.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getColorRes(colorTag)));
                break;
            case R.id.fl_color5:
                colorTag="5";
                iv_bg.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getColorRes(colorTag)));
                break;
            case R.id.fl_color6:
                colorTag="6";
                iv_bg.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getColorRes(colorTag)));
                break;
            case R.id.fl_color7:
                colorTag="7";
                iv_bg.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getColorRes(colorTag)));
                break;
            case R.id.fl_color8:
                colorTag="8";
                iv_bg.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getColorRes(colorTag)));
                break;
            case R.id.fl_color9:
                colorTag="9";
                iv_bg.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getColorRes(colorTag)));
                break;
            // Each tab case sets type and selects only its own tab, so after any tab click exactly
            // one of the three is selected and tv_type shows the matching label.
            case R.id.tv_tab1:
                type="1";
                tv_tab1.setSelected(true);
                tv_tab2.setSelected(false);
                tv_tab3.setSelected(false);
                tv_type.setText("每日");
                break;
            case R.id.tv_tab2:
                type="2";
                tv_tab1.setSelected(false);
                tv_tab2.setSelected(true);
                tv_tab3.setSelected(false);
                tv_type.setText("每周");
                break;
            case R.id.tv_tab3:
                type="3";
                tv_tab1.setSelected(false);
                tv_tab2.setSelected(false);
                tv_tab3.setSelected(true);
                tv_type.setText("每月");
                break;
            // The icon buttons map to image tags "10" through "21", so iv_icon1 gives "10". This
            // range is separate from the template tags loaded from the models, and both go through
            // HabitImgRes.getImgRes.
            case R.id.iv_icon1:
                imgTag="10";
                iv_img.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getImgRes(imgTag)));
                break;
            case R.id.iv_icon2:
                imgTag="11";
                iv_img.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getImgRes(imgTag)));
                break;
            case R.id.iv_icon3:
                imgTag="12";
                iv_img.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getImgRes(imgTag)));
                break;
            case R.id.iv_icon4:
                imgTag="13";
                iv_img.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getImgRes(imgTag)));
                break;
            case R.id.iv_icon5:
                imgTag="14";
                iv_img.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getImgRes(imgTag)));
                break;
            case R.id.iv_icon6:
                imgTag="15";
                iv_img.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getImgRes(imgTag)));
                break;
            case R.id.iv_icon7:
                imgTag="16";
                iv_img.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getImgRes(imgTag)));
                break;
            case R.id.iv_icon8:
                imgTag="17";
                iv_img.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getImgRes(imgTag)));
                break;
            case R.id.iv_icon9:
                imgTag="18";
                iv_img.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getImgRes(imgTag)));
                break;
            case R.id.iv_icon10:
                imgTag="19";
                iv_img.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getImgRes(imgTag)));
                break;
            case R.id.iv_icon11:
                imgTag="20";
                iv_img.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getImgRes(imgTag)));
                break;
            case R.id.iv_icon12:
                imgTag="21";
                iv_img.setImageDrawable(ContextCompat.getDrawable(context,HabitImgRes.getImgRes(imgTag)));
                break;
            case R.id.tv_confirm:
                // Disabled first so a second tap cannot save twice. Each validation failure
                // re-enables the button before returning.
                tv_confirm.setEnabled(false);
                // A name made only of spaces is rejected. A name that passes is saved untrimmed
                // from et_text.
                if(et_text.getText().toString().trim().isEmpty()){
                    ToastUtils.show(context,"给习惯添加一个名称吧");
                    tv_confirm.setEnabled(true);
                    return;
                }
                // Only an empty field or the exact text "0" is rejected here. The count is then
                // read with Integer.parseInt after trimming.
                if(et_day.getText().toString().isEmpty()||et_day.getText().toString().equals("0")){
                    ToastUtils.show(context,"添加一个打卡次数吧");
                    tv_confirm.setEnabled(true);
                    return;
                }
                if(typeMode==1) {
                    // A new habit gets an empty sign and addtime set to the current time in
                    // milliseconds.
                    habitMainModel.setSign("");
                    habitMainModel.setText(et_text.getText().toString());
                    habitMainModel.setAddtime(System.currentTimeMillis());
                    habitMainModel.setImgTag(imgTag);
                    habitMainModel.setColorTag(colorTag);
                    habitMainModel.setDance(0);
                    // The typed count replaces danceAll, so "5" in et_day is stored as 5.
                    habitMainModel.setDanceAll(Integer.parseInt(et_day.getText().toString().trim()));
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH counts from 0, so the +1 stores January as 1 and December as
                    // 12. The same date fields are written in all three modes.
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DATE);
                    habitMainModel.setYear(year);
                    habitMainModel.setMonth(month);
                    habitMainModel.setDay(day);
                    habitMainModel.setType(type);
                    // The result of the add call is not checked; the success toast and finish
                    // follow at once.
                    DBHelper.getInstance().addHabit(habitMainModel);
                    ToastUtils.show(context,"添加成功");
                    finish();
                }else if(typeMode==2){
                    // Editing resets dance to 0 and stamps today's year, month and day, the same
                    // as a new habit. The name, image, color, period and count are replaced from
                    // the screen.
                    habitMainModel.setText(et_text.getText().toString());
                    habitMainModel.setImgTag(imgTag);
                    habitMainModel.setSign(habitMainModel.getSign());
                    habitMainModel.setColorTag(colorTag);
                    habitMainModel.setDance(0);
                    habitMainModel.setDanceAll(Integer.parseInt(et_day.getText().toString().trim()));
                    habitMainModel.setType(type);
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DATE);
                    habitMainModel.setYear(year);
                    habitMainModel.setMonth(month);
                    habitMainModel.setDay(day);
                    // Updates the stored row from habitMainModel. The same object is then returned
                    // to the caller so it can show the edited values without reloading.
                    DBHelper.getInstance().updaHabit(habitMainModel);
                    ToastUtils.show(context,"编辑成功");
                    Intent intent=new Intent();
                    intent.putExtra("habitMainModel",habitMainModel);
                    // Result code 101 marks an edited HabitMainModel. Mode 3 uses the same extra
                    // key with code 102, so the caller must tell the two apart by result code.
                    setResult(101,intent);
                    finish();
                }else{
                    // The EndHabitModel from the intent is changed in place and gets the same
                    // field updates as mode 2, including dance reset to 0 and today's date.
                    endHabitModel.setText(et_text.getText().toString());
                    endHabitModel.setImgTag(imgTag);
                    endHabitModel.setColorTag(colorTag);
                    endHabitModel.setType(type);
                    endHabitModel.setSign(endHabitModel.getSign());
                    endHabitModel.setDance(0);
                    endHabitModel.setDanceAll(Integer.parseInt(et_day.getText().toString().trim()));
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DATE);
                    endHabitModel.setYear(year);
                    endHabitModel.setMonth(month);
                    endHabitModel.setDay(day);
                    DBHelper.getInstance().updaEndHabit(endHabitModel);
                    ToastUtils.show(context,"编辑成功");
                    Intent intent=new Intent();
                    intent.putExtra("habitMainModel",endHabitModel);
                    // Code 102 returns the edited EndHabitModel under the "habitMainModel" key.
                    setResult(102,intent);
                    finish();
                }
                // finish() does not return, so this step runs after every save. If
                // HabitAddActivity.instance is set, that screen is finished as well and confirm
                // stays disabled; otherwise confirm is re-enabled.
                if(HabitAddActivity.instance!=null){
                    HabitAddActivity.instance.finish();
                }else{
                    tv_confirm.setEnabled(true);
                }

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_habit_add_confirm;
    }



    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("编辑习惯");
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        // Starts page tracking under the same name that onPause ends, then resumes the analytics
        // session.
        super.onResume();
        MobclickAgent.onPageStart("编辑习惯");
        MobclickAgent.onResume(this);
    }
}
