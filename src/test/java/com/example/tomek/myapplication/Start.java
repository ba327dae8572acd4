/*
 * Helpers that MainActivityTest shares, plus run, which replays readings given as system
 * properties. open must come first, because tilt sends only to listeners the activity has already
 * registered. screen reads the state after each event.
 */
package com.example.tomek.myapplication;

import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Starts the level in Robolectric, its host here (the README's start command): each -Dreadings
 * x,y pair (m/s²) goes to MainActivity as an accelerometer event, then the screen is printed;
 * -Dbackground=true sets the switch.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    static MainActivity open(boolean background) {
        // The sensor must be added before setup, when the activity registers its listener; until
        // then getDefaultSensor has no accelerometer to return.
        shadowOf(getApplication().getSystemService(SensorManager.class))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((Switch) activity.findViewById(R.id.switch_back)).setChecked(background);
        return activity;
    }

    static void tilt(float x, float y) {
        SensorManager sensors = getApplication().getSystemService(SensorManager.class);
        // Events go straight to the registered listeners, so screen can read the result on the
        // next line. z stays at 9.8 as for a device lying flat.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] {x, y, 9.8f}).build());
    }

    /**
     * Builds, for example, "X: 5.0 Y: -1.0, front green, back green, left green, right orange,
     * background #FFFFFF". Only visible lights are listed, so a side may name several colours or
     * none.
     */
    static String screen(Activity activity) {
        String screen = ((TextView) activity.findViewById(R.id.xText)).getText() + " "
                + ((TextView) activity.findViewById(R.id.yText)).getText() + ", ";
        for (String side : new String[] {"front", "back", "left", "right"}) {
            screen += side;
            for (String colour : new String[] {"green", "orange", "red"}) {
                // Views are found by resource names of the form colour_side, for example
                // orange_front.
                int id = activity.getResources().getIdentifier(colour + "_" + side, "id", activity.getPackageName());
                if (activity.findViewById(id).getVisibility() == View.VISIBLE) screen += " " + colour;
            }
            screen += ", ";
        }
        // The window background must be a ColorDrawable or the cast throws. The mask drops alpha,
        // so 0xFF90E090 prints #90E090.
        int colour = ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor();
        return screen + String.format("background #%06X", colour & 0xFFFFFF);
    }

    @Test
    public void run() {
        MainActivity activity = open(Boolean.getBoolean("background"));
        // Pairs are separated by whitespace, for example -Dreadings="0.4,0 0.9,0.4", and the
        // default is one flat reading. A pair without a comma or a number throws.
        for (String reading : System.getProperty("readings", "0,0").split("\\s+")) {
            String[] xy = reading.split(",");
            tilt(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            System.out.println(reading + " -> " + screen(activity));
        }
    }
}
