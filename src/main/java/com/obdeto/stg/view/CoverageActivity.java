/*
 * Screen that shows two fixed antibiotic-coverage images from Config.IMAGE_URL. Its title comes
 * from content record 10 in the local Room database. The images load through Glide independently
 * of the title, which an AsyncTask reads on a background thread and sets on the main thread.
 */
package com.obdeto.stg.view;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.obdeto.stg.R;
import com.obdeto.stg.db.AppRoomDataBase;
import com.obdeto.stg.model.ContentDataType;
import com.obdeto.stg.utils.Config;

import java.util.Objects;

public class CoverageActivity extends AppCompatActivity {

    ImageView coverageImageIv, secondCoverageImageIv;
    TextView titleTv;

    Context mContext;
    /**
     * Fixed record whose name becomes the title. Unlike ContentActivity, this screen reads no
     * intent extra.
     */
    int id = 10;


    AppRoomDataBase roomDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coverage);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Content");
        mContext = this;
        roomDB = AppRoomDataBase.getDataBase(this);


        titleTv = findViewById(R.id.titleTv);
        coverageImageIv = findViewById(R.id.coverageImageIv);
        secondCoverageImageIv = findViewById(R.id.secondCoverageImageIv);

        // Glide fetches and caches each image asynchronously and ties the request to this
        // activity's lifecycle, so loads stop when the screen is destroyed.
        Glide.with(mContext)
                .load(Config.IMAGE_URL + "Antibiotic-coverage-1.jpg").into(coverageImageIv);

        Glide.with(mContext)
                .load(Config.IMAGE_URL + "Antibiotic-coverage-2.png").into(secondCoverageImageIv);

        getContent();

    }

    public void getContent() {
        class GetContent extends AsyncTask<Void, Void, ContentDataType> {

            @Override
            protected ContentDataType doInBackground(Void... voids) {
                // The database read runs off the main thread, and the result reaches onPostExecute
                // on the main thread.
                ContentDataType content = roomDB.contentDao().getSelectedContent(id);

                return content;
            }

            @Override
            protected void onPostExecute(ContentDataType content) {
                super.onPostExecute(content);

                titleTv.setText(content.getName());

            }
        }
        GetContent getContent = new GetContent();
        getContent.execute();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up in the action bar finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
