/*
 * Shows the signed-in user's profile in an editable form and sends changes back to the server.
 * Every server call starts with refreshToken, which stores a new bearer token and then, depending
 * on isProfile, either loads the profile or submits the update. Loading is a strict chain of
 * callbacks: profile, departments, divisions, districts, then upazilas. Each call starts only from
 * the success branch of the one before, so the last step can fill the form with every list
 * present. The chosen ids live in four string fields that the spinner listeners overwrite and
 * callUpdateApi reads. One progress dialog is shown when a chain starts and hidden at its end or
 * at any step that fails.
 */
package com.obdeto.stg.view;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.obdeto.stg.R;
import com.obdeto.stg.model.Department;
import com.obdeto.stg.model.DepartmentDataType;
import com.obdeto.stg.model.District;
import com.obdeto.stg.model.DistrictDataType;
import com.obdeto.stg.model.Division;
import com.obdeto.stg.model.DivisionDataType;
import com.obdeto.stg.model.Profile;
import com.obdeto.stg.model.ProfileData;
import com.obdeto.stg.model.Refresh;
import com.obdeto.stg.model.Upazila;
import com.obdeto.stg.model.UpazilaDataType;
import com.obdeto.stg.model.UpdateProfileResponse;
import com.obdeto.stg.utils.ApiService;
import com.obdeto.stg.utils.Utility;
import com.orhanobut.hawk.Hawk;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProfileActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and used for toasts, dialogs and the network check.
     */
    Context mContext;
    /**
     * The department, division, district and upazila fields show names looked up from the saved
     * ids, not the ids themselves.
     */
    TextInputEditText fullNameEt, designationEt, institutionEt, mobileEt, pdsEt, departmentEt,bmdcNumberEt,divisionEt,districtEt,upazilaEt;
    Button updateBtn;
    SearchableSpinner departmentSpinner, divisionSpinner,districtSpinner,upazilaSpinner;
    /**
     * Read from Hawk in onCreate; accessToken is replaced with the refreshed "bearer "-prefixed
     * value before any other API call uses it.
     */
    String uId, accessToken;
    ProgressDialog progressDialog;
    /**
     * Display lists for the spinners: a prompt such as "Select Department" is inserted at index 0
     * and the names follow from index 1.
     */
    private final List<String> departmentList = new ArrayList<>();
    private final List<String> divisionList = new ArrayList<>();
    private final List<String> districtList = new ArrayList<>();
    private final List<String> upazilaList = new ArrayList<>();

    /**
     * Server lists, each replaced by the list from its API response; the spinner listeners map a
     * chosen position back to an id through them.
     */
    private List<DivisionDataType> divisionDataType = new ArrayList<>();
    private List<DistrictDataType> districtDataType = new ArrayList<>();
    private List<DepartmentDataType> departmentDataType = new ArrayList<>();
    private List<UpazilaDataType> upazilaDataType = new ArrayList<>();
    /**
     * Profile entries from the server; only the entry at index 0 is ever read.
     */
    private List<ProfileData> profileData = new ArrayList<>();
    /**
     * Ids sent by callUpdateApi, filled from the profile in getUpazila and then overwritten by
     * spinner choices.
     */
    String departmentID = "";
    String districtID = "";
    String divisionID = "";
    String upazilaID = "";

    /**
     * Tells refreshToken what to run once a new token arrives: true loads the profile, false sends
     * the update. The update button sets it to false and nothing sets it back to true.
     */
    boolean isProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Profile");
        mContext = this;
        isProfile = true;
        // Hawk must be initialised before the reads below and the write in refreshToken.
        Hawk.init(MyProfileActivity.this).build();
        // A missing key yields the empty default, which is then sent as the user id or token.
        uId = Hawk.get("user_id", "");
        accessToken = Hawk.get("token", "");
        // This single dialog is shared by every call in both the load chain and the update.
        progressDialog = new ProgressDialog(mContext);
        initViews();
        // Loading begins with a token refresh; without a network only a dialog is shown and the
        // form stays empty.
        if(Utility.isNetworkAvailable(mContext)) {
            refreshToken();
        } else {
            Utility.showNoInternetDialog(mContext,MyProfileActivity.this);
        }

        updateBtn.setOnClickListener(v -> {
            if(Utility.isNetworkAvailable(mContext)) {
                // Switching the flag first makes the token refresh that follows end in
                // callUpdateApi instead of reloading the profile.
                isProfile = false;
                refreshToken();
            } else {
                Utility.showNoInternetDialog(mContext,MyProfileActivity.this);
            }
        });
    }

    /**
     * Runs only from refreshToken's success branch, after the dialog is already showing. It packs
     * the text fields and the four id fields into a JSON body and calls updateProfile with the
     * refreshed token and the user id. On a 200 it shows the server's message and closes the
     * screen; any other code or a failure hides the dialog, shows an error toast and leaves the
     * form open for another try.
     */
    private void callUpdateApi() {
        ApiService apiService = ApiService.retrofit.create(ApiService.class);
        JsonObject jsonObject = new JsonObject();
        // requireNonNull throws NullPointerException if getText returns null, before any request
        // is sent.
        jsonObject.addProperty("institution", Objects.requireNonNull(institutionEt.getText()).toString());
        // The id fields start as "" and are only replaced from the profile or a spinner choice.
        jsonObject.addProperty("department", Objects.requireNonNull(departmentID));
        jsonObject.addProperty("designation", Objects.requireNonNull(designationEt.getText()).toString());
        jsonObject.addProperty("mobile", Objects.requireNonNull(mobileEt.getText()).toString());
        jsonObject.addProperty("bmdc_no", Objects.requireNonNull(bmdcNumberEt.getText()).toString());
        jsonObject.addProperty("pds_code", Objects.requireNonNull(pdsEt.getText()).toString());
        jsonObject.addProperty("division", Objects.requireNonNull(divisionID));
        jsonObject.addProperty("district", Objects.requireNonNull(districtID));
        jsonObject.addProperty("upazila", Objects.requireNonNull(upazilaID));
        apiService.updateProfile(jsonObject,accessToken,uId).enqueue(new Callback<UpdateProfileResponse>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                // Only exactly 200 counts as success; any other status, including other 2xx codes,
                // takes the error branch.
                if (response.raw().code() == 200) {
                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
                    // Closing the activity after a successful update ends the screen.
                    finish();
                } else {
                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext, "Something went wrong in server!!!", FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                Utility.hideProgressDialog(progressDialog);
                FancyToast.makeText(mContext, "Something went wrong in server!!!", FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            }
        });
    }

    /**
     * Must run before the update button listener is attached in onCreate, since that line
     * dereferences updateBtn.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void initViews() {
        fullNameEt = findViewById(R.id.fullNameEt);
        designationEt = findViewById(R.id.designationEt);
        institutionEt = findViewById(R.id.institutionEt);
        mobileEt = findViewById(R.id.mobileEt);
        pdsEt = findViewById(R.id.pdsEt);
        departmentEt = findViewById(R.id.departmentEt);
        bmdcNumberEt = findViewById(R.id.bmdcNumberEt);
        divisionEt = findViewById(R.id.divisionEt);
        districtEt = findViewById(R.id.districtEt);
        upazilaEt = findViewById(R.id.upazilaEt);
        updateBtn = findViewById(R.id.updateBtn);
        departmentSpinner = findViewById(R.id.departmentSpinner);
        divisionSpinner = findViewById(R.id.divisionSpinner);
        districtSpinner = findViewById(R.id.districtSpinner);
        upazilaSpinner = findViewById(R.id.upazilaSpinner);

        // Each searchable spinner gets its own title text.
        departmentSpinner.setTitle("Select Department");
        divisionSpinner.setTitle("Select Division");
        districtSpinner.setTitle("Select District");
        upazilaSpinner.setTitle("Select Upazila");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes the activity; the event is still passed on to super
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * First step of the load chain: it stores the profile list and only then starts getDepartment.
     * A non-200 or failed call ends the chain here with the dialog hidden and an error toast.
     */
    private void getProfileInfo() {
        ApiService apiService = ApiService.retrofit.create(ApiService.class);
        apiService.getProfileInfo("application/json",accessToken,uId).enqueue(new Callback<Profile>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                if (response.raw().code() == 200) {
                    // getUpazila reads index 0 of this list, so the chain relies on the server
                    // returning at least one entry.
                    profileData = response.body().getData();
                    getDepartment();
                } else {
                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext, "Something went wrong in server!!!", FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
                }
            }

            @Override
            public void onFailure(Call<Profile> call, Throwable t) {
                Utility.hideProgressDialog(progressDialog);
                FancyToast.makeText(mContext, "Something went wrong in server!!!", FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            }
        });
    }

    /**
     * Second step of the chain: it stores the department list and then starts getDivision.
     */
    private void getDepartment() {
        ApiService apiService = ApiService.retrofit.create(ApiService.class);
        apiService.getDepartment("application/json").enqueue(new Callback<Department>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<Department> call, Response<Department> response) {
                if (response.raw().code() == 200) {
                    // Clearing empties the old list object before the field is pointed at the list
                    // from the response.
                    departmentDataType.clear();
                    departmentDataType = response.body().getDepartmentDataTypeList();
                    getDivision();
                } else {
                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext, "Something went wrong in server!!!", FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
                }
            }

            @Override
            public void onFailure(Call<Department> call, Throwable t) {
                Utility.hideProgressDialog(progressDialog);
                FancyToast.makeText(mContext, "Something went wrong in server!!!", FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            }
        });
    }

    /**
     * Third step of the chain: it stores the division list and then starts getDistrict.
     */
    private void getDivision() {
        ApiService apiService = ApiService.retrofit.create(ApiService.class);
        apiService.getDivision("application/json").enqueue(new Callback<Division>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<Division> call, Response<Division> response) {
                if (response.raw().code() == 200) {
                    divisionDataType.clear();
                    // divisionList is emptied here so the prompt and names added in getUpazila are
                    // not appended after old entries.
                    divisionList.clear();
                    divisionDataType = response.body().getDivisionDataTypes();
                    getDistrict();
                } else {
                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext, "Something went wrong in server!!!", FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
                }
            }

            @Override
            public void onFailure(Call<Division> call, Throwable t) {
                Utility.hideProgressDialog(progressDialog);
                FancyToast.makeText(mContext, "Something went wrong in server!!!", FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            }
        });
    }

    /**
     * Fourth step of the chain: it stores the full district list of every division and then starts
     * getUpazila.
     */
    private void getDistrict() {
        ApiService apiService = ApiService.retrofit.create(ApiService.class);
        apiService.getDistrict("application/json").enqueue(new Callback<District>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<District> call, Response<District> response) {
                if (response.raw().code() == 200) {
                    districtDataType.clear();
                    districtDataType = response.body().getDistrictDataTypes();
                    getUpazila();
                } else {
                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext, "Something went wrong in server!!!", FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
                }
            }

            @Override
            public void onFailure(Call<District> call, Throwable t) {
                Utility.hideProgressDialog(progressDialog);
                FancyToast.makeText(mContext, "Something went wrong in server!!!", FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            }
        });
    }

    /**
     * Last step of the chain, and the only success path that hides the dialog. It fills the text
     * fields from profile index 0, turns the saved ids into names, then builds the cascading
     * spinners. A division choice lists only its districts, and a district choice lists only its
     * upazilas.
     */
    private void getUpazila() {
        ApiService apiService = ApiService.retrofit.create(ApiService.class);
        apiService.getUpazila("application/json").enqueue(new Callback<Upazila>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<Upazila> call, Response<Upazila> response) {
                if (response.raw().code() == 200) {
                    Utility.hideProgressDialog(progressDialog);
                    upazilaDataType.clear();
                    upazilaDataType = response.body().getUpazilaDataTypes();
                    fullNameEt.setText(profileData.get(0).getFullname());
                    designationEt.setText(profileData.get(0).getDesignation());
                    institutionEt.setText(profileData.get(0).getInstitution());
                    mobileEt.setText(profileData.get(0).getMobile());
                    pdsEt.setText(profileData.get(0).getPdsCode());
                    bmdcNumberEt.setText(profileData.get(0).getBmdcNo());
                    // A profile without one of these keeps "" for it, as if no spinner was chosen.
                    departmentID = Objects.toString(profileData.get(0).getDepartment(), "");
                    divisionID = Objects.toString(profileData.get(0).getDivision(), "");
                    districtID = Objects.toString(profileData.get(0).getDistrict(), "");
                    upazilaID = Objects.toString(profileData.get(0).getUpazila(), "");

                    // Shows the name of the department whose id equals the saved id, ignoring
                    // case; the first match wins. If no id matches, the field keeps whatever text
                    // it had.
                    for(int i=0;i<departmentDataType.size();i++) {
                        if(departmentDataType.get(i).getId() != null && departmentDataType.get(i).getId().equalsIgnoreCase(profileData.get(0).getDepartment())) {
                            departmentEt.setText(departmentDataType.get(i).getName());
                            break;
                        }
                    }

                    // Same lookup as for departments, by division id, so the division field shows
                    // a name rather than the saved id.
                    for(int i=0;i<divisionDataType.size();i++) {
                        if(divisionDataType.get(i).getDivisionId() != null && divisionDataType.get(i).getDivisionId().equalsIgnoreCase(profileData.get(0).getDivision())) {
                            divisionEt.setText(divisionDataType.get(i).getDivisionName());
                            break;
                        }
                    }

                    // Compares the saved district id with each district's id and shows the first
                    // match's name.
                    for(int i=0;i<districtDataType.size();i++) {
                        if(districtDataType.get(i).getDivisionId() != null && districtDataType.get(i).getDistrictId().equalsIgnoreCase(profileData.get(0).getDistrict())) {
                            districtEt.setText(districtDataType.get(i).getDistrictName());
                            break;
                        }
                    }

                    // Same lookup for the upazila, by upazila id.
                    for(int i=0;i<upazilaDataType.size();i++) {
                        if(upazilaDataType.get(i).getUpazilaId() != null && upazilaDataType.get(i).getUpazilaId().equalsIgnoreCase(profileData.get(0).getUpazila())) {
                            upazilaEt.setText(upazilaDataType.get(i).getUpazilaName());
                            break;
                        }
                    }

                    // Names follow the prompt in server order, so spinner position p maps to
                    // departmentDataType.get(p - 1).
                    departmentList.add(0,"Select Department");
                    for (int j = 0; j < departmentDataType.size(); j++) {
                        departmentList.add(departmentDataType.get(j).getName());
                    }

                    ArrayAdapter<String> departmentAdapter = new ArrayAdapter<>(MyProfileActivity.this,
                            android.R.layout.simple_list_item_1, departmentList);
                    departmentSpinner.setAdapter(departmentAdapter);
                    // Skips the selection event fired when the adapter is first set
                    final int[] check = {0};
                    departmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View v, int position, long arg3) {
                            // Example: choosing the third row, position 2, sets departmentID to
                            // the id of departmentDataType.get(1). Choosing the prompt, position
                            // 0, leaves departmentID unchanged.
                            if (++check[0] > 1 && position > 0) {
                                departmentID = departmentDataType.get(position-1).getId();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });

                    //Division Spinner
                    divisionList.add(0,"Select Division");
                    for (int j = 0; j < divisionDataType.size(); j++) {
                        divisionList.add(divisionDataType.get(j).getDivisionName());
                    }

                    ArrayAdapter<String> divisionAdapter = new ArrayAdapter<>(MyProfileActivity.this,
                            android.R.layout.simple_list_item_1, divisionList);
                    divisionSpinner.setAdapter(divisionAdapter);
                    // Its own skip counter, so the division spinner ignores its first selection
                    // event just as the department spinner does.
                    final int[] check2 = {0};
                    divisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View v, int position, long arg3) {
                            // The first event, and any later choice of the prompt, takes the else
                            // branch, which hides the district and upazila spinners without
                            // touching the ids.
                            if (++check2[0] > 1 && position > 0) {
                                // Same position - 1 mapping as for departments, since divisionList
                                // has no filtering.
                                divisionID = divisionDataType.get(position-1).getDivisionId();
                                districtSpinner.setVisibility(View.VISIBLE);
                                districtList.clear();
                                districtList.add(0,"Select District");
                                // Only districts whose division id equals the chosen one are
                                // listed, so list positions no longer line up with indexes in
                                // districtDataType.
                                for (int j = 0; j < districtDataType.size(); j++) {
                                    if(districtDataType.get(j).getDivisionId().equals(divisionID)) {
                                        districtList.add(districtDataType.get(j).getDistrictName());
                                    }
                                }
                                ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(MyProfileActivity.this,
                                        android.R.layout.simple_list_item_1, districtList);
                                districtSpinner.setAdapter(districtAdapter);

                                // This listener has no skip counter and is replaced each time a
                                // division is chosen. Its event for the new adapter's first row
                                // has position 0, so it clears districtID and hides the upazila
                                // spinner.
                                districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> arg0, View v, int position, long arg3) {
                                        // Position 0 is the prompt, handled in the else branch
                                        // below.
                                        if(position > 0) {
                                            // Because the list is filtered, the id is found by
                                            // name: the first district anywhere in
                                            // districtDataType with the chosen name. If none
                                            // matches, districtID keeps its previous value.
                                            for(int s=0;s<districtDataType.size();s++) {
                                                if(districtList.get(position).equals(districtDataType.get(s).getDistrictName())) {
                                                    districtID = districtDataType.get(s).getDistrictId();
                                                    break;
                                                }
                                            }
                                            upazilaSpinner.setVisibility(View.VISIBLE);
                                            upazilaList.clear();
                                            upazilaList.add(0,"Select Upazila");
                                            // The upazilas are read from this call's response,
                                            // captured by the anonymous classes, and only those
                                            // whose district id equals the districtID just set are
                                            // listed.
                                            for (int j = 0; j < response.body().getUpazilaDataTypes().size(); j++) {
                                                if(response.body().getUpazilaDataTypes().get(j).getDistrictId().equals(districtID)) {
                                                    upazilaList.add(response.body().getUpazilaDataTypes().get(j).getUpazilaName());
                                                }
                                            }
                                            // A new adapter replaces the old upazila list each
                                            // time a district is chosen, and the listener below is
                                            // attached afresh.
                                            ArrayAdapter<String> upazilaAdapter = new ArrayAdapter<>(MyProfileActivity.this,
                                                    android.R.layout.simple_list_item_1, upazilaList);
                                            upazilaSpinner.setAdapter(upazilaAdapter);

                                            // Because the listed upazilas are filtered, this
                                            // listener resolves the id by name and district rather
                                            // than by position.
                                            upazilaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(AdapterView<?> arg0, View v, int position, long arg3) {
                                                    if(position > 0) {
                                                        for(int s=0;s<upazilaDataType.size();s++) {
                                                            // The upazila of the chosen district with a
                                                            // matching name supplies the id. Choosing the prompt
                                                            // clears upazilaID to "".
                                                            if(upazilaList.get(position).equals(upazilaDataType.get(s).getUpazilaName())
                                                                    && upazilaDataType.get(s).getDistrictId().equals(districtID)) {
                                                                upazilaID = upazilaDataType.get(s).getUpazilaId();
                                                                break;
                                                            }
                                                        }
                                                    } else {
                                                        upazilaID = "";
                                                    }
                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> arg0) {
                                                }
                                            });
                                        } else {
                                            // Choosing the district prompt empties districtID and
                                            // hides the upazila spinner.
                                            districtID = "";
                                            upazilaSpinner.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> arg0) {
                                    }
                                });
                            } else {
                                // Hides both lower spinners until a real division is chosen.
                                districtSpinner.setVisibility(View.GONE);
                                upazilaSpinner.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });
                } else {
                    // A non-200 upazila response ends the chain after the earlier lists were
                    // stored, but with the form left unfilled.
                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext, "Something went wrong in server!!!", FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
                }
            }

            @Override
            public void onFailure(Call<Upazila> call, Throwable t) {
                Utility.hideProgressDialog(progressDialog);
                FancyToast.makeText(mContext, "Something went wrong in server!!!", FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            }
        });
    }

    /**
     * Every call sequence begins here. It shows the dialog, sends the current token and, on a 200,
     * saves the returned token and branches on isProfile to load the profile or send the update.
     * On any other status or a failure it hides the dialog and shows an error; neither the load
     * nor the update is then sent.
     */
    private void refreshToken() {
        ApiService apiService = ApiService.retrofit.create(ApiService.class);
        Utility.showProgressDialog(MyProfileActivity.this,progressDialog,"Loading.....");
        apiService.refreshToken("application/json",accessToken).enqueue(new Callback<Refresh>() {
            @Override
            public void onResponse(Call<Refresh> call, Response<Refresh> response) {
                if(response.raw().code() == 200) {
                    // The "bearer " prefix is stored with the token, so later calls receive the
                    // prefixed string as it stands and the next refresh sends it back in the same
                    // form.
                    Hawk.put("token","bearer " + response.body().getToken());
                    // Reading the value back from Hawk keeps the field and the stored value
                    // identical.
                    accessToken = Hawk.get("token","");
                    if(isProfile) {
                        getProfileInfo();
                    } else {
                        callUpdateApi();
                    }
                } else {
                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext, "Something went wrong in server!!!", FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
                }
            }

            @Override
            public void onFailure(Call<Refresh> call, Throwable t) {
                Utility.hideProgressDialog(progressDialog);
                FancyToast.makeText(mContext, "Something went wrong in server!!!", FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            }
        });
    }
}
