/*
 * Works as an entry screen: a user with a stored token goes straight to HomeActivity, and anyone
 * else sees login and registration options. The token is read from Hawk storage, which is
 * initialised first. Registration opens only when a network is available; otherwise a no-internet
 * dialog is shown.
 */
package com.obdeto.stg.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdeto.stg.R;
import com.obdeto.stg.utils.Utility;
import com.orhanobut.hawk.Hawk;

public class StartActivity extends Activity implements View.OnClickListener {
    Button login;
    ImageView logoIV, sponsorIv;
    TextView registrationLinkTv;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Hawk must be built before get is called. When no token is stored, the empty default is
        // returned, and that counts as signed out.
        Hawk.init(this).build();
        String token = Hawk.get("token", "");
        if (!token.isEmpty()) {
            startActivity(new Intent(StartActivity.this, HomeActivity.class));
            // finish removes this screen, so pressing back from HomeActivity does not return here.
            finish();
        } else {
            setContentView(R.layout.activity_start);
            initViews();
            initListener();
        }
    }

    private void initViews() {
        registrationLinkTv = findViewById(R.id.registrationLinkTv);
        // The registration string resource is parsed as HTML, so its markup shows as styled text.
        registrationLinkTv.setText(Html.fromHtml(getResources().getString(R.string.registration)));
        login = findViewById(R.id.login);
        logoIV = findViewById(R.id.logoIV);
        sponsorIv = findViewById(R.id.sponsorIv);
        logoIV.setImageDrawable(getResources().getDrawable(R.drawable.applogo));
        sponsorIv.setImageDrawable(getResources().getDrawable(R.drawable.finallogo));
    }

    private void initListener() {
        login.setOnClickListener(this);
        registrationLinkTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One listener serves both views and branches on the clicked view's id. Login opens
        // without a network check.
        switch (view.getId()) {
            case R.id.login:
                startActivity(new Intent(StartActivity.this, LoginActivity.class));
                break;
            case R.id.registrationLinkTv:
                if (Utility.isNetworkAvailable(mContext))
                    startActivity(new Intent(StartActivity.this, RegistrationActivity.class));
                else
                    Utility.showNoInternetDialog(mContext, this);
                break;
            default:
                break;
        }
    }
}
