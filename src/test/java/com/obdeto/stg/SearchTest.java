/*
 * Exercises the search screen in both of its modes: picking a category and then a disease, or
 * typing part of a disease name into a filtered list. Either way, the chosen disease opens the
 * results screen with its ids and names as intent extras, which the tests read back from the
 * started intent. openSearch and filter are also used by the results tests.
 */
package com.obdeto.stg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Filterable;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeto.stg.view.HomeActivity;
import com.obdeto.stg.view.ResultsActivity;
import com.obdeto.stg.view.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {

    /**
     * Logs in fresh on each call and returns the search screen started from home.
     */
    static SearchActivity openSearch() throws Exception {
        HomeActivity home = logIn();
        click(home, R.id.searchBtn);
        return next(home, SearchActivity.class);
    }

    @Test
    public void categoryAndDiseaseOpenResults() throws Exception {
        SearchActivity search = openSearch();
        Spinner categories = search.findViewById(R.id.infectionSearchableSpinner);
        // Position 3 is the urinary tract category, whose id is 2, as the intent below shows.
        choose(search, R.id.infectionSearchableSpinner, 3);
        // The host reports a choice at once and again at the spinner's next layout, and each
        // report reloads the diseases: wait until both loads have landed, as a user would.
        waitFor(() -> !categories.isLayoutRequested());
        CountDownLatch loaded = new CountDownLatch(1);
        // The serial executor runs tasks one at a time in the order they were queued. So once this
        // task has run, every disease load queued before it has finished its background part too.
        AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
        waitFor(() -> loaded.getCount() == 0);
        assertEquals("Respiratory Tract Infections", categories.getAdapter().getItem(1));
        assertEquals("Urinary Tract Infections", categories.getAdapter().getItem(3));
        Spinner diseases = search.findViewById(R.id.diseasesSearchableSpinner);
        // The disease list is filled per category, so its count is checked only after the loads
        // above have landed.
        waitFor(() -> diseases.getAdapter() != null && diseases.getAdapter().getCount() == 3);
        assertEquals("Acute pyelonephritis", diseases.getAdapter().getItem(1));
        choose(search, R.id.diseasesSearchableSpinner, 1);
        click(search, R.id.findAntiBioticButton);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(ResultsActivity.class.getName(), results.getComponent().getClassName());
        // The extras carry ids, not positions: category position 3 gives infection 2, and disease
        // position 1 gives disease 3 with sub type 1.
        assertEquals(2, results.getIntExtra("infectionID", 0));
        assertEquals(3, results.getIntExtra("diseasesID", 0));
        assertEquals(1, results.getIntExtra("subID", 0));
        assertEquals("Complicated UTI", results.getStringExtra("subCategoryName"));
        assertEquals("Acute pyelonephritis", results.getStringExtra("diseaseName"));
    }

    @Test
    public void findWithNothingChosenShowsError() throws Exception {
        SearchActivity search = openSearch();
        // Position 0 of the category spinner counts as nothing chosen, so Find shows the error and
        // starts nothing.
        choose(search, R.id.infectionSearchableSpinner, 0);
        click(search, R.id.findAntiBioticButton);
        assertEquals("Select infection and disease ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    /**
     * Types a name until the list shows the expected number of rows: the disease list loads in the
     * background, and typing before it has arrived filters nothing.
     */
    static RecyclerView filter(SearchActivity search, String typed, int expected) {
        RecyclerView list = search.findViewById(R.id.list);
        // The text is set again on every poll, so a filter that ran before the list arrived is run
        // again once it has.
        waitFor(() -> {
            ((TextView) search.findViewById(R.id.searchEditText)).setText(typed);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == expected;
        });
        // A fixed 480 by 800 layout gives the list real child views, which getChildAt needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void typedNameFiltersDiseasesAndOpensResults() throws Exception {
        SearchActivity search = openSearch();
        click(search, R.id.diseaseRB);
        assertEquals(View.GONE, search.findViewById(R.id.infectionConstraintLayout).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.diseaseConstraintLayout).getVisibility());
        // Typing in capitals still matches all three diseases, so the filter ignores case.
        RecyclerView list = filter(search, "ACUTE", 3);
        // On a device the filtering step runs on a worker thread (the host runs it inline): the
        // rows on screen may change only when its result is published on the main thread.
        ReflectionHelpers.callInstanceMethod(((Filterable) list.getAdapter()).getFilter(), "performFiltering",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, "pyelo"));
        // The filtering step on its own leaves the rows shown unchanged.
        assertEquals(3, list.getAdapter().getItemCount());
        View row = filter(search, "pyelo", 1).getChildAt(0);
        assertEquals("Acute pyelonephritis", ((TextView) row.findViewById(R.id.diseaseNameTextView)).getText().toString());
        assertEquals("Urinary Tract Infections", ((TextView) row.findViewById(R.id.infectionNameTextView)).getText().toString());
        assertEquals("Complicated UTI", ((TextView) row.findViewById(R.id.subCategoryNameTextView)).getText().toString());
        row.performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(ResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(3, results.getIntExtra("diseasesID", 0));
        assertEquals(1, results.getIntExtra("subID", 0));
        assertEquals("Complicated UTI", results.getStringExtra("subCategoryName"));
        // A name that matches nothing leaves the list empty.
        filter(search, "malaria", 0);
    }
}
