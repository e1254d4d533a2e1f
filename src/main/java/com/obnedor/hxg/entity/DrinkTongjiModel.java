package com.obnedor.hxg.entity;

import com.obnedor.hxg.util.DBHelper;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 一天的喝水统计：zongliiang 为当天目标量(ml)，mList 为当天 DrinkModel 列表的 JSON。
 */
@Entity(nameInDb = DBHelper.DB_TABLENAME_DRINK)
public class DrinkTongjiModel {
    @Id(autoincrement = true)
    private Long id;
    private int year;
    private int month;
    private int day;
    private int zongliiang;
    private String dabiao;
    private String mList;

    @Generated(hash = 1537402874)
    public DrinkTongjiModel(Long id, int year, int month, int day, int zongliiang,
            String dabiao, String mList) {
        this.id = id;
        this.year = year;
        this.month = month;
        this.day = day;
        this.zongliiang = zongliiang;
        this.dabiao = dabiao;
        this.mList = mList;
    }

    @Generated(hash = 460862155)
    public DrinkTongjiModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public int getZongliiang() {
        return this.zongliiang;
    }

    public void setZongliiang(int zongliiang) {
        this.zongliiang = zongliiang;
    }

    public String getDabiao() {
        return this.dabiao;
    }

    public void setDabiao(String dabiao) {
        this.dabiao = dabiao;
    }

    public String getMList() {
        return this.mList;
    }

    public void setMList(String mList) {
        this.mList = mList;
    }
}
