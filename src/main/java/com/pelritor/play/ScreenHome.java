/*
 * Home screen where the user types a video number and taps the play image to open VideoPlay, with
 * ad and analytics calls spread through the lifecycle. onCreate initialises the ad SDKs and
 * FlurryAgent before inflating the layout. It also starts a Flurry session that onStop ends, and
 * shows an interstitial whose confirmation triggers a BunnerAd. The options menu either rotates
 * through three ad sources via ads() or opens About. Back removes a visible banner first, and
 * otherwise exits only after an interstitial is confirmed.
 */
package com.pelritor.play;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.math.BigInteger;

public class ScreenHome extends Activity {

    /**
     * Built during field initialisation with the activity itself; this activity forwards its
     * onPause and onResume to it.
     */
    private StartAppAd startAppAd = new StartAppAd(ScreenHome.this);
    TextView txtCount;
     EditText edit;
    RelativeLayout lay;
    /**
     * Rotation counter for ads(); starting at 1 makes the first call show a BunnerAd.
     */
    int ad=1;
    String str;
    int number = 1;
    ImageView play;
    ProgressDialog dialog;
    String text_file1 = "";
    String text_file2 = "";
    int rand1 = 1;
    int rand2 = 2;
    int rand3 = 3;
    int rand4 = 4;
    int totalvids = 441;
    int count = 3;

    Bitmap bitmap1 = null;
    Bitmap bitmap2 = null;
String url1 = " ";
String url2 = " ";

    String address;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);

        // mobile core
        MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH",MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
        // init flurry
        FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");
        setContentView(R.layout.home4);

        StartAppAd.showSlider(this);
        StartAppAd.showSplash(this, savedInstanceState);

        FlurryAgent.onStartSession(this);
        //show interstitial mobilcore
        MobileCore.showInterstitial(this, new CallbackResponse() { 
            @Override 
            public void onConfirmation(CallbackResponse.TYPE type) { 
                // The banner is requested only once the interstitial calls back, not directly in
                // onCreate.
                new BunnerAd(
                        ScreenHome.this,
                        "http://banner.example/vdeo/nam/txt.txt",
                        "http://banner.example/vdeo/nam/jpg.jpg");
            }
        });

        // The play button is the view with id share in home4.
        play = (ImageView) findViewById(R.id.share);
        txtCount = (TextView) findViewById(R.id.textViewCount1);
        edit = (EditText) findViewById(R.id.editText1);
        edit.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        lay = (RelativeLayout)findViewById(R.id.scroll);

        View.OnClickListener clickPlay = new View.OnClickListener() {

            public void onClick(View v) {
                // Requiring digits only excludes signs and blanks, and a bitLength below 32 caps
                // the value at 2147483647, so parseInt cannot throw. For example, "2147483648" has
                // bitLength 32 and is rejected, while "007" passes as 7.
                if (edit.getText().toString().matches("[0-9]+") && new BigInteger(edit.getText().toString()).bitLength() < Integer.SIZE){
                    number=Integer.parseInt(edit.getText().toString());



                    Intent videosI = new Intent(ScreenHome.this,VideoPlay.class);
                    // VideoPlay receives category 2 and the typed number under the key vdeo.
                    videosI.putExtra("category", 2);
                    videosI.putExtra("vdeo", number);
                    startActivity(videosI);
                    // logge event to flurry
                    FlurryAgent.logEvent("valid_int");
                }
                else{
                    AlertDialog alertDialog = new AlertDialog.Builder(ScreenHome.this).create();
                    alertDialog.setTitle("Attention");

                    alertDialog.setMessage("Please enter a valid number");
                    alertDialog.setIcon(R.drawable.tick);

                    // The OK handler is empty; the dialog dismisses itself when a button is
                    // pressed.
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                    // logge event to flurry
                    FlurryAgent.logEvent("attention");
                }
            }
        };
        play.setOnClickListener(clickPlay);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items fall through to super, whose return value is passed back.
        switch (item.getItemId()) {
            case R.id.action_moreapps:
                ads();
                // logge event to flurry
                FlurryAgent.logEvent("moreapps");
                break;
            case R.id.action_about:
                Intent intent =new Intent(this,About.class);
                startActivity(intent);
                // logge event to flurry
                FlurryAgent.logEvent("about");
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }



    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    @Override
    public void onBackPressed() {
        // With a banner up, Back only removes it, as bunnerClicked does. Without one, the activity
        // finishes only when the interstitial confirms, whatever TYPE it reports.
        if(findViewById(R.id.banner_container) != null){
            RelativeLayout container = (RelativeLayout)findViewById(R.id.banner_container);
            container.removeAllViews();
            ViewGroup contentView = (ViewGroup) ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
            contentView.removeView(container);
        }else{
            MobileCore.showInterstitial(this, new CallbackResponse() {
                @Override
                public void onConfirmation(CallbackResponse.TYPE type) {
                    finish();
                }
            });
        }
    }

    public int randInRangeInc(int min, int max) {
        return (int) (Math.random() * (max - min)) + min;
    }


    public void ads(){
        // logge event to flurry
        FlurryAgent.logEvent("ads");
        // ad cycles through 1, 2 and 0 modulo 3: first a BunnerAd, then StartAppAd shown and
        // reloaded for its next turn, then a MobileCore interstitial with no callback. The fourth
        // call shows a banner again.
        if(ad%3==1){

            new BunnerAd(ScreenHome.this,"http://banner.example/vdeo/nam/txt.txt", "http://banner.example/vdeo/nam/jpg.jpg");
        }
        else if(ad%3==2){

            startAppAd.showAd();
            startAppAd.loadAd();
        }
        else if(ad%3==0){

            MobileCore.showInterstitial(this,null);
        }
        ad++;
    }
    @Override
    public void onStop() {
        super.onStop();
        // Ends the FlurryAgent session started in onCreate.
        FlurryAgent.onEndSession(this);
    }

}
