/*
 * Checks the result screen reached by searching for a disease by name. The chosen disease's
 * antimicrobial advice is shown as an expandable list whose groups hold Prescription rows. There
 * is a fourth group when the disease has a sub type, and no list at all when nothing is stored for
 * it.
 */
package com.obdeto.stg;

import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.obdeto.stg.model.Prescription;
import com.obdeto.stg.view.ResultsActivity;
import com.obdeto.stg.view.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest extends AppTest {

    /**
     * Relies on the typed text matching exactly one disease, then clicks that row to open the
     * results.
     */
    private static ResultsActivity results(String typed) throws Exception {
        SearchActivity search = SearchTest.openSearch();
        click(search, R.id.diseaseRB);
        SearchTest.filter(search, typed, 1).getChildAt(0).performClick();
        return next(search, ResultsActivity.class);
    }

    private static ExpandableListAdapter groups(ResultsActivity results) {
        ExpandableListView list = results.findViewById(R.id.resultLV);
        // The adapter may be set only after the screen opens, so the test waits for it rather than
        // reading null.
        waitFor(() -> list.getExpandableListAdapter() != null);
        return list.getExpandableListAdapter();
    }

    @Test
    public void diseaseWithSubTypeShowsFourGroups() throws Exception {
        ResultsActivity results = results("pyelo");
        assertEquals("Acute pyelonephritis", ((TextView) results.findViewById(R.id.diseaseNameTv)).getText().toString());
        ExpandableListAdapter groups = groups(results);
        assertEquals(4, groups.getGroupCount());
        assertEquals("Preferred Antimicrobial", groups.getGroup(0));
        assertEquals("Infection sub type Complicated UTI result", groups.getGroup(3));
        Prescription access = (Prescription) groups.getChild(0, 0);
        assertEquals("Access", access.getTitle());
        assertEquals("Gentamicin 5 mg/kg IV daily", access.getDescription());
        // A child with an empty description still takes its place in the group.
        assertEquals("", ((Prescription) groups.getChild(0, 2)).getDescription());
        assertEquals("Meropenem 1 g IV 8 hourly for 10 days", ((Prescription) groups.getChild(3, 1)).getDescription());
        // The causative agents group is read through its child view, so the text checked is what
        // the row actually shows.
        TextView causative = groups.getChildView(2, 0, true, null, results.findViewById(R.id.resultLV)).findViewById(R.id.tvItem);
        assertEquals("Escherichia coli, Klebsiella species", causative.getText().toString());
    }

    @Test
    public void diseaseWithoutSubTypeShowsThreeGroups() throws Exception {
        ExpandableListAdapter groups = groups(results("pneumonia"));
        assertEquals(3, groups.getGroupCount());
        assertEquals("Azithromycin 500 mg orally daily for 3 days", ((Prescription) groups.getChild(0, 1)).getDescription());
    }

    @Test
    public void diseaseWithoutRowShowsNoResult() throws Exception {
        ResultsActivity results = results("cystitis");
        waitForToast("NO Result Found");
        // With no stored row the toast shows, and the list is left with no adapter.
        assertEquals(null, ((ExpandableListView) results.findViewById(R.id.resultLV)).getExpandableListAdapter());
    }
}
