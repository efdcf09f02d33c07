/*
 * Shows the anti-microbial guidance stored for one infection and disease pair as an expandable
 * list. The ids, names and optional sub type come from the launching Intent. getPrescriptionList
 * fixes the group titles on the main thread, reads the matching record on a background AsyncTask,
 * then builds one row list per title in onPostExecute and hands the titles and a title-to-rows map
 * to ListViewAdapter. A sub type group is added only when a non-zero subID was passed in.
 */
package com.obdeto.stg.view;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.obdeto.stg.R;
import com.obdeto.stg.adapter.ListViewAdapter;
import com.obdeto.stg.db.AppRoomDataBase;
import com.obdeto.stg.model.AntiMicrobialDataType;
import com.obdeto.stg.model.Prescription;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ResultsActivity extends AppCompatActivity {

    ExpandableListView resultLV;
    Context mContext;
    AppRoomDataBase roomDB;
    TextView diseaseNameTv;
    /**
     * Ids default to 0 when the extra is absent; a subID of 0 means no sub type, which removes the
     * fourth group.
     */
    int infectionID, diseasesID, subID;
    String subCategoryName, diseaseName;
    /**
     * Ordered group titles; index 0 to 2 are always present, and index 3 exists only when subID is
     * non-zero.
     */
    List<String> tittleGroups;
    /**
     * Filled only when subID is non-zero and then used as the rows of the fourth group.
     */
    List<Prescription> subCategory = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Results");
        initDbAndExecutor();
        mContext = this;
        // Extras are read before initViews, because initViews puts diseaseName into its TextView.
        infectionID = getIntent().getIntExtra("infectionID", 0);
        diseasesID = getIntent().getIntExtra("diseasesID", 0);
        subID = getIntent().getIntExtra("subID", 0);
        subCategoryName = getIntent().getStringExtra("subCategoryName");
        diseaseName = getIntent().getStringExtra("diseaseName");
        initViews();
        getPrescriptionList();
    }

    private void initViews() {
        diseaseNameTv = findViewById(R.id.diseaseNameTv);
        diseaseNameTv.setText(diseaseName);
        resultLV = findViewById(R.id.resultLV);
    }

    private void initDbAndExecutor() {
        roomDB = AppRoomDataBase.getDataBase(mContext);
    }


    /**
     * Must run after the extras are read, since both the titles and the query depend on subID,
     * infectionID and diseasesID.
     */
    public void getPrescriptionList() {
        tittleGroups = new ArrayList<>();
        tittleGroups.add(getString(R.string.preferred_antimicrobial));
        tittleGroups.add(getString(R.string.alternative_antimicrobial));
        tittleGroups.add(getString(R.string.causative));
        // The sub type name is embedded in the title; with a name "N" the title becomes "Infection
        // sub type N result".
        if (subID != 0) {
            tittleGroups.add("Infection sub type " + subCategoryName + " result");
        }
        class GetPrescription extends AsyncTask<Void, Void, AntiMicrobialDataType> {

            @Override
            protected AntiMicrobialDataType doInBackground(Void... voids) {
                // Runs off the main thread; only infectionID and diseasesID select the record, and
                // subID only chooses which fields are shown.
                return roomDB.antiMicrobialDao().getSelectedAntiMicrobial(infectionID, diseasesID);
            }

            @Override
            protected void onPostExecute(AntiMicrobialDataType antiMicrobialDataType) {
                super.onPostExecute(antiMicrobialDataType);
                // A null result means no stored record for this pair; the list is then left
                // without an adapter and only a toast is shown.
                if (antiMicrobialDataType != null) {
                    List<Prescription> preferredList = new ArrayList<>();
                    // A null field still produces a row with an empty value, so the preferred
                    // group always has exactly three rows: access, watch and reserve.
                    if (antiMicrobialDataType.getPreferredAccess() != null) {
                        preferredList.add(new Prescription(getString(R.string.preferred_access), antiMicrobialDataType.getPreferredAccess()));
                    } else {
                        preferredList.add(new Prescription(getString(R.string.preferred_access), ""));
                    }

                    if (antiMicrobialDataType.getPreferredWatch() != null) {
                        preferredList.add(new Prescription(getString(R.string.preferred_watch), antiMicrobialDataType.getPreferredWatch()));
                    } else {
                        preferredList.add(new Prescription(getString(R.string.preferred_watch), ""));
                    }

                    if (antiMicrobialDataType.getPreferredReserve() != null) {
                        preferredList.add(new Prescription(getString(R.string.preferred_reserve), antiMicrobialDataType.getPreferredReserve()));
                    } else {
                        preferredList.add(new Prescription(getString(R.string.preferred_reserve), ""));
                    }

                    // Same pattern as the preferred group: three rows, with null fields shown as
                    // empty values.
                    List<Prescription> alternativeList = new ArrayList<>();
                    if (antiMicrobialDataType.getAlternativeAccess() != null) {
                        alternativeList.add(new Prescription(getString(R.string.alternative_access), antiMicrobialDataType.getAlternativeAccess()));
                    } else {
                        alternativeList.add(new Prescription(getString(R.string.alternative_access), ""));
                    }

                    if (antiMicrobialDataType.getAlternativeWatch() != null) {
                        alternativeList.add(new Prescription(getString(R.string.alternative_watch), antiMicrobialDataType.getAlternativeWatch()));
                    } else {
                        alternativeList.add(new Prescription(getString(R.string.alternative_watch), ""));
                    }

                    if (antiMicrobialDataType.getAlternativeReserve() != null) {
                        alternativeList.add(new Prescription(getString(R.string.alternative_reserve), antiMicrobialDataType.getAlternativeReserve()));
                    } else {
                        alternativeList.add(new Prescription(getString(R.string.alternative_reserve), ""));
                    }

                    List<Prescription> causativeList = new ArrayList<>();
                    if (antiMicrobialDataType.getCausativeAgent() != null) {
                        // The causative group has a single row with an empty label, so only the
                        // value is shown.
                        causativeList.add(new Prescription("", antiMicrobialDataType.getCausativeAgent()));
                    } else {
                        causativeList.add(new Prescription("", ""));
                    }

                    // Sub type rows come from the subtype fields of the same record: causative
                    // agent, preferred and alternative.
                    if (subID != 0) {
                        subCategory = new ArrayList<>();
                        if (antiMicrobialDataType.getSubtypeCasuativeAgent() != null) {
                            subCategory.add(new Prescription(getString(R.string.causative_new), antiMicrobialDataType.getSubtypeCasuativeAgent()));
                        } else {
                            subCategory.add(new Prescription(getString(R.string.causative_new), ""));
                        }

                        if (antiMicrobialDataType.getSubtypePreferred() != null) {
                            subCategory.add(new Prescription(getString(R.string.preferred), antiMicrobialDataType.getSubtypePreferred()));
                        } else {
                            subCategory.add(new Prescription(getString(R.string.preferred), ""));
                        }
                        if (antiMicrobialDataType.getSubtypeAlternative() != null) {
                            subCategory.add(new Prescription(getString(R.string.alternative), antiMicrobialDataType.getSubtypeAlternative()));
                        } else {
                            subCategory.add(new Prescription(getString(R.string.alternative), ""));
                        }
                    }
                    // Rows are keyed by title text, so the adapter finds each group's children
                    // through the strings in tittleGroups; the titles need to stay distinct for
                    // every group to keep its own list.
                    HashMap<String, List<Prescription>> hashMap = new HashMap<>();
                    hashMap.put(tittleGroups.get(0), preferredList);
                    hashMap.put(tittleGroups.get(1), alternativeList);
                    hashMap.put(tittleGroups.get(2), causativeList);
                    if (subID != 0) {
                        hashMap.put(tittleGroups.get(3), subCategory);
                    }

                    // The adapter receives the same title list used as map keys, which keeps group
                    // order and child lookup consistent.
                    ListViewAdapter adapter = new ListViewAdapter(ResultsActivity.this, tittleGroups, hashMap, resultLV);
                    resultLV.setAdapter(adapter);
                    // Opens the preferred group by default; the other groups start collapsed.
                    resultLV.expandGroup(0);

                } else {
                    FancyToast.makeText(mContext, "NO Result Found",
                            FancyToast.LENGTH_SHORT, FancyToast.ERROR, false).show();
                }
            }
        }
        GetPrescription prescription = new GetPrescription();
        prescription.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen and returns to whichever activity launched it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
