/*
 * Screen that sends a free-text message to the backend. On submit it checks that the text is not
 * blank and the network is up, then calls refreshToken(). That shows a progress dialog, fetches a
 * new token, stores it in Hawk and, only on a 200 reply, calls postFeedBack(), which sends the
 * user id and message with that token. Every outcome hides the dialog. A 200 from the post closes
 * the screen, and anything else shows an error toast.
 */
package com.obdeto.stg.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.obdeto.stg.R;
import com.obdeto.stg.model.GeneralResponse;
import com.obdeto.stg.model.Refresh;
import com.obdeto.stg.utils.ApiService;
import com.obdeto.stg.utils.Utility;
import com.orhanobut.hawk.Hawk;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackActivity extends AppCompatActivity {
    EditText remarksEditText;
    Button submitBtn;

    Context mContext;
    ProgressDialog progressDialog;

    /**
     * Both are read from Hawk in onCreate and default to an empty string when the key is absent.
     * accessToken is replaced after each successful refresh.
     */
    String uId;
    String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        mContext = this;
        // Hawk must be initialised before any get or put, so this line comes before reading
        // user_id and token.
        Hawk.init(this).build();
        uId = Hawk.get("user_id", "");
        accessToken = Hawk.get("token", "");
        progressDialog = new ProgressDialog(mContext);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        initViews();

        submitBtn.setOnClickListener(v -> {

            // trim() makes whitespace-only input count as empty, so "   " is rejected with the
            // toast.
            if (remarksEditText.getText().toString().trim().isEmpty()) {
                FancyToast.makeText(mContext, "Please write something first", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
            } else {

                if (Utility.isNetworkAvailable(mContext)) {
                    // The token is refreshed on every submit, and the feedback post is chained
                    // from the refresh callback, so it never runs with an unrefreshed token.
                    refreshToken();
                } else {
                    Utility.showNoInternetDialog(mContext, this);
                }
            }


        });


    }

    private void initViews() {
        remarksEditText = findViewById(R.id.remarksEditText);
        submitBtn = findViewById(R.id.submitBtn);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void postFeedBack() {
        ApiService service = ApiService.retrofit.create(ApiService.class);
        JsonObject postFeedBackData = new JsonObject();
        // uId is never null here, because onCreate read it with an empty-string default. The
        // message is sent as typed, without trimming.
        postFeedBackData.addProperty("user_id", Objects.requireNonNull(uId));
        postFeedBackData.addProperty("message", Objects.requireNonNull(remarksEditText.getText()).toString());
        Call<GeneralResponse> call = service.postFeedBack(postFeedBackData, accessToken);

        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

                // Only exactly 200 counts as success, so a 201 or 204 shows the error toast.
                // Retrofit runs these callbacks on the Android main thread, so UI calls here are
                // allowed.
                if (response.raw().code() == 200) {
                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext, "Feedback send successfully", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
                    // The screen closes only after a confirmed send. On an error the typed text
                    // stays so the user can try again.
                    finish();

                } else {
                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext, "Something went wrong in server!!!", FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();

                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                Utility.hideProgressDialog(progressDialog);
                FancyToast.makeText(mContext, "Something went wrong in server!!!", FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            }
        });
    }

    private void refreshToken() {
        ApiService service = ApiService.retrofit.create(ApiService.class);
        // The dialog opens here and is closed on every later path: by either failure branch of
        // this method or by postFeedBack's callbacks.
        Utility.showProgressDialog(FeedBackActivity.this, progressDialog, "Loading.....");
        Call<Refresh> call = service.refreshToken("application/json", accessToken);
        call.enqueue(new Callback<Refresh>() {
            @Override
            public void onResponse(Call<Refresh> call, Response<Refresh> response) {
                if (response.raw().code() == 200) {
                    // The token is stored with a "bearer " prefix so it can go straight into the
                    // Authorization header. For example, token "abc" is stored as "bearer abc".
                    String accessToken = "bearer " + response.body().getToken();
                    Hawk.put("token", accessToken);
                    // This writes the activity field, not the local variable of the same name, so
                    // postFeedBack reads the new token. It must happen before postFeedBack() is
                    // called.
                    FeedBackActivity.this.accessToken = Hawk.get("token", "");
                    postFeedBack();
                } else {
                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext, "Something went wrong in server!!!", FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
                }
            }

            @Override
            public void onFailure(Call<Refresh> call, Throwable t) {
                // Reached on network errors or when the reply cannot be converted. No feedback is
                // sent, and the dialog is closed.
                Utility.hideProgressDialog(progressDialog);
                FancyToast.makeText(mContext, "Something went wrong in server!!!", FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            }
        });
    }

}
