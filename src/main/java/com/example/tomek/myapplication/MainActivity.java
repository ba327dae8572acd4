/*
 * Turns the device accelerometer into a spirit level with tilt warnings. onCreate loads the
 * layout, keeps the screen awake, requests a banner ad and registers the activity for
 * accelerometer readings, and onDestroy unregisters it. Each reading goes to onSensorChanged,
 * which scales the x and y tilt by ten and shows both as text. For each side (front, back, left,
 * right) it shows exactly one of a green, orange or red image, depending on how far the device
 * tilts that way. When the switch is checked, the whole window background also turns green or red
 * depending on whether both axes lie within ±4.
 */
package com.example.tomek.myapplication;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity implements SensorEventListener
{
    private AdView mAdView;

    private AdView mAdMobAdView;

    private TextView xText,yText,zText;
    private Sensor mySensor;
    private SensorManager SM;

    ImageView img;
    Bitmap source;
    float angle = 0f;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Keeps the display from sleeping while this activity is in front, so the level stays
        // readable without touching the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad SDK is initialized above before this banner requests its first ad.
        mAdView.loadAd(adRequest);

        // Create our Sensor Manager
        SM = (SensorManager)getSystemService(SENSOR_SERVICE);
        // Accelerometer Sensor
        mySensor = SM.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Register sensor Listener
        SM.registerListener(this, mySensor, SensorManager.SENSOR_DELAY_NORMAL);
        // Assign TextView
        xText = findViewById(R.id.xText);
        yText = findViewById(R.id.yText);
        zText = findViewById(R.id.zText);

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the sensor manager would keep
        // delivering events to a destroyed activity.
        SM.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings in m/s² are multiplied by ten and rounded, so the thresholds below are in
        // tenths of m/s². For example, 0.47 becomes 4.7 and rounds to 5.0, which counts as orange.
        // Math.round returns an int, which is widened back to float.
        float yValue2=Math.round(event.values[1]*10);
        float xValue2 =Math.round(event.values[0]*10);
        xText.setText("X: "+xValue2);
        yText.setText("Y: "+yValue2);
        boolean onBackground = ((Switch)findViewById(R.id.switch_back)).isChecked();
        // Resets to white on every reading, so turning the switch off restores the plain
        // background; when the switch is on, the block at the end paints over it.
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        // All indicator views are looked up again on every sensor event rather than cached in
        // fields.
        ImageView greenFront = findViewById(R.id.green_front);
        ImageView orangeFront = findViewById(R.id.orange_front);
        ImageView redFront = findViewById(R.id.red_front);

        ImageView greenBack = findViewById(R.id.green_back);
        ImageView orangeBack = findViewById(R.id.orange_back);
        ImageView redBack = findViewById(R.id.red_back);

        ImageView greenLeft = findViewById(R.id.green_left);
        ImageView orangeLeft = findViewById(R.id.orange_left);
        ImageView redLeft = findViewById(R.id.red_left);

        ImageView greenRight = findViewById(R.id.green_right);
        ImageView orangeRight = findViewById(R.id.orange_right);
        ImageView redRight = findViewById(R.id.red_right);

            //FRONT
            if (yValue2<=4d ){
                greenFront.setVisibility(View.VISIBLE);
                orangeFront.setVisibility(View.INVISIBLE);
                redFront.setVisibility(View.INVISIBLE);
            }
            // The ranges share their end points and all three checks run in order, so the later
            // one wins: y of exactly 4 shows orange and exactly 9 shows red. Above 100 no branch
            // matches, and the images keep whatever state they had before.
            if (yValue2>=4d && yValue2<=9d ){
                greenFront.setVisibility(View.INVISIBLE);
                orangeFront.setVisibility(View.VISIBLE);
                redFront.setVisibility(View.INVISIBLE);
            }
            if (yValue2>=9d && yValue2<=100d ){
                greenFront.setVisibility(View.INVISIBLE);
                orangeFront.setVisibility(View.INVISIBLE);
                redFront.setVisibility(View.VISIBLE);
            }
            // Back
            if (yValue2>=-4d ){
                // The back side mirrors the front with negated bounds. Any positive y therefore
                // leaves the back green, while -4 shows orange and -9 shows red.
                greenBack.setVisibility(View.VISIBLE);
                orangeBack.setVisibility(View.INVISIBLE);
                redBack.setVisibility(View.INVISIBLE);
            }
            if (yValue2<=-4d && yValue2>=-9d ){
                greenBack.setVisibility(View.INVISIBLE);
                orangeBack.setVisibility(View.VISIBLE);
                redBack.setVisibility(View.INVISIBLE);
            }
            if (yValue2<=-9d && yValue2>=-100d ){
                greenBack.setVisibility(View.INVISIBLE);
                orangeBack.setVisibility(View.INVISIBLE);
                redBack.setVisibility(View.VISIBLE);
            }

            // The right side applies the front's thresholds to x instead of y.
            if (xValue2<=4d ){
                greenRight.setVisibility(View.VISIBLE);
                orangeRight.setVisibility(View.INVISIBLE);
                redRight.setVisibility(View.INVISIBLE);

            }
            if (xValue2>=4d && xValue2<=9d ){
                greenRight.setVisibility(View.INVISIBLE);
                orangeRight.setVisibility(View.VISIBLE);
                redRight.setVisibility(View.INVISIBLE);

            }
            if (xValue2>=9d && xValue2<=100d ){
                greenRight.setVisibility(View.INVISIBLE);
                orangeRight.setVisibility(View.INVISIBLE);
                redRight.setVisibility(View.VISIBLE);

            }
            // Left
            if (xValue2>=-4d ){
                // The left side mirrors the right with negated bounds, in the same way the back
                // mirrors the front.
                greenLeft.setVisibility(View.VISIBLE);
                orangeLeft.setVisibility(View.INVISIBLE);
                redLeft.setVisibility(View.INVISIBLE);
            }
            if (xValue2<=-4d && xValue2>=-9d ){
                greenLeft.setVisibility(View.INVISIBLE);
                orangeLeft.setVisibility(View.VISIBLE);
                redLeft.setVisibility(View.INVISIBLE);
            }
            if (xValue2<=-9d && xValue2>=-100d ){
                greenLeft.setVisibility(View.INVISIBLE);
                orangeLeft.setVisibility(View.INVISIBLE);
                redLeft.setVisibility(View.VISIBLE);
            }
        if (onBackground) {
            // Green only when both scaled axes lie in [-4, 4]. For example, x=3 and y=-4 gives
            // green, while x=3 and y=5 gives red.
            if (yValue2 <= 4d && yValue2 >= -4d && xValue2 <= 4d && xValue2 >= -4d) {
                getWindow().getDecorView().setBackgroundColor(Color.argb(255, 144, 224, 144));
            } else {
                getWindow().getDecorView().setBackgroundColor(Color.argb(255, 218, 93, 93));
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Back ends the activity explicitly. Every key, Back included, is still passed to the
        // default handling.
        if (keyCode== KeyEvent.KEYCODE_BACK){
            this.finish();
        }
        return super.onKeyDown(keyCode,msg);
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        //not in use
    }
}
