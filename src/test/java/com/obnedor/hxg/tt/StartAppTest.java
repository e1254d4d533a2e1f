/*
 * Robolectric tests of the app's first screen, WelcomeActivity, driven through helpers inherited
 * from AppTest (open, click, top, next, settle). On a first start a PrivatePolicyDialog shows over
 * it. Agreeing stores "1" under PreferencesUtils.isPrivate, replaces the DaoSession and leads to
 * ChooseXmActivity. Declining finishes the screen, stores nothing and so brings the dialog back on
 * the next start. With both preference keys set beforehand there is no dialog and MainActivity
 * follows.
 */
package com.obnedor.hxg.tt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnedor.hxg.entity.DaoSession;
import com.obnedor.hxg.util.PreferencesUtils;
import com.obnedor.hxg.widget.PrivatePolicyDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/** The app's start: the README's start command runs this class. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTest {

    /** Starts the launcher screen, prints what it shows and writes target/start.png. */
    @Test
    public void firstStartShowsPrivacyDialogOverWelcome() throws Exception {
        Activity welcome = open(WelcomeActivity.class);
        // ShadowDialog reports the most recently created dialog, so this confirms that opening the
        // screen created the privacy dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivatePolicyDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        StringBuilder texts = new StringBuilder();
        View screen = welcome.getWindow().getDecorView();
        // The bitmap takes the activity's decor view size, and each window is drawn centred on it.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        // The activity comes before the dialog, so the dialog is painted on top and its texts are
        // appended after the screen's.
        for (View window : new View[]{screen, ShadowDialog.getLatestDialog().getWindow().getDecorView()}) {
            collect(window, texts);
            // save and restore keep one window's translation from shifting the next window.
            canvas.save();
            // This centres the window: a 1080x1920 screen and a 900x600 dialog give an offset of
            // (90, 660).
            canvas.translate((shot.getWidth() - window.getWidth()) / 2f, (shot.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        System.out.println(texts);
        // FileOutputStream throws if the target folder does not exist in the working directory.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The text check runs after the PNG is written, so a failing run still leaves the image to
        // inspect.
        assertTrue(texts.toString().contains("不同意"));
    }

    /**
     * Walks the tree depth first and appends the text of each shown, non-empty TextView, one per
     * line; isShown also needs every ancestor to be visible, and button labels count because
     * buttons are TextViews.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void agreeOpensDatabaseAndGoesToChooseProject() throws Exception {
        Activity welcome = open(WelcomeActivity.class);
        // The session is taken before the tap, so assertNotSame proves that agreeing set up a new
        // DaoSession.
        DaoSession before = MyApplication.getDaoSession();
        click(top(R.id.tv_ok));
        assertEquals("1", PreferencesUtils.getString(welcome, PreferencesUtils.isPrivate, ""));
        assertNotSame(before, MyApplication.getDaoSession());
        assertTrue(next() instanceof ChooseXmActivity);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void declineClosesAndAsksAgainNextStart() {
        Activity welcome = open(WelcomeActivity.class);
        click(top(R.id.tv_cancel));
        assertTrue(welcome.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Reading with a default of "" and getting "" back shows that declining wrote nothing
        // under isPrivate.
        assertEquals("", PreferencesUtils.getString(welcome, PreferencesUtils.isPrivate, ""));
        open(WelcomeActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void laterStartGoesHomeAfterTheSplash() throws Exception {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), PreferencesUtils.isPrivate, "1");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), PreferencesUtils.isProject, "2");
        Activity welcome = open(WelcomeActivity.class);
        // With isPrivate already "1", no dialog is ever created, so the latest dialog is null.
        assertTrue(ShadowDialog.getLatestDialog() == null);
        // The test expects the move to MainActivity only after the splash, so it checks it after
        // these settle calls.
        settle();
        settle();
        settle();
        settle();
        assertTrue(next() instanceof MainActivity);
        assertTrue(welcome.isFinishing());
    }
}
