/*
 * Checks that each home button starts its own screen, and that the chapter list, once loaded,
 * holds four titles and passes the chosen chapter's id on.
 */
package com.obdeto.stg;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.obdeto.stg.view.ContentActivity;
import com.obdeto.stg.view.CoverageActivity;
import com.obdeto.stg.view.FeedBackActivity;
import com.obdeto.stg.view.HomeActivity;
import com.obdeto.stg.view.MyProfileActivity;
import com.obdeto.stg.view.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    @Test
    public void buttonsAndChaptersOpenTheirScreens() throws Exception {
        HomeActivity home = logIn();
        click(home, R.id.searchBtn);
        next(home, SearchActivity.class);
        click(home, R.id.coverageBtn);
        next(home, CoverageActivity.class);
        click(home, R.id.feedbackBtn);
        next(home, FeedBackActivity.class);
        click(home, R.id.profileBtn);
        next(home, MyProfileActivity.class);

        ListView chapters = home.findViewById(R.id.chapterList);
        // The adapter may not be set yet when the screen opens, so the test waits for it before
        // counting rows.
        waitFor(() -> chapters.getAdapter() != null);
        assertEquals(4, chapters.getAdapter().getCount());
        assertEquals("Core Elements of Antimicrobial Stewardship", chapters.getAdapter().getItem(1));
        chapters.performItemClick(null, 1, 1);
        ContentActivity chapter = next(home, ContentActivity.class);
        // Row 1 shows the title checked above and opens the content screen with id 4, so a row's
        // position and its chapter id differ.
        assertEquals(4, chapter.getIntent().getIntExtra("contentID", 0));
    }
}
