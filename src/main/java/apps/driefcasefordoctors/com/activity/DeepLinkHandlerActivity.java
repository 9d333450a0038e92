/*
 * Entry point for incoming deep links. A logged-out user is sent to LoginActivity with
 * isDeleteAccountRequest set. A logged-in user goes to DeleteAccountActivity only when the link
 * text contains "/delete/account", ignoring case. This activity finishes after either redirect;
 * other links leave it open with no content.
 */
package apps.driefcasefordoctors.com.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import apps.driefcasefordoctors.com.login.LoginActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.Objects;

public class DeepLinkHandlerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EvraVoDoctorApplication.initAnalytics(this);
        Objects.toString(this.getIntent());
        try {
            if (this.getIntent() != null) {
                Uri data = this.getIntent().getData();
                String scheme = data.toString();
                if (EvraVoDoctorApplication.isLoggedOut()) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("isDeleteAccountRequest",true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    if (scheme.toLowerCase().indexOf("/delete/account") != -1) {
                        Intent intent = new Intent(this, DeleteAccountActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
