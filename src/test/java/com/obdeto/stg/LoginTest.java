/*
 * Covers logging in. A good login stores the session and the user's details in Hawk and fills the
 * local Room tables from the server. A bad email or password is caught before posting. A wrong
 * password or a failed download ends in the server error toast, and no next screen opens.
 */
package com.obdeto.stg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.obdeto.stg.db.AppRoomDataBase;
import com.obdeto.stg.view.HomeActivity;
import com.obdeto.stg.view.LoginActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    @Test
    public void loginKeepsTheSessionAndStoresTheGuideline() throws Exception {
        HomeActivity home = logIn();
        waitForToast("Login Successful");
        String token = Hawk.get("token", "");
        // "bearer " is seven characters long, so substring(7) gives the bare token that the server
        // checks.
        assertEquals(true, token.startsWith("bearer ") && server.isLive(token.substring(7)));
        assertEquals("1", Hawk.get("user_id"));
        assertEquals("Dr. Kamal Hossain", Hawk.get("name"));
        assertEquals("01711000001", Hawk.get("mobile"));
        AppRoomDataBase db = AppRoomDataBase.getDataBase(home);
        // Storing the downloaded tables can still be running after the login toast, so the test
        // waits for this row before it reads the others.
        waitFor(() -> stored(() -> db.antiMicrobialDao().getSelectedAntiMicrobial(2, 3)) != null);
        assertEquals(3, (int) stored(() -> db.infectionDao().getAllInfectionList().size()));
        assertEquals(2, (int) stored(() -> db.diseasesDao().getSelectedDiseasesList(1).size()));
        assertEquals(1, (int) stored(() -> db.subCategoryDao().getSubCategoryInfectionList(2).size()));
        assertEquals("Antibiotic Coverage", stored(() -> db.contentDao().getSelectedContent(10).getName()));
    }

    @Test
    public void emailAndPasswordAreCheckedBeforePosting() throws Exception {
        // An address with no top-level part is refused as unknown. The next call shows that
        // capital letters pass the email check and a three-character password fails. Both toasts
        // are read at once, with no wait for a reply.
        submitLogin("kamal@example", "kamal123");
        assertEquals("Sorry, we don't recognize this email", ShadowToast.getTextOfLatestToast());
        submitLogin("Kamal@Example.COM", "abc");
        assertEquals("Sorry, you've entered wrong password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordEndsInServerError() throws Exception {
        LoginActivity login = submitLogin("kamal@example.com", "wrong-password");
        waitForToast("Something went wrong in server!!!");
        assertNull(shadowOf(login).getNextStartedActivity());
        // Hawk is built again before the read, so the empty token comes from a newly built
        // instance.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        assertEquals("", Hawk.get("token", ""));
    }

    @Test
    public void failedDownloadStepEndsInServerError() throws Exception {
        // Only the chapter content download is withdrawn, yet the whole login fails and no next
        // screen opens.
        server.withdraw("chapters/content");
        LoginActivity login = submitLogin("kamal@example.com", "kamal123");
        waitForToast("Something went wrong in server!!!");
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
