/*
 * Signs a user in against the server, then downloads five reference lists and stores them in the
 * local Room database before opening the home screen. A tap on the login button checks
 * connectivity and the form, queues a wipe of every table, and posts the credentials. Each
 * successful response saves its list and starts the next request, in a fixed chain: login,
 * infection, diseases, sub category, content, anti-microbial. All inserts share one single-thread
 * executor, so they run after the wipe and in the order the responses arrive. Any non-200 status
 * or network failure stops the chain, hides the progress dialog and shows an error toast.
 */
package com.obdeto.stg.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.obdeto.stg.R;
import com.obdeto.stg.db.AppRoomDataBase;
import com.obdeto.stg.db.dao.AntiMicrobialDao;
import com.obdeto.stg.db.dao.ContentDao;
import com.obdeto.stg.db.dao.DiseasesDao;
import com.obdeto.stg.db.dao.InfectionDao;
import com.obdeto.stg.db.dao.SubCategoryDao;
import com.obdeto.stg.db.dao.UserDao;
import com.obdeto.stg.model.AntiMicrobial;
import com.obdeto.stg.model.AntiMicrobialDataType;
import com.obdeto.stg.model.Content;
import com.obdeto.stg.model.ContentDataType;
import com.obdeto.stg.model.DiseasesDataType;
import com.obdeto.stg.model.DiseasesType;
import com.obdeto.stg.model.InfectionDataType;
import com.obdeto.stg.model.InfectionType;
import com.obdeto.stg.model.LoginResponse;
import com.obdeto.stg.model.SubCategory;
import com.obdeto.stg.model.SubCategoryDataType;
import com.obdeto.stg.utils.ApiService;
import com.obdeto.stg.utils.Utility;
import com.orhanobut.hawk.Hawk;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    ProgressDialog progressDialog;
    Context mContext;
    Button loginBtn;
    TextInputEditText emailEt, passwordEt;
    AppRoomDataBase roomDB;
    /**
     * The domain is one or more dot-separated labels of letters, digits and hyphens, then a
     * top-level part of letters.
     */
    String emailPattern = "[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+";
    /**
     * Single background thread for every database write here; because it runs tasks one at a time
     * in submission order, the table wipe always finishes before any insert starts.
     */
    private ExecutorService executorService;
    UserDao userDao;
    InfectionDao infectionDao;
    DiseasesDao diseasesDao;
    AntiMicrobialDao antiMicrobialDao;
    ContentDao contentDao;
    SubCategoryDao subCategoryDao;
    /**
     * Full authorization value built from the login response; it is sent as the second argument of
     * every list request.
     */
    String accessToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mContext = this;
        progressDialog = new ProgressDialog(mContext);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        // Hawk must be initialized before postLogin stores the token and user details with
        // Hawk.put.
        Hawk.init(mContext).build();
        initDbAndExecutor();
        initViews();
        // Nothing is wiped or sent when there is no network or the form fails validation; the
        // no-internet dialog appears only when offline.
        loginBtn.setOnClickListener(view -> {
            if (Utility.isNetworkAvailable(mContext)) {
                if (getValidLogin()){
                    // The wipe is only queued, and postLogin starts at once; ordering is still
                    // kept, because each later insert joins the same single-thread queue behind
                    // it.
                    executorService.execute(() -> {
                        roomDB.clearAllTables();
                    });
                    postLogin();
                }
            } else {
                Utility.showNoInternetDialog(mContext,this);
            }
        });

    }

    private void initViews() {
        emailEt = findViewById(R.id.emailEt);
        passwordEt = findViewById(R.id.passwordEt);
        // Masks the typed characters; the password is still read in full through getText.
        passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        loginBtn = findViewById(R.id.loginBtn);
    }

    /**
     * Must run before the click listener can fire, because postLogin and the insert helpers use
     * the executor and the DAO fields set here.
     */
    private void initDbAndExecutor() {
        roomDB = AppRoomDataBase.getDataBase(mContext);
        executorService = Executors.newSingleThreadExecutor();
        userDao = roomDB.userDao();
        infectionDao = roomDB.infectionDao();
        diseasesDao = roomDB.diseasesDao();
        antiMicrobialDao = roomDB.antiMicrobialDao();
        contentDao = roomDB.contentDao();
        subCategoryDao = roomDB.subCategoryDao();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes this screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the email as "username" plus the password in a JSON body, and on success stores the
     * session in Hawk and starts the download chain.
     */
    private void postLogin() {
        ApiService service = ApiService.retrofit.create(ApiService.class);
        JsonObject jsonObject = new JsonObject();
        // Throws NullPointerException rather than sending the text "null" if the field has no
        // Editable.
        Objects.requireNonNull(emailEt.getText());
        jsonObject.addProperty("username", emailEt.getText().toString());
        Objects.requireNonNull(passwordEt.getText());
        jsonObject.addProperty("password", passwordEt.getText().toString());
        // The dialog stays visible through all six requests; only a failure or the final
        // anti-microbial success hides it.
        Utility.showProgressDialog(this, progressDialog, "Loading.....");
        service.login(jsonObject).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Only status 200 counts as success; any other status, including other 2xx codes,
                // takes the error branch.
                if (response.raw().code() == 200) {
                    // Token type and access token are joined with one space; for a type "T" and a
                    // token "X" the stored value is "T X".
                    Hawk.put("token", response.body().getTokenType() + " " + response.body().getAccessToken());
                    // Read straight back from Hawk with an empty-string default, so accessToken
                    // holds exactly what was just stored.
                    accessToken = Hawk.get("token", "");
                    Hawk.put("user_id", response.body().getUserId());
                    Hawk.put("name", response.body().getName());
                    Hawk.put("mobile", response.body().getMobile());
                    // The dialog is left open here because the chain continues with the first list
                    // download.
                    getInfectionList();
                } else {
                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext, "Something went wrong in server!!!",
                            FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Utility.hideProgressDialog(progressDialog);
                FancyToast.makeText(mContext, "Something went wrong in server!!!",
                        FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            }
        });
    }

    /**
     * Returns true only when the email matches emailPattern and the password has at least four
     * characters; each failure shows its own toast and returns false.
     */
    boolean getValidLogin() {
        boolean state = false;
        Objects.requireNonNull(emailEt.getText());
        if (!emailEt.getText().toString().matches(emailPattern) || emailEt.getText().toString().length() < 1) {
            FancyToast.makeText(mContext, "Sorry, we don't recognize this email",
                    FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
        } else if (emailEt.getText().toString().matches(emailPattern) && emailEt.getText().toString().length() >= 1) {
            Objects.requireNonNull(passwordEt.getText());
            int passwordTextLength = passwordEt.getText().toString().length();
            // A three-character password such as "abc" is rejected before any request is made;
            // four characters or more are accepted.
            if (passwordTextLength < 4) {
                FancyToast.makeText(mContext, "Sorry, you've entered wrong password",
                        FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            } else {
                state = true;
            }
        }
        return state;
    }

    /**
     * First download after login; its insert is queued and, without waiting for it, the diseases
     * request is sent.
     */
    private void getInfectionList() {
        ApiService service = ApiService.retrofit.create(ApiService.class);
        service.getInfectionList("application/json", accessToken).enqueue(new Callback<InfectionType>() {
            @Override
            public void onResponse(Call<InfectionType> call, Response<InfectionType> response) {
                if (response.raw().code() == 200) {
                    // The insert runs later on the executor, and the next request does not wait
                    // for it to finish.
                    insertInfectionToRoomDB(response.body().getInfectionDataType());
                    getDiseasesList();
                } else {
                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext, "Something went wrong in server!!!",
                            FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
                }
            }

            @Override
            public void onFailure(Call<InfectionType> call, Throwable t) {
                Utility.hideProgressDialog(progressDialog);
                FancyToast.makeText(mContext, "Something went wrong in server!!!",
                        FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            }
        });
    }

    /**
     * Second link in the chain: stores the disease list and then requests sub categories.
     */
    private void getDiseasesList() {
        ApiService service = ApiService.retrofit.create(ApiService.class);
        service.getDiseasesList("application/json", accessToken).enqueue(new Callback<DiseasesType>() {
            @Override
            public void onResponse(Call<DiseasesType> call, Response<DiseasesType> response) {
                if (response.raw().code() == 200) {
                    insertDiseasesToRoomDB(response.body().getDiseasesDataTypes());
                    getSubCategoryList();
                } else {
                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext, "Something went wrong in server!!!",
                            FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
                }
            }

            @Override
            public void onFailure(Call<DiseasesType> call, Throwable t) {
                Utility.hideProgressDialog(progressDialog);
                FancyToast.makeText(mContext, "Something went wrong in server!!!",
                        FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            }
        });
    }

    /**
     * Third link: stores sub categories and then requests content.
     */
    private void getSubCategoryList() {
        ApiService service = ApiService.retrofit.create(ApiService.class);
        service.getSubCategory("application/json", accessToken).enqueue(new Callback<SubCategory>() {
            @Override
            public void onResponse(Call<SubCategory> call, Response<SubCategory> response) {
                if (response.raw().code() == 200) {
                    insertSubCategoryToRoomDB(response.body().getSubCategoryData());
                    getContent();
                } else {
                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext, "Something went wrong in server!!!",
                            FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
                }
            }

            @Override
            public void onFailure(Call<SubCategory> call, Throwable t) {
                Utility.hideProgressDialog(progressDialog);
                FancyToast.makeText(mContext, "Something went wrong in server!!!",
                        FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            }
        });
    }

    /**
     * Fourth link: stores content and then requests the anti-microbial list, the last download.
     */
    private void getContent() {
        ApiService service = ApiService.retrofit.create(ApiService.class);
        service.getContent("application/json", accessToken).enqueue(new Callback<Content>() {
            @Override
            public void onResponse(Call<Content> call, Response<Content> response) {
                if (response.raw().code() == 200) {
                    insertContentToRoomDB(response.body().getContentDataTypes());
                    getAntiMicrobial();
                } else {
                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext, "Something went wrong in server!!!",
                            FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
                }
            }

            @Override
            public void onFailure(Call<Content> call, Throwable t) {
                Utility.hideProgressDialog(progressDialog);
                FancyToast.makeText(mContext, "Something went wrong in server!!!",
                        FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            }
        });
    }

    /**
     * Last link: on 200 it queues the final insert, shows the success toast and moves to
     * HomeActivity.
     */
    private void getAntiMicrobial() {
        ApiService service = ApiService.retrofit.create(ApiService.class);
        Call<AntiMicrobial> call = service.getAntiMicrobialList("application/json", accessToken);
        call.enqueue(new Callback<AntiMicrobial>() {
            @Override
            public void onResponse(Call<AntiMicrobial> call, Response<AntiMicrobial> response) {
                if (response.raw().code() == 200) {
                    // The dialog is hidden before finish() so it is not left attached to the
                    // closing activity.
                    Utility.hideProgressDialog(progressDialog);
                    insertAntiMicrobialToRoomDB(response.body().getAntiMicrobialList());
                    FancyToast.makeText(mContext, "Login Successful",
                            FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();

                    Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                    startActivity(intent);
                    // Removes the login screen from the back stack, so Back from home does not
                    // return here.
                    finish();
                } else {
                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext, "Something went wrong in server!!!",
                            FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
                }
            }

            @Override
            public void onFailure(Call<AntiMicrobial> call, Throwable t) {
                Utility.hideProgressDialog(progressDialog);
                FancyToast.makeText(mContext, "Something went wrong in server!!!",
                        FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            }
        });
    }

    /**
     * Each insert helper submits one DAO call to the shared executor and returns at once; the five
     * helpers differ only in list type and DAO.
     */
    private void insertInfectionToRoomDB(List<InfectionDataType> infectionDataTypes) {
        executorService.execute(() -> {
            infectionDao.insertInfectionData(infectionDataTypes);
        });
    }

    private void insertDiseasesToRoomDB(List<DiseasesDataType> diseasesDataTypes) {
        executorService.execute(() -> {
            diseasesDao.insertDiseasesData(diseasesDataTypes);
        });
    }

    private void insertSubCategoryToRoomDB(List<SubCategoryDataType> subCategoryDataTypes) {
        executorService.execute(() -> {
            subCategoryDao.insertSubCategoryData(subCategoryDataTypes);
        });
    }

    private void insertAntiMicrobialToRoomDB(List<AntiMicrobialDataType> antiMicrobialDataTypes) {
        executorService.execute(() -> {
            antiMicrobialDao.insertAntiMicrobialData(antiMicrobialDataTypes);
        });
    }

    private void insertContentToRoomDB(List<ContentDataType> contentDataTypes) {
        executorService.execute(() -> {
            contentDao.insertContentData(contentDataTypes);
        });
    }
}
