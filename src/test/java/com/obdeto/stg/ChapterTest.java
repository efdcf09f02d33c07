/*
 * Robolectric tests that log in through the launcher, then open chapters from the home list and
 * the coverage screen and check their text and images. The chapter helper waits for the list
 * adapter, taps a row, opens the ContentActivity that the tap started and waits until its title is
 * filled. Both the list and the chapter text come from background work.
 */
package com.obdeto.stg;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obdeto.stg.view.ContentActivity;
import com.obdeto.stg.view.CoverageActivity;
import com.obdeto.stg.view.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChapterTest extends AppTest {

    private static ContentActivity chapter(HomeActivity home, int row) {
        ListView chapters = home.findViewById(R.id.chapterList);
        waitFor(() -> chapters.getAdapter() != null);
        // performItemClick with a null view still runs the item listener, and the row is passed as
        // both position and id.
        chapters.performItemClick(null, row, row);
        ContentActivity chapter = next(home, ContentActivity.class);
        waitFor(() -> ((TextView) chapter.findViewById(R.id.titleTv)).length() > 0);
        return chapter;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chapterShowsTitleBodyAndForChapterFourItsImage() throws Exception {
        HomeActivity home = logIn();
        // Row 1 is the second entry of the home list; it expects a visible image, while row 0
        // expects the image hidden.
        ContentActivity stewardship = chapter(home, 1);
        assertEquals("Core Elements of Antimicrobial Stewardship", text(stewardship, R.id.titleTv));
        assertEquals("Leadership commitment, accountability, drug expertise, action, tracking, reporting and education.",
                text(stewardship, R.id.contentTv).trim());
        ImageView image = stewardship.findViewById(R.id.contentImageView);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The view is visible before its drawable loads, so the test waits for the drawable
        // instead of asserting it at once.
        waitFor(() -> image.getDrawable() != null);

        ContentActivity introduction = chapter(home, 0);
        assertEquals("Introduction", text(introduction, R.id.titleTv));
        assertEquals(View.GONE, introduction.findViewById(R.id.contentImageView).getVisibility());
    }

    @Test
    public void coverageShowsTitleAndBothCharts() throws Exception {
        HomeActivity home = logIn();
        click(home, R.id.coverageBtn);
        CoverageActivity coverage = next(home, CoverageActivity.class);
        waitFor(() -> text(coverage, R.id.titleTv).equals("Antibiotic Coverage"));
        ImageView first = coverage.findViewById(R.id.coverageImageIv);
        ImageView second = coverage.findViewById(R.id.secondCoverageImageIv);
        // Both charts load in the background; the test passes once each view has a drawable, or
        // fails after waitFor's 15-second limit.
        waitFor(() -> first.getDrawable() != null && second.getDrawable() != null);
    }
}
