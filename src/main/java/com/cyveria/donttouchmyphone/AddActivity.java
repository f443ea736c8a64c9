/*
 * Shows a screen with one button that opens the link in AppConfig.appUrl through an ACTION_VIEW
 * intent, so the system picks whichever app handles that URI. The link is opened only when
 * AppConfig.isNetworkAvailable reports a connection; otherwise a short toast asks the user to turn
 * the connection on.
 */
package com.cyveria.donttouchmyphone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import unnamed.AppConfig;

public class AddActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add);

        findViewById(R.id.open_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.isNetworkAvailable(AddActivity.this)) {
                    try {
                        String appURL = AppConfig.appUrl;
                        Uri uri = Uri.parse(appURL);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Any exception from parsing the link or starting the intent, for example
                        // when no installed app handles the URI, is caught and dropped, so the
                        // click then does nothing visible.
                        AddActivity.this.startActivity(intent);
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(AddActivity.this,
                            "Start Internet Connection",
                            Toast.LENGTH_SHORT).show();

                }
            }
        });
    }
}
