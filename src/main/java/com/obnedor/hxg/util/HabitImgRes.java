/*
 * Maps the 1-based string tags stored in a habit's imgTag and colorTag to drawable resource ids.
 * Tag "n" selects element n-1, so the order of each array defines what every stored tag means.
 * Reordering or removing entries changes how habits already saved are shown.
 */
package com.obnedor.hxg.util;

import com.obnedor.hxg.tt.R;

public class HabitImgRes {
    /**
     * Holds 21 icons, so the valid tags are "1" to "21".
     */
    private static final int[] IMGS = {R.drawable.habit_img1, R.drawable.habit_img2, R.drawable.habit_img3,
            R.drawable.habit_img4, R.drawable.habit_img5, R.drawable.habit_img6, R.drawable.habit_img7,
            R.drawable.habit_img8, R.drawable.habit_img9, R.drawable.habit_img10, R.drawable.habit_img11,
            R.drawable.habit_img12, R.drawable.habit_img13, R.drawable.habit_img14, R.drawable.habit_img15,
            R.drawable.habit_img16, R.drawable.habit_img17, R.drawable.habit_img18, R.drawable.habit_img19,
            R.drawable.habit_img20, R.drawable.habit_img21};
    private static final int[] COLORS = {R.drawable.habit_color1, R.drawable.habit_color2,
            R.drawable.habit_color3, R.drawable.habit_color4, R.drawable.habit_color5, R.drawable.habit_color6,
            R.drawable.habit_color7, R.drawable.habit_color8, R.drawable.habit_color9, R.drawable.habit_color10};

    //图标 "1".."21"
    public static int getImgRes(String imgTag) {
        // "5" gives IMGS[4]. A non-numeric tag throws NumberFormatException, and "0" or "22"
        // throws ArrayIndexOutOfBoundsException.
        return IMGS[Integer.parseInt(imgTag) - 1];
    }

    //背景色 "1".."10"
    public static int getColorRes(String colorTag) {
        // Same mapping as getImgRes: valid tags are "1" to "10", and anything else throws.
        return COLORS[Integer.parseInt(colorTag) - 1];
    }
}
