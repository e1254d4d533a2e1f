/*
 * Mutable event object holding download progress, a download-finished flag, an event code and a
 * recyclerUpDown value. It has only getters and setters. recyclerUpDown is public, so it can also
 * be read or written directly.
 */
package com.obnedor.hxg.entity;

public class MessageEvent {

    /**
     * A value of -1 means no progress has been set. The event field uses the same default.
     */
    private int downLoadPro  =-1;

    private boolean downLoadEnd ;

    private int event = -1;

    public int recyclerUpDown;

    public int getDownLoadPro() {
        return downLoadPro;
    }

    public void setDownLoadPro(int downLoadPro) {
        this.downLoadPro = downLoadPro;
    }

    public boolean isDownLoadEnd() {
        return downLoadEnd;
    }

    public void setDownLoadEnd(boolean downLoadEnd) {
        this.downLoadEnd = downLoadEnd;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public int getRecyclerUpDown() {
        return recyclerUpDown;
    }

    public void setRecyclerUpDown(int recyclerUpDown) {
        this.recyclerUpDown = recyclerUpDown;
    }
}
