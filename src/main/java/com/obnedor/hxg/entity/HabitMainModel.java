package com.obnedor.hxg.entity;

import com.obnedor.hxg.util.DBHelper;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * 进行中的习惯。
 * type: "1" 每日, "2" 每周, "3" 每月；sign 为 SignModel 列表的 JSON。
 */
@Entity(nameInDb = DBHelper.DB_TABLENAME_HABIT)
public class HabitMainModel implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id(autoincrement = true)
    private Long id;
    private String text;
    private String imgTag;
    private String colorTag;
    private String type;
    private String sign;
    private int dance;
    private int danceAll;
    private long addtime;
    private int year;
    private int month;
    private int day;

    @Generated(hash = 1361183462)
    public HabitMainModel(Long id, String text, String imgTag, String colorTag, String type,
            String sign, int dance, int danceAll, long addtime, int year, int month, int day) {
        this.id = id;
        this.text = text;
        this.imgTag = imgTag;
        this.colorTag = colorTag;
        this.type = type;
        this.sign = sign;
        this.dance = dance;
        this.danceAll = danceAll;
        this.addtime = addtime;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Generated(hash = 1406370941)
    public HabitMainModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImgTag() {
        return this.imgTag;
    }

    public void setImgTag(String imgTag) {
        this.imgTag = imgTag;
    }

    public String getColorTag() {
        return this.colorTag;
    }

    public void setColorTag(String colorTag) {
        this.colorTag = colorTag;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getDance() {
        return this.dance;
    }

    public void setDance(int dance) {
        this.dance = dance;
    }

    public int getDanceAll() {
        return this.danceAll;
    }

    public void setDanceAll(int danceAll) {
        this.danceAll = danceAll;
    }

    public long getAddtime() {
        return this.addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public int getYear() {
        return this.year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return this.month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return this.day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
