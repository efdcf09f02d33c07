/*
 * Builds a doctor registration form, fills its spinners from the server and posts the completed
 * form. onCreate starts four chained calls: getDepartment, then getDivision, getDistrict and
 * getUpazila, each started only after the previous one returns HTTP 200. The spinners are built in
 * getUpazila once all four lists are stored. Spinner choices are kept as ID strings, where an
 * empty string means nothing is chosen, and getValidRegistration checks them before
 * postRegistrationData sends the form. A separate BMDC lookup in verifyDoctor fills the full name
 * and shows or hides secondLinearLayout. One ProgressDialog is shared by all these calls.
 */
package com.obdeto.stg.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.obdeto.stg.model.DoctorResponse;
import com.obdeto.stg.model.GeneralResponse;
import com.obdeto.stg.model.Upazila;
import com.obdeto.stg.model.UpazilaDataType;
import com.obdeto.stg.utils.ApiService;
import com.obdeto.stg.utils.ApiServiceBmdc;
import com.obdeto.stg.utils.Utility;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the click listener for both radio buttons and both buttons, so every click
 * is routed through the single onClick switch.
 */
public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener {

    RadioButton mbbsRB, bdsRB;
    LinearLayout secondLinearLayout;
    TextInputEditText fullNameEt, designationEt, institutionEt, mobileEt, bmdcNumberEt,
            emailEt, pdsEt, passwordEt;
    Button registrationBtn, verifyBtn;
    SearchableSpinner departmentSpinner, divisionSpinner, districtSpinner, upazilaSpinner;
    TextView disTittle, upazilaTittle;

    //context of activity
    Context mContext;
    //text validation type
    String emailPattern = "[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+";

    //spinner value store
    String departmentID = "", divisionID = "", districtID = "", upazilaID = "";
    /**
     * Set to 1 by the MBBS radio button and 2 by the BDS one. It is read only by verifyDoctor,
     * which sends it as the string "1" or "2" with the BMDC number, so the type should be chosen
     * before pressing verify.
     */
    int doctorType = 1;


    /**
     * Display lists for the spinners. Each gets a placeholder at index 0, so a spinner position p
     * above 0 matches entry p-1 of the matching data list (departments and divisions) or is
     * matched by name (districts and upazilas).
     */
    private final List<String> departmentList = new ArrayList<>();
    private final List<String> divisionList = new ArrayList<>();
    private final List<String> districtList = new ArrayList<>();
    private final List<String> upazilaList = new ArrayList<>();
    /**
     * Full server data lists. They are not final because each response callback replaces the
     * reference with the list from the response body.
     */
    private List<DivisionDataType> divisionDataType = new ArrayList<>();
    private List<DistrictDataType> districtDataType = new ArrayList<>();
    private List<DepartmentDataType> departmentDataType = new ArrayList<>();
    private List<UpazilaDataType> upazilaDataType = new ArrayList<>();

    //progress dialog create
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initViews, since every findViewById there reads from this
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        // Kept as a field so the anonymous callbacks and listeners can pass it to toasts and
        // Utility helpers.
        mContext = RegistrationActivity.this;

        // create a Progress dialog
        progressDialog = new ProgressDialog(mContext);

        //set toolbar action bar
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // initialize views
        initViews();
        //listener initial
        initListener();

        // The spinner data is loaded only when a network is available. Without it no spinner is
        // ever filled, so departmentID stays empty and every registration attempt stops at the
        // department check.
        if(Utility.isNetworkAvailable(mContext)){
            getDepartment();
        }else{
            Utility.showNoInternetDialog(mContext,RegistrationActivity.this);
        }


    }
    //initial views id
    private void initViews() {

        // Binds every view used by the other methods. initListener and the network callbacks
        // assume these fields are already set, which is why onCreate calls this first.
        upazilaTittle = findViewById(R.id.upazilaTittle);
        disTittle = findViewById(R.id.disTittle);
        mbbsRB = findViewById(R.id.mbbsRB);
        bdsRB = findViewById(R.id.bdsRB);

        secondLinearLayout = findViewById(R.id.secondLinearLayout);

        fullNameEt = findViewById(R.id.fullNameEt);
        designationEt = findViewById(R.id.designationEt);
        institutionEt = findViewById(R.id.institutionEt);
        mobileEt = findViewById(R.id.mobileEt);
        emailEt = findViewById(R.id.emailEt);
        pdsEt = findViewById(R.id.pdsEt);
        bmdcNumberEt = findViewById(R.id.bmdcNumberEt);
        passwordEt = findViewById(R.id.passwordEt);
        // Forces the password field to show masked characters, whatever the layout declares.
        passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());

        registrationBtn = findViewById(R.id.registrationBtn);
        verifyBtn = findViewById(R.id.verifyBtn);

        departmentSpinner = findViewById(R.id.departmentSpinner);
        divisionSpinner = findViewById(R.id.divisionSpinner);
        districtSpinner = findViewById(R.id.districtSpinner);
        upazilaSpinner = findViewById(R.id.upazilaSpinner);

        // Titles shown in the search dialog that each SearchableSpinner opens.
        departmentSpinner.setTitle("Select Department");
        divisionSpinner.setTitle("Select Division");
        districtSpinner.setTitle("Select District");
        upazilaSpinner.setTitle("Select Upazila");

        // Live hint only: any length other than 11 sets an error on the field, for example "0171"
        // with 4 characters. It does not block anything, because getValidRegistration checks the
        // length again on submit.
        mobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(s.toString().length()!=11){
                    mobileEt.setError("Invalid Mobile Number");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        emailEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!emailEt.getText().toString().matches(emailPattern) || emailEt.getText().toString().length()<1){
                    emailEt.setError("Invalid Email Address");

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    // initialize Listener
    private void initListener(){
        // Both buttons and both radio buttons use this activity as their listener, so the cases
        // handled in onClick must cover these ids.
        mbbsRB.setOnClickListener(this);
        bdsRB.setOnClickListener(this);
        registrationBtn.setOnClickListener(this);
        verifyBtn.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow, enabled in onCreate, closes this screen instead of navigating
        // anywhere else.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id. The radio cases only record doctorType, while the two
        // button cases first check the network and then run their validation before any server
        // call.
        switch (v.getId()){
            case R.id.mbbsRB:
                doctorType = 1;
                break;
            case R.id.bdsRB:
                doctorType = 2;
                break;
            case R.id.registrationBtn:
                if(Utility.isNetworkAvailable(mContext)){
                    // postRegistrationData runs only when every check in getValidRegistration
                    // passes. Otherwise the first failing check has already shown its toast.
                    if(getValidRegistration())
                        postRegistrationData();
                }else{
                    Utility.showNoInternetDialog(mContext,RegistrationActivity.this);
                }
                break;
                case R.id.verifyBtn:
                if(Utility.isNetworkAvailable(mContext)){
                    // The lookup is sent only when a BMDC number has been typed, and it passes the
                    // current doctorType.
                    if(bmdcValidation())
                        verifyDoctor(bmdcNumberEt.getText().toString());
                }else{
                    Utility.showNoInternetDialog(mContext,RegistrationActivity.this);
                }
                break;
            default:
                break;
        }

        }

        /**
         * Checks the fields in a fixed order and returns false at the first failure, after showing
         * a toast for that field, so only one message appears at a time. The BMDC number and the
         * PDS code are not checked here and are sent as typed.
         */
        boolean getValidRegistration(){
            // Needs at least 3 characters; for example, "Al" is rejected.
            if(fullNameEt.getText().toString().length()<3){
                FancyToast.makeText(mContext,"Full name must be 3 character",Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();
                return false;
            }else if (designationEt.getText().toString().isEmpty()){
                FancyToast.makeText(mContext,"Designation is empty",Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();
                return false;
            }else if(institutionEt.getText().toString().isEmpty()){
                FancyToast.makeText(mContext,"Institution is empty",Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();
                return false;
            }else if(departmentID.isEmpty()){
                FancyToast.makeText(mContext,"Please select department",Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();
                return false;
            }else if(mobileEt.getText().toString().length()!=11){
                FancyToast.makeText(mContext,"Invalid Mobile Number",Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();
                return false;
            }

            else if(!emailEt.getText().toString().matches(emailPattern) || emailEt.getText().toString().length()<1){

                FancyToast.makeText(mContext,"Invalid email address",Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();
                return false;
            }else if(passwordEt.getText().toString().length()<4){
                FancyToast.makeText(mContext,"Password must be 4 character",Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();
                return false;
            }else if(divisionID.isEmpty()){
                FancyToast.makeText(mContext,"Please select division",Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();
                return false;
            }else if(districtID.isEmpty()){
                FancyToast.makeText(mContext,"Please select district",Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();
                return false;
            }else if(upazilaID.isEmpty()){
                FancyToast.makeText(mContext,"Please select upazila",Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();
                return false;
            }
            return true;
        }


    /**
     * Checks only that the BMDC field is not empty; whether the number is valid is left to the
     * server lookup in verifyDoctor.
     */
    boolean bmdcValidation(){
            if(bmdcNumberEt.getText().toString().isEmpty()){
                FancyToast.makeText(mContext,"BMDC Registration number is empty",Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();
                return false;
            }
            return true;
    }


    // registration process in server
    private void postRegistrationData() {

        // Builds a JSON body from the typed fields and the stored spinner IDs; the email field is
        // sent under the "username" key.
        ApiService apiService = ApiService.retrofit.create(ApiService.class);

        JsonObject object = new JsonObject();
        object.addProperty("fullname", fullNameEt.getText().toString());
        object.addProperty("institution", institutionEt.getText().toString());
        object.addProperty("department", departmentID);
        object.addProperty("designation", designationEt.getText().toString());
        object.addProperty("mobile", mobileEt.getText().toString());
        object.addProperty("bmdc_no", bmdcNumberEt.getText().toString());
        object.addProperty("pds_code", pdsEt.getText().toString());
        object.addProperty("username", emailEt.getText().toString());
        object.addProperty("password", passwordEt.getText().toString());
        // These are the IDs stored by the spinner listeners in getUpazila, not the displayed
        // names.
        object.addProperty("division", divisionID); // divisionId
        object.addProperty("district", districtID); // districtId
        object.addProperty("upazila", upazilaID); // upazilaId

        //show progress dialog with text loading
        Utility.showProgressDialog(RegistrationActivity.this, progressDialog,"Loading.....");

        apiService.postRegistration(object).enqueue(new Callback<GeneralResponse>() {
            @Override

            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                // Only an HTTP 200 status counts as success, and the body is not read. Any other
                // status, including other 2xx codes, shows the generic server error.
                if (response.raw().code() == 200) {

                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext,"Registration Successful", Toast.LENGTH_LONG,FancyToast.SUCCESS,false).show();
                    // Opens LoginActivity and finishes this screen, so pressing back does not
                    // return to the filled form.
                    Intent backIntent = new Intent( RegistrationActivity.this,LoginActivity.class);
                    startActivity(backIntent);
                    finish();
                } else {
                    Utility.hideProgressDialog(progressDialog);

                    FancyToast.makeText(mContext,"Something went wrong in server!!!", Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();

                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                Utility.hideProgressDialog(progressDialog);
                FancyToast.makeText(mContext,"Something went wrong in server!!!", Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();

            }
        });

    }


    // division,district and Upazila API call from server
    private void getDivision(){

        // Second step of the loading chain. On HTTP 200 it stores the divisions and starts
        // getDistrict, keeping the progress dialog open; any other status or a failure hides the
        // dialog and stops the chain.
        ApiService.retrofit.create(ApiService.class).getDivision("application/json").enqueue(new Callback<Division>() {
            @Override
            public void onResponse(Call<Division> call, Response<Division> response) {

                if(response.raw().code()== 200){
                    divisionDataType.clear();
                    divisionList.clear();
                    // The reference is replaced with the response list, so the clear() above acts
                    // only on the previous list.
                    divisionDataType = response.body().getDivisionDataTypes();
                    getDistrict();
                }else {
                    Utility.hideProgressDialog(progressDialog);

                    FancyToast.makeText(mContext,"Something went wrong in server!!!", Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();

                }
            }

            @Override
            public void onFailure(Call<Division> call, Throwable t) {
                Utility.hideProgressDialog(progressDialog);
                FancyToast.makeText(mContext,"Something went wrong in server!!!", Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();

            }
        });
    }
    /**
     * Third step of the chain. It stores every district of every division at once, and the
     * division listener later filters them by division id.
     */
    private void getDistrict(){

        ApiService.retrofit.create(ApiService.class).getDistrict("application/json").enqueue(new Callback<District>() {
            @Override
            public void onResponse(@NonNull Call<District> call, @NonNull Response<District> response) {

                if(response.raw().code()== 200){
                    districtDataType.clear();
                    // Replaced wholesale; later district and upazila lookups read this list.
                    districtDataType = response.body().getDistrictDataTypes();
                    getUpazila();
                }else {
                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext,"Something went wrong in server!!!", Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();

                }
            }

            @Override
            public void onFailure(@NonNull Call<District> call, @NonNull Throwable t) {
                Utility.hideProgressDialog(progressDialog);
                FancyToast.makeText(mContext,"Something went wrong in server!!!", Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();
            }
        });
    }
    /**
     * Final step of the chain. After a 200 it hides the dialog and builds the department and
     * division spinners from the stored lists, while the district and upazila spinners are built
     * later, each time a higher level is chosen.
     */
    private void getUpazila(){

        ApiService.retrofit.create(ApiService.class).getUpazila("application/json").enqueue(new Callback<Upazila>() {

            @Override
            public void onResponse(@NonNull Call<Upazila> call, @NonNull final Response<Upazila> response) {
                if(response.raw().code()== 200){
                    Utility.hideProgressDialog(progressDialog);
                    upazilaDataType.clear();
                    upazilaDataType = response.body().getUpazilaDataTypes();

                    // The placeholder goes at index 0, so spinner position 3 maps to
                    // departmentDataType index 2.
                    departmentList.add(0,"Select Department");
                    for(int i=0;i<departmentDataType.size();i++){
                        departmentList.add(departmentDataType.get(i).getName());
                    }

                    ArrayAdapter<String> departmentAdapter = new ArrayAdapter<>(RegistrationActivity.this, android.R.layout.simple_list_item_1, departmentList);

                    departmentSpinner.setAdapter(departmentAdapter);
                    departmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Position 0 is the placeholder and resets departmentID to empty, so
                            // validation rejects it.
                            if(position>0){

                                departmentID = departmentDataType.get(position-1).getId();
                            }else {
                                departmentID = "";
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    divisionList.add(0,"Select Division");
                    for(int i=0;i<divisionDataType.size();i++){
                        divisionList.add(divisionDataType.get(i).getDivisionName());
                    }

                    ArrayAdapter<String> divisionAdapter = new ArrayAdapter<>(RegistrationActivity.this, android.R.layout.simple_list_item_1, divisionList);
                    divisionSpinner.setAdapter(divisionAdapter);

                    divisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // Maps the position to divisionDataType index position-1, shows the
                            // district widgets, then rebuilds the district list with only those
                            // whose division id equals the chosen one. If 2 of 10 stored districts
                            // match, the list holds the placeholder plus those 2 names.
                            if(position>0){
                                divisionID = divisionDataType.get(position-1).getDivisionId();

                                disTittle.setVisibility(View.VISIBLE);
                                districtSpinner.setVisibility(View.VISIBLE);

                                // Cleared first so that districts from an earlier division choice
                                // are not kept in the list.
                                districtList.clear();
                                districtList.add(0,"Select District");
                                for(int i=0;i<districtDataType.size();i++){
                                    if(districtDataType.get(i).getDivisionId().equals(divisionID))
                                        districtList.add(districtDataType.get(i).getDistrictName());
                                }

                                ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(RegistrationActivity.this, android.R.layout.simple_list_item_1, districtList);
                                // A new adapter and listener are attached on every division
                                // change, and both read the freshly filtered districtList.
                                districtSpinner.setAdapter(districtAdapter);
                                districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                        // The filtered list's positions do not match indices in
                                        // districtDataType, so the id is found by name instead.
                                        // The first district whose name equals the chosen entry
                                        // wins, and a failed match leaves districtID unchanged.
                                        if(position>0){

                                            for(int i = 0; i<districtDataType.size();i++){

                                                if(districtList.get(position).equals(districtDataType.get(i).getDistrictName())){
                                                    districtID = districtDataType.get(i).getDistrictId();
                                                    break;
                                                }
                                            }

                                            upazilaTittle.setVisibility(View.VISIBLE);
                                            upazilaSpinner.setVisibility(View.VISIBLE);

                                            // Rebuilt each time from the full upazila list in the
                                            // response, keeping only rows whose district id equals
                                            // the districtID just set, with the placeholder at
                                            // index 0.
                                            upazilaList.clear();
                                            upazilaList.add(0,"Select Upazila");
                                            for(int i=0;i<response.body().getUpazilaDataTypes().size();i++){
                                                if(response.body().getUpazilaDataTypes().get(i).getDistrictId().equals(districtID))
                                                    upazilaList.add(response.body().getUpazilaDataTypes().get(i).getUpazilaName());
                                            }

                                            ArrayAdapter<String> upazilaAdapter = new ArrayAdapter<>(RegistrationActivity.this, android.R.layout.simple_list_item_1, upazilaList);
                                            // A new adapter and listener replace the previous ones
                                            // on each district choice.
                                            upazilaSpinner.setAdapter(upazilaAdapter);

                                            upazilaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                                    // Like districts, the upazila id is found by
                                                    // matching the name, here within the chosen district. If no
                                                    // name matches, upazilaID keeps its earlier value.
                                                    if(position>0){
                                                        for(int i = 0; i<upazilaDataType.size();i++){

                                                            if(upazilaList.get(position).equals(upazilaDataType.get(i).getUpazilaName())
                                                                    && upazilaDataType.get(i).getDistrictId().equals(districtID)){
                                                                upazilaID = upazilaDataType.get(i).getUpazilaId();
                                                                break;
                                                            }
                                                        }

                                                    }else {
                                                        upazilaID= "";

                                                    }
                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> parent) {

                                                }
                                            });

                                        }else {
                                            // Choosing the district placeholder clears districtID
                                            // and hides the upazila widgets, so validation stops
                                            // at the district check.
                                            districtID = "";

                                            upazilaSpinner.setVisibility(View.GONE);
                                            upazilaTittle.setVisibility(View.GONE);
                                        }

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });


                            }else {
                                // Choosing the division placeholder clears divisionID and hides
                                // both lower levels; districtID and upazilaID are not touched
                                // here.
                                divisionID = "";
                                districtSpinner.setVisibility(View.GONE);
                                disTittle.setVisibility(View.GONE);

                                upazilaTittle.setVisibility(View.GONE);
                                upazilaSpinner.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });






                }else {
                    // A non-200 status at this last step leaves every spinner unbuilt, as does a
                    // failure at any earlier step.
                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext,"Something went wrong in server!!!", Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();

                }
            }

            @Override
            public void onFailure(@NonNull Call<Upazila> call, @NonNull Throwable t) {
                Utility.hideProgressDialog(progressDialog);
                FancyToast.makeText(mContext,"Something went wrong in server!!!", Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();

            }
        });
    }

    // verify doctor using bmdc
    private void verifyDoctor(final String bmdcRegNo){
        // Uses the separate ApiServiceBmdc client. The request carries three fixed credential
        // strings, the registration number and doctorType as a string.
        ApiServiceBmdc apiServiceBmdc = ApiServiceBmdc.retrofit.create(ApiServiceBmdc.class);
        //show progress dialog with text Verifying
        Utility.showProgressDialog(RegistrationActivity.this,progressDialog,"Verifying.....");
        apiServiceBmdc.getDoctorInfo("YOUR_BMDC_API_KEY",
                "YOUR_BMDC_USERNAME","YOUR_BMDC_PASSWORD",bmdcRegNo,String.valueOf(doctorType))
                .enqueue(new Callback<DoctorResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<DoctorResponse> call, @NonNull Response<DoctorResponse> response) {
                        // Only a 200 is read further. With status true and data present, the name
                        // returned by the lookup is put into fullNameEt and secondLinearLayout is
                        // shown. With status true but no data, the dialog is hidden and nothing
                        // else changes.
                        if(response.raw().code()== 200){
                            //dismiss progress dialog
                            Utility.hideProgressDialog(progressDialog);


                            if(response.body().getStatus()){
                                if(response.body().getDoctorDataResponse()!=null){
                                    fullNameEt.setText(response.body().getDoctorDataResponse().getRegNameEn());



                                    secondLinearLayout.setVisibility(View.VISIBLE);

                                }
                            }else {
                                // A false status clears the name, hides secondLinearLayout and
                                // reports the number as invalid.
                                fullNameEt.setText("");
                                //dismiss progress dialog
                                Utility.hideProgressDialog(progressDialog);
                                secondLinearLayout.setVisibility(View.GONE);
                                FancyToast.makeText(mContext,"Invalid BMDC Registration Number", Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();
                            }

                        }else {
                            // A non-200 status is treated the same as an unknown number.
                            fullNameEt.setText("");
                            //dismiss progress dialog
                            Utility.hideProgressDialog(progressDialog);
                            secondLinearLayout.setVisibility(View.GONE);
                            FancyToast.makeText(mContext,"Invalid BMDC Registration Number", Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();
                        }


                    }

                    @Override
                    public void onFailure(@NonNull Call<DoctorResponse> call, @NonNull Throwable t) {

                        //dismiss progress dialog
                        Utility.hideProgressDialog(progressDialog);
                        // A failed request also clears the name and hides secondLinearLayout, so
                        // the message cannot tell a network fault from a wrong number.
                        fullNameEt.setText("");
                        secondLinearLayout.setVisibility(View.GONE);
                        FancyToast.makeText(mContext,"Invalid BMDC Registration Number", Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();

                    }
                });
    }
    /**
     * First step of the loading chain started in onCreate. The dialog it shows stays open through
     * the division, district and upazila calls, and is hidden either by getUpazila's success or by
     * the first failing step.
     */
    private void getDepartment(){
        //retrofit instance and API call
        ApiService apiService = ApiService.retrofit.create(ApiService.class);
        //show progress dialog with text loading
        Utility.showProgressDialog(RegistrationActivity.this, progressDialog,"Loading.....");

        apiService.getDepartment("application/json").enqueue(new Callback<Department>() {
            @Override
            public void onResponse(Call<Department> call, Response<Department> response) {
                if (response.raw().code() == 200) {
                    //clear elements department list
                    departmentDataType.clear();
                    // The departments are only stored here; departmentList is filled from them
                    // later, in getUpazila.
                    departmentDataType = response.body().getDepartmentDataTypeList();
                    // Starts the next step only after departments have arrived, so every list is
                    // ready by the time getUpazila builds the spinners.
                    getDivision();

                } else {
                    Utility.hideProgressDialog(progressDialog);
                    FancyToast.makeText(mContext,"Something went wrong in server!!!", Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();
                }
            }

            @Override
            public void onFailure(Call<Department> call, Throwable t) {
                Utility.hideProgressDialog(progressDialog);
                FancyToast.makeText(mContext,"Something went wrong in server!!!", Toast.LENGTH_SHORT,FancyToast.ERROR,false).show();
            }
        });
    }
}
