/*
 * Lets the user pick an infection category and then a disease from two searchable spinners, and
 * opens ResultsActivity with the chosen ids and names. A second panel, switched by two radio
 * buttons, lists all diseases in a RecyclerView filtered by typed text. Each database read runs in
 * an AsyncTask whose onPostExecute fills a label list with a prompt row at index 0, sets the
 * spinner adapter and installs a selection listener that writes the shared id fields. The find
 * button reads those fields together with the preloaded disease and sub-category lists, so both
 * must be in place before it is pressed.
 */
package com.obdeto.stg.view;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeto.stg.R;
import com.obdeto.stg.adapter.DiseasesRecyclerViewAdapter;
import com.obdeto.stg.db.AppRoomDataBase;
import com.obdeto.stg.model.DiseasesDataType;
import com.obdeto.stg.model.InfectionDataType;
import com.obdeto.stg.model.Mixed;
import com.obdeto.stg.model.SubCategoryDataType;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchActivity extends AppCompatActivity {
    Context mContext;

    SearchableSpinner infectionSearchableSpinner, diseasesSearchableSpinner, subCategorySearchableSpinner;
    /**
     * Spinner labels. Index 0 always holds the prompt text, so spinner position p maps to row p -
     * 1 of the query result that built the labels.
     */
    private final List<String> infectionList = new ArrayList<>();
    private final List<String> diseasesList = new ArrayList<>();
    private final List<String> subCategoryInfectionList = new ArrayList<>();
    /**
     * The current selection. A value of 0 means nothing is chosen, and the find button goes ahead
     * only when infectionID and diseasesID are both above 0.
     */
    int diseasesID = 0, infectionID = 0, subID = 0;
    String diseaseName = "";
    String subCategoryName;
    AppRoomDataBase roomDB;

    RecyclerView recyclerView;
    DiseasesRecyclerViewAdapter diseasesRecyclerViewAdapter;
    TextView searchTextView;
    ImageView searchImageView;
    EditText searchEditText;

    /**
     * Every disease row from getSelectedDiseases. The find button uses it to resolve a disease's
     * sub-category, and the search box filters it.
     */
    List<Mixed> diseasesInfoList = new ArrayList<>();
    /**
     * All sub-categories, looked up by id to name the sub-category that is passed to
     * ResultsActivity.
     */
    List<SubCategoryDataType> subCategoryList = new ArrayList<>();

    Button findAntiBioticButton;
    RadioButton infectionRB, diseaseRB;
    ConstraintLayout infectionConstraintLayout, diseaseConstraintLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Search Antibacterial Treatment");

        mContext = this;
        initDbAndExecutor();

        infectionConstraintLayout = findViewById(R.id.infectionConstraintLayout);
        diseaseConstraintLayout = findViewById(R.id.diseaseConstraintLayout);

        diseaseRB = findViewById(R.id.diseaseRB);
        infectionRB = findViewById(R.id.infectionRB);
        findAntiBioticButton = findViewById(R.id.findAntiBioticButton);
        infectionSearchableSpinner = findViewById(R.id.infectionSearchableSpinner);
        diseasesSearchableSpinner = findViewById(R.id.diseasesSearchableSpinner);
        subCategorySearchableSpinner = findViewById(R.id.subCategorySearchableSpinner);
        // Loads the categories asynchronously, so the spinner has no adapter or listener until
        // that task completes.
        getInfectionList();
        infectionSearchableSpinner.setTitle("Select Category of Infection");
        diseasesSearchableSpinner.setTitle("Select disease");
        // The disease spinner stays disabled until a category is picked and getDiseaseList has
        // filled and enabled it.
        diseasesSearchableSpinner.setEnabled(false);
        subCategorySearchableSpinner.setEnabled(false);

        recyclerView = findViewById(R.id.list);

        searchTextView = findViewById(R.id.searchTextView);
        searchImageView = findViewById(R.id.searchImageView);
        roomDB = AppRoomDataBase.getDataBase(mContext);
        searchEditText = findViewById(R.id.searchEditText);

        // Both startup loads go through AsyncTask.execute, which by default runs background work
        // one task at a time in the order started. The sub-category rows are therefore read before
        // the disease rows.
        getSubCategoryListForDisease();
        getDiseaseListListForDisease();

        searchImageView.setVisibility(View.VISIBLE);
        searchTextView.setVisibility(View.VISIBLE);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The hint icon and text are hidden on the first edit and are not shown again
                // here, even if the box is cleared.
                searchImageView.setVisibility(View.GONE);
                searchTextView.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is skipped until the disease rows have loaded. The adapter that does
                // the filtering is created in getSubCategoryListForDisease.
                if (diseasesInfoList.size() > 0) {
                    diseasesRecyclerViewAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findAntiBioticButton.setOnClickListener(view -> {

            // Example: a category at spinner position 2 and a disease at position 1 give the ids
            // of rows 1 and 0 of their query results. If either id is 0, the error toast appears
            // instead.
            if (infectionID > 0 && diseasesID > 0) {

                // Resolve the sub category of the selected disease
                for (int i = 0; i < diseasesInfoList.size(); i++) {
                    // Both getters return boxed values, so equals compares them with the int
                    // fields after autoboxing. A row must match both the category and the disease.
                    // If no row matches, subID keeps the value it held before.
                    if (diseasesInfoList.get(i).getInfectionId().equals(infectionID) && diseasesInfoList.get(i).getId().equals(diseasesID)) {

                        subID = diseasesInfoList.get(i).getInfectionSubtypeId();
                        break;
                    }
                }

                // subCategoryName also keeps its earlier value, which is null at first, when no
                // sub-category has the id subID.
                for (int i = 0; i < subCategoryList.size(); i++) {
                    if (subCategoryList.get(i).getId().equals(subID)) {

                        subCategoryName = subCategoryList.get(i).getName();
                        break;
                    }
                }
                // ResultsActivity receives the three ids and both names as extras under these
                // keys.
                Intent intent = new Intent(SearchActivity.this, ResultsActivity.class);
                intent.putExtra("infectionID", infectionID);
                intent.putExtra("diseasesID", diseasesID);
                intent.putExtra("subID", subID);
                intent.putExtra("subCategoryName", subCategoryName);
                intent.putExtra("diseaseName", diseaseName);

                Log.d("search_id_check", infectionID + "----" + subID + "----" + diseasesID);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.down_out);
            } else {
                FancyToast.makeText(mContext, "Select infection and disease ", FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
            }


        });

        // The two radio buttons switch between the category/disease panel and the free-text
        // disease list. Only the clicked button's panel stays visible.
        diseaseRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infectionConstraintLayout.setVisibility(View.GONE);
                diseaseConstraintLayout.setVisibility(View.VISIBLE);
            }
        });
        infectionRB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                diseaseConstraintLayout.setVisibility(View.GONE);
                infectionConstraintLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initDbAndExecutor() {
        roomDB = AppRoomDataBase.getDataBase(mContext);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes this screen and returns to the previous one, and the
        // call still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void getInfectionList() {
        // Reads every category off the main thread. Then, on the main thread, it rebuilds the
        // labels and the adapter and installs the selection listener.
        class GetInfection extends AsyncTask<Void, Void, List<InfectionDataType>> {

            @Override
            protected List<InfectionDataType> doInBackground(Void... voids) {
                List<InfectionDataType> infectionDataTypeList = roomDB
                        .infectionDao()
                        .getAllInfectionList();
                return infectionDataTypeList;
            }

            @Override
            protected void onPostExecute(final List<InfectionDataType> infectionDataTypeList) {
                super.onPostExecute(infectionDataTypeList);
                infectionList.clear();
                infectionList.add(0, "Select Category of Infection");
                for (int i = 0; i < infectionDataTypeList.size(); i++) {
                    infectionList.add(infectionDataTypeList.get(i).getName());
                }
                ArrayAdapter adapter = new ArrayAdapter<>(SearchActivity.this, android.R.layout.simple_list_item_1, infectionList);
                infectionSearchableSpinner.setAdapter(adapter);
                // The listener captures this task's result list, so each position lookup uses the
                // same rows that built the labels.
                infectionSearchableSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                        // Picking a real category hides and disables the sub-category spinner,
                        // resets subID and reloads the disease spinner for that category.
                        if (position > 0) {
                            infectionID = infectionDataTypeList.get(position - 1).getId();
                            subCategorySearchableSpinner.setVisibility(View.GONE);
                            subCategorySearchableSpinner.setEnabled(false);
                            subID = 0;
                            getDiseaseList();
                        } else {
                            // Picking the prompt row hides the disease spinner and clears the
                            // category, so the find button then shows the error toast.
                            infectionID = 0;
                            diseasesSearchableSpinner.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        }

        GetInfection gt = new GetInfection();
        gt.execute();


    }

    public void getDiseaseList() {
        // Queries the diseases of the current infectionID. The field is read when the background
        // work runs, not when getDiseaseList is called.
        class GetDiseases extends AsyncTask<Void, Void, List<DiseasesDataType>> {

            @Override
            protected List<DiseasesDataType> doInBackground(Void... voids) {
                List<DiseasesDataType> diseasesDataTypeList = roomDB
                        .diseasesDao()
                        .getSelectedDiseasesList(infectionID);
                return diseasesDataTypeList;
            }

            @Override
            protected void onPostExecute(final List<DiseasesDataType> diseasesDataTypeList) {
                super.onPostExecute(diseasesDataTypeList);
                // The same list is cleared and reused, so a newer load replaces the labels of the
                // previous category.
                diseasesList.clear();
                diseasesList.add(0, "Select Diseases");
                for (int i = 0; i < diseasesDataTypeList.size(); i++) {
                    diseasesList.add(diseasesDataTypeList.get(i).getName());
                }
                diseasesSearchableSpinner.setVisibility(View.VISIBLE);
                diseasesSearchableSpinner.setEnabled(true);
                ArrayAdapter adapter = new ArrayAdapter<String>(SearchActivity.this, android.R.layout.simple_list_item_1, diseasesList);
                diseasesSearchableSpinner.setAdapter(adapter);
                diseasesSearchableSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                        // diseaseName travels with the intent. The prompt row clears both the id
                        // and the name, so the find button then rejects the selection.
                        if (position > 0) {
                            diseasesID = diseasesDataTypeList.get(position - 1).getId();
                            diseaseName = diseasesDataTypeList.get(position - 1).getName();
                        } else {
                            diseasesID = 0;
                            diseaseName = "";
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        }

        GetDiseases gt = new GetDiseases();
        gt.execute();
    }

    /**
     * Fills the sub-category spinner with the sub-categories of the given category. Choosing any
     * row, including the prompt, sets subID and reloads the disease spinner. That disease query
     * itself filters only by infectionID.
     */
    private void getSubCategoryList(int infectionID) {
        class SubCategoryList extends AsyncTask<Void, Void, List<SubCategoryDataType>> {

            @Override
            protected List<SubCategoryDataType> doInBackground(Void... voids) {
                List<SubCategoryDataType> subCategoryList = roomDB
                        .subCategoryDao()
                        .getSubCategoryInfectionList(infectionID);
                return subCategoryList;
            }

            @Override
            protected void onPostExecute(final List<SubCategoryDataType> subCategoryDataTypeList) {
                super.onPostExecute(subCategoryDataTypeList);

                subCategoryInfectionList.clear();
                subCategoryInfectionList.add(0, "Select Sub Category");
                for (int i = 0; i < subCategoryDataTypeList.size(); i++) {
                    subCategoryInfectionList.add(subCategoryDataTypeList.get(i).getName());
                }
                ArrayAdapter adapter = new ArrayAdapter<>(SearchActivity.this, android.R.layout.simple_list_item_1, subCategoryInfectionList);
                subCategorySearchableSpinner.setAdapter(adapter);
                subCategorySearchableSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                        if (position > 0) {
                            subID = subCategoryDataTypeList.get(position - 1).getId();
                            subCategoryName = subCategoryDataTypeList.get(position - 1).getName();
                            getDiseaseList();
                        } else {
                            subID = 0;
                            getDiseaseList();
                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            }
        }

        SubCategoryList gt = new SubCategoryList();
        gt.execute();


    }

    public void getDiseaseListListForDisease() {
        // Loads the full disease list into diseasesInfoList, replacing its earlier contents, for
        // the find button's lookup and the text filter.
        class GetDiseases extends AsyncTask<Void, Void, List<Mixed>> {

            @Override
            protected List<Mixed> doInBackground(Void... voids) {
                List<Mixed> diseasesDataTypeList = roomDB
                        .diseasesDao()
                        .getSelectedDiseases();
                return diseasesDataTypeList;
            }

            @Override
            protected void onPostExecute(final List<Mixed> diseasesDataTypeList) {
                super.onPostExecute(diseasesDataTypeList);
                diseasesInfoList.clear();
                diseasesInfoList.addAll(diseasesDataTypeList);
            }
        }

        GetDiseases gt = new GetDiseases();
        gt.execute();
    }

    private void getSubCategoryListForDisease() {
        // Loads every sub-category and then creates the list adapter over diseasesInfoList and
        // subCategoryList. The adapter is attached with a vertical linear layout manager.
        class SubCategoryList extends AsyncTask<Void, Void, List<SubCategoryDataType>> {

            @Override
            protected List<SubCategoryDataType> doInBackground(Void... voids) {
                List<SubCategoryDataType> subCategoryList = roomDB
                        .subCategoryDao()
                        .getSubCategoryList();
                return subCategoryList;
            }

            @Override
            protected void onPostExecute(final List<SubCategoryDataType> subCategoryDataTypeList) {
                super.onPostExecute(subCategoryDataTypeList);

                subCategoryList.clear();
                subCategoryList.addAll(subCategoryDataTypeList);
                diseasesRecyclerViewAdapter = new DiseasesRecyclerViewAdapter(diseasesInfoList, subCategoryList);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(SearchActivity.this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(diseasesRecyclerViewAdapter);
            }
        }

        SubCategoryList gt = new SubCategoryList();
        gt.execute();
    }
}
