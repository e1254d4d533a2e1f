/*
 * Runs as a background Service that, on creation, briefly enters the foreground on API 26 and up,
 * listens for the system date change and makes sure today has a daily record in DBHelper. onCreate
 * registers the receiver and schedules MyTask at once, and onDestroy undoes both: it drops pending
 * handler posts, unregisters the receiver and cancels the timer. The receiver only forwards the
 * date change as a MessageEvent with code 999 on the default EventBus and leaves the refresh to
 * subscribers. MyTask's thread writes drinkTongjiModel, which no other code in this class reads.
 */
package com.obnedor.hxg.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.obnedor.hxg.entity.DrinkTongjiModel;
import com.obnedor.hxg.entity.MessageEvent;
import com.obnedor.hxg.tt.R;
import com.obnedor.hxg.util.DBHelper;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class DrinkService extends Service {
    /**
     * Static, so it is shared by every instance of the service; onDestroy clears all its pending
     * posts so the delayed stopForeground does not run after teardown.
     */
    private static final Handler myHandler = new Handler();
    private DrinkTongjiModel drinkTongjiModel;
    /**
     * One timer thread per service instance; once cancelled in onDestroy it can no longer schedule
     * tasks.
     */
    private final Timer timer = new Timer();

    @Override
    public void onCreate() {
        super.onCreate();
        // From API 26 a notification must belong to a channel, so channel "1" is created before
        // the notification built on it is passed to startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android 8  API26
            NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("1", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(getApplicationContext(),"1").build();
            startForeground(1, notification);
        }
        // One second later the service leaves the foreground and removes the notification (true);
        // below API 26 startForeground was never called, so this has nothing to undo.
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopForeground(true);
            }
        },1000);
        // Registered here and unregistered in onDestroy; the pair must stay matched, because
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_DATE_CHANGED));
        // A delay of 0 runs MyTask once, right away, on the timer thread; it is not repeated.
        timer.schedule(new MyTask(), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        myHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(receiver);
        timer.cancel();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The extra is read but its value is not used; START_REDELIVER_INTENT asks the system to
        // restart the service with the last intent if it is killed.
        intent.getIntExtra("SERVICE_KEY",-1);
        return START_REDELIVER_INTENT;
    }

    //Activity和Service进行绑定时使用,此时不使用
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter only holds ACTION_DATE_CHANGED, so this check passes for every broadcast
            // this receiver gets.
            if(intent.getAction().equals(Intent.ACTION_DATE_CHANGED)){//日期变化时通知刷新
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setEvent(999);
                EventBus.getDefault().post(messageEvent);
            }
        }
    };

    class MyTask extends TimerTask {
        @Override
        public void run() {
            // Starts a further thread from the timer thread, so the database work runs on neither
            // the timer thread nor the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    // Queries today's date with the month made 1-based (Calendar.MONTH 0 becomes
                    // 1). When the day has no record, fail builds one with 1000 passed to
                    // setZongliiang and "0" to setDabiao, and stores it via addDrinkDay.
                    drinkTongjiModel = DBHelper.getInstance().queryDrinkDay(year,month,day, new DBHelper.CallBack() {
                        @Override
                        public void success(Object object) {
                        }
                        @Override
                        public void fail() {
                            drinkTongjiModel = new DrinkTongjiModel();
                            drinkTongjiModel.setZongliiang(1000);
                            drinkTongjiModel.setYear(year);
                            drinkTongjiModel.setMonth(month);
                            drinkTongjiModel.setDay(day);
                            drinkTongjiModel.setDabiao("0");
                            DBHelper.getInstance().addDrinkDay(drinkTongjiModel);
                        }
                    });
                }
            }).start();
        }
    }
}
