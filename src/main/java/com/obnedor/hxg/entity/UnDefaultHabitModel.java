/*
 * Serializable value holder for a habit entry made of four strings: an id, an image tag, a color
 * tag and a text. The only constructor takes all four. Setters can replace any of them later, and
 * none is checked for null.
 */
package com.obnedor.hxg.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and changing fields
 * can stop older serialized instances from being read.
 */
public class UnDefaultHabitModel implements Serializable {

    private String id;
    private String imgTag;
    private String colorTag;
    private String text;

    public UnDefaultHabitModel(String id, String imgTag, String colorTag, String text) {
        this.id = id;
        this.imgTag = imgTag;
        this.colorTag = colorTag;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgTag() {
        return imgTag;
    }

    public void setImgTag(String imgTag) {
        this.imgTag = imgTag;
    }

    public String getColorTag() {
        return colorTag;
    }

    public void setColorTag(String colorTag) {
        this.colorTag = colorTag;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
