/*
 * Tests the profile screen opened from home. It loads the user's details from the server into its
 * fields and sends edits back; on success it closes with a toast, and the old token stops being
 * live. A profile with no location still updates. A refused token, or a failed list load, leaves
 * the fields empty behind the server error toast.
 */
package com.obdeto.stg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obdeto.stg.view.HomeActivity;
import com.obdeto.stg.view.MyProfileActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {

    /**
     * Waits for the server reply, so callers can read the loaded fields at once.
     */
    private static MyProfileActivity profile(HomeActivity home) {
        click(home, R.id.profileBtn);
        MyProfileActivity profile = next(home, MyProfileActivity.class);
        waitForReply();
        return profile;
    }

    /**
     * Reads any TextView's text as a plain string; a field that failed to load reads as "".
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileLoadsAndUpdates() throws Exception {
        MyProfileActivity profile = profile(logIn());
        assertEquals("Dr. Kamal Hossain", text(profile, R.id.fullNameEt));
        assertEquals("Dhaka Medical College Hospital", text(profile, R.id.institutionEt));
        assertEquals("PDS-1001", text(profile, R.id.pdsEt));
        assertEquals("Medicine", text(profile, R.id.departmentEt));
        assertEquals("Dhaka", text(profile, R.id.divisionEt));
        assertEquals("Dhaka", text(profile, R.id.districtEt));
        assertEquals("Savar", text(profile, R.id.upazilaEt));

        type(profile, R.id.institutionEt, "Cox's Bazar District Hospital");
        // Spinners are set by position, but the server stores ids. Department position 3 is sent
        // as "3", while district position 1 goes out as "7" and upazila position 1 as "9".
        choose(profile, R.id.departmentSpinner, 3);
        choose(profile, R.id.divisionSpinner, 4);
        // The district spinner is shown once a division has been chosen, before a district is
        // picked.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.districtSpinner).getVisibility());
        choose(profile, R.id.districtSpinner, 1);
        choose(profile, R.id.upazilaSpinner, 1);
        String token = Hawk.get("token");
        click(profile, R.id.updateBtn);
        waitForReply();
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(profile.isFinishing());
        // The update ends the session token that was in use; only the old token is checked here.
        assertFalse(server.isLive(token.substring("bearer ".length())));
        JsonObject user = server.user("kamal@example.com");
        assertEquals("Cox's Bazar District Hospital", user.get("institution").getAsString());
        assertEquals("3", user.get("department").getAsString());
        // Sreepur of Magura, not the Sreepur of Gazipur listed before it
        assertEquals("4", user.get("division").getAsString());
        assertEquals("7", user.get("district").getAsString());
        assertEquals("9", user.get("upazila").getAsString());
    }

    @Test
    public void profileWithoutLocationUpdates() throws Exception {
        HomeActivity home = logIn();
        // The server's copy of the user loses its four location keys after login but before the
        // profile loads.
        for (String key : new String[] {"department", "division", "district", "upazila"}) {
            server.user("kamal@example.com").remove(key);
        }
        MyProfileActivity profile = profile(home);
        assertEquals("Dr. Kamal Hossain", text(profile, R.id.fullNameEt));
        assertEquals("", text(profile, R.id.departmentEt));
        click(profile, R.id.updateBtn);
        waitForReply();
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        // With no upazila loaded, the update still sends the key, as an empty string.
        assertEquals("", server.user("kamal@example.com").get("upazila").getAsString());
    }

    @Test
    public void refusedTokenEndsInServerError() throws Exception {
        HomeActivity home = logIn();
        Hawk.put("token", "bearer expired-token");
        MyProfileActivity profile = profile(home);
        assertEquals("Something went wrong in server!!!", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(profile, R.id.fullNameEt));
    }

    @Test
    public void serverErrorWhileLoadingEndsInServerError() throws Exception {
        HomeActivity home = logIn();
        // Withdrawing the upazila list alone is enough to fail the whole load.
        server.withdraw("upazila");
        MyProfileActivity profile = profile(home);
        assertEquals("Something went wrong in server!!!", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(profile, R.id.fullNameEt));
    }
}
