/*
 * Home screen that wires four buttons to their screens through one click handler and fills a list
 * with chapter names read from Room. getChapters runs the query in an AsyncTask so the database is
 * not touched on the main thread. onPostExecute then builds the name list and the row click
 * handler from the same result, so list position i matches chapters.get(i). onCreate sets up
 * roomDB and chapterList before it calls getChapters, because the task uses both.
 */
package com.obdeto.stg.view;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.obdeto.stg.R;
import com.obdeto.stg.db.AppRoomDataBase;
import com.obdeto.stg.model.ContentDataType;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen opened after log in: buttons to the tools and the list of guideline chapters stored by
 * the login.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    ListView chapterList;
    AppRoomDataBase roomDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // getDataBase returns the shared Room instance; the tests clear appRoomInstance so that
        // each one gets a fresh database.
        roomDB = AppRoomDataBase.getDataBase(this);
        findViewById(R.id.searchBtn).setOnClickListener(this);
        findViewById(R.id.coverageBtn).setOnClickListener(this);
        findViewById(R.id.feedbackBtn).setOnClickListener(this);
        findViewById(R.id.profileBtn).setOnClickListener(this);
        chapterList = findViewById(R.id.chapterList);
        getChapters();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchBtn:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.coverageBtn:
                startActivity(new Intent(this, CoverageActivity.class));
                break;
            case R.id.feedbackBtn:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.profileBtn:
                startActivity(new Intent(this, MyProfileActivity.class));
                break;
            default:
                break;
        }
    }

    public void getChapters() {
        class GetChapters extends AsyncTask<Void, Void, List<ContentDataType>> {

            @Override
            protected List<ContentDataType> doInBackground(Void... voids) {
                // This runs on a background thread, because Room throws when queried on the main
                // thread unless the database allows it.
                return roomDB.contentDao().getAllContent();
            }

            @Override
            protected void onPostExecute(final List<ContentDataType> chapters) {
                super.onPostExecute(chapters);
                List<String> names = new ArrayList<>();
                // Names are copied in query order, so adapter row i shows chapter i; an empty
                // table gives an empty list and no rows.
                for (int i = 0; i < chapters.size(); i++) {
                    names.add(chapters.get(i).getName());
                }
                chapterList.setAdapter(new ArrayAdapter<>(HomeActivity.this, android.R.layout.simple_list_item_1, names));
                // The lambda keeps the chapters list, so a tapped position maps straight back to
                // the chapter shown in that row.
                chapterList.setOnItemClickListener((parent, view, position, id) -> {
                    Intent intent = new Intent(HomeActivity.this, ContentActivity.class);
                    // The Integer id is unboxed and sent as an int extra named contentID for the
                    // chapter screen.
                    intent.putExtra("contentID", (int) chapters.get(position).getId());
                    startActivity(intent);
                });
            }
        }
        new GetChapters().execute();
    }
}
