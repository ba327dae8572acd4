/*
 * Robolectric tests that drive MainActivity through Start's helpers. Each test pushes
 * accelerometer x,y values with tilt and checks the one-line text that screen builds from the
 * readouts, the side lights and the window background. The thresholds below are read from those
 * strings after the activity has handled each event.
 */
package com.example.tomek.myapplication;

import static com.example.tomek.myapplication.Start.open;
import static com.example.tomek.myapplication.Start.screen;
import static com.example.tomek.myapplication.Start.tilt;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Switch;
import com.google.android.gms.ads.AdView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a freshly set-up
     * activity with the background switch off and its listener on the shadow accelerometer.
     */
    private final MainActivity activity = open(false);

    @Test
    public void opensWithBannerScreenOnAndAccelerometer() {
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        assertTrue(shadowOf(activity.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        SensorManager sensorManager = activity.getSystemService(SensorManager.class);
        assertTrue(shadowOf(sensorManager).hasListener(activity, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)));
        // The recreated instance must have unregistered its listener once the main looper is
        // idled, so the old activity stops getting sensor events.
        activity.recreate();
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(!shadowOf(sensorManager).hasListener(activity));
    }

    @Test
    public void showsReadingInRoundedTenths() {
        // The readouts are expected to be scaled by ten and rounded to a whole number shown with
        // one decimal: 0.47 gives 5.0 and -0.12 gives -1.0.
        tilt(0.47f, -0.12f);
        assertTrue(screen(activity).startsWith("X: 5.0 Y: -1.0,"));
    }

    @Test
    public void sidesTurnOrangeAtFourAndRedAtNine() {
        // Scaled by ten this is x 9 and y 4: positive x lights the right side and positive y the
        // front. Nine and above is red and four is orange; negative values light left and back.
        tilt(0.9f, 0.4f);
        assertTrue(screen(activity).contains("front orange, back green, left green, right red,"));
        tilt(0.4f, 0.9f);
        assertTrue(screen(activity).contains("front red, back green, left green, right orange,"));
        tilt(-0.9f, -0.4f);
        assertTrue(screen(activity).contains("front green, back orange, left red, right green,"));
        tilt(-0.4f, -0.9f);
        assertTrue(screen(activity).contains("front green, back red, left orange, right green,"));
    }

    @Test
    public void backgroundIsGreenOnlyWithinFourTenthsWhileSwitchIsOn() {
        Switch background = activity.findViewById(R.id.switch_back);
        background.setChecked(true);
        // Scaled, both axes are within ±4, so the background is green. At 0.5 on either axis it
        // turns red, and with the switch off it stays white.
        tilt(0.4f, -0.4f);
        assertTrue(screen(activity).endsWith("#90E090"));
        tilt(0.5f, 0f);
        assertTrue(screen(activity).endsWith("#DA5D5D"));
        tilt(0f, -0.5f);
        assertTrue(screen(activity).endsWith("#DA5D5D"));
        background.setChecked(false);
        tilt(0.5f, 0f);
        assertTrue(screen(activity).endsWith("#FFFFFF"));
    }

    @Test
    public void backKeyClosesTheLevel() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
