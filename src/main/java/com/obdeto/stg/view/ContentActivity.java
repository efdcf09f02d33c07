/*
 * Screen that shows one content record from the local Room database, chosen by the "contentID"
 * intent extra. onCreate binds the views and shows a fixed image only for id 4. It then starts an
 * AsyncTask that loads the record on a background thread and fills the title and HTML body on the
 * main thread. The task reads the id field, so id must be set before getContent() runs.
 */
package com.obdeto.stg.view;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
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

public class ContentActivity extends AppCompatActivity {
    ImageView contentImageView;
    TextView titleTv, contentTv;

    AppRoomDataBase roomDB;
    Context mContext;

    /**
     * Set from the intent in onCreate before getContent() starts. It is 0 when the extra is
     * missing.
     */
    int id ;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Content");
        mContext = this;
        roomDB = AppRoomDataBase.getDataBase(this);
        initviews();

        id = getIntent().getIntExtra("contentID", 0);

        // Only record 4 has the extra picture, which Glide loads asynchronously from IMAGE_URL
        // plus the file name. Every other id hides the view so it takes no layout space.
        if (id == 4) {
            Glide.with(mContext)
                    .load(Config.IMAGE_URL + "stg-core-elements-of-antibiotic.PNG").into(contentImageView);
            contentImageView.setVisibility(View.VISIBLE);
        } else {
            contentImageView.setVisibility(View.GONE);
        }

        getContent();

    }

    private void initviews() {
        contentImageView = findViewById(R.id.contentImageView);
        titleTv = findViewById(R.id.titleTv);
        contentTv = findViewById(R.id.contentTv);

    }

    public void getContent() {
        class GetContent extends AsyncTask<Void, Void, ContentDataType> {

            @Override
            protected ContentDataType doInBackground(Void... voids) {
                // Runs on the AsyncTask worker thread, because Room rejects queries on the main
                // thread unless told otherwise.
                ContentDataType content = roomDB.contentDao().getSelectedContent(id);

                return content;
            }

            @Override
            protected void onPostExecute(ContentDataType content) {
                super.onPostExecute(content);

                titleTv.setText(content.getName());

                // The two-argument Html.fromHtml with a mode flag exists from API 24 (N); older
                // devices use the single-argument form. Both branches skip null or empty text and
                // leave the view's existing text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (content.getContents() != null && !content.getContents().isEmpty()) {
                        contentTv.setText(Html.fromHtml(content.getContents(), Html.FROM_HTML_MODE_COMPACT));
                    }
                } else {
                    if (content.getContents() != null && !content.getContents().isEmpty()) {
                        contentTv.setText(Html.fromHtml(content.getContents()));
                    }
                }

            }
        }
        // An AsyncTask instance can run only once, so each getContent() call creates a fresh one.
        GetContent getContent = new GetContent();
        getContent.execute();
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up arrow enabled in onCreate closes this screen and returns to the previous one.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
