/*
 * Shows a non-cancelable dialog asking the user to rate the app, then closes the activity
 * whichever button is pressed. The rate button opens the app's store listing before finishing, and
 * the other button just finishes.
 */
package com.alvaza.crashblast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class CandyView extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);


            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            // With cancel off, back presses and outside taps can't dismiss the dialog, so the
            // activity ends only through a button.
            alert.setCancelable(false);
            alert.setMessage("Love Candy Crash? Leave a Review :) Thanks!");

            alert.setPositiveButton("RATE 5 STARS",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.alvaza.crashblast"));
                            startActivity(i);
                            finish();
                        }
                    });

            alert.setNegativeButton("Next Time",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();

                        }
                    });

            alert.show();
        // show() does not block, so the "rated" flag is saved as true right away, whatever the
        // user later picks; commit() writes it synchronously.
        prefs.edit().putBoolean("rated", true).commit();
    }
}
