/*
 * Walks the registration screen from the launcher. A registration number is verified first, which
 * fills the full name and shows the rest of the form. The filled form is then checked field by
 * field and, if every check passes, sent to the server, and the login screen follows. The helpers
 * build on each other: open starts a fresh screen, verify checks a number, and filledForm does
 * both and fills every later field with valid values.
 */
package com.obdeto.stg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obdeto.stg.view.LoginActivity;
import com.obdeto.stg.view.RegistrationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends AppTest {

    /**
     * Launches the app anew on each call, so a screen from an earlier call is left behind.
     * Position 0 of the department spinner is the no-choice entry, as the ordered checks below
     * show.
     */
    private RegistrationActivity open() throws Exception {
        Activity start = launch();
        click(start, R.id.registrationLinkTv);
        RegistrationActivity registration = next(start, RegistrationActivity.class);
        choose(registration, R.id.departmentSpinner, 0);
        return registration;
    }

    /**
     * Waits for the server reply before returning, so the name field and the form's visibility can
     * be read at once.
     */
    private void verify(RegistrationActivity registration, String number) {
        type(registration, R.id.bmdcNumberEt, number);
        click(registration, R.id.verifyBtn);
        waitForReply();
    }

    private RegistrationActivity filledForm() throws Exception {
        RegistrationActivity registration = open();
        verify(registration, "A-31562");
        type(registration, R.id.designationEt, "Registrar");
        type(registration, R.id.institutionEt, "Chattogram Medical College Hospital");
        choose(registration, R.id.departmentSpinner, 3);
        type(registration, R.id.mobileEt, "01819000002");
        type(registration, R.id.emailEt, "tanvir@mail2.cmch-bd.org");
        type(registration, R.id.passwordEt, "tanvir1");
        type(registration, R.id.pdsEt, "PDS-2002");
        // District and upazila are chosen after division, in the order in which their spinners
        // appear.
        choose(registration, R.id.divisionSpinner, 4);
        choose(registration, R.id.districtSpinner, 1);
        choose(registration, R.id.upazilaSpinner, 1);
        return registration;
    }

    @Test
    public void verifiedDoctorRegistersAndCanLogIn() throws Exception {
        RegistrationActivity registration = open();
        verify(registration, "A-31562");
        assertEquals("Dr. Tanvir Ahmed", ((TextView) registration.findViewById(R.id.fullNameEt)).getText().toString());
        assertEquals(View.VISIBLE, registration.findViewById(R.id.secondLinearLayout).getVisibility());
        // filledForm opens a new registration screen, so the checks and the submit act on that
        // one, not on the screen verified just above.
        registration = filledForm();
        assertEquals(View.VISIBLE, registration.findViewById(R.id.upazilaSpinner).getVisibility());
        click(registration, R.id.registrationBtn);
        next(registration, LoginActivity.class);
        assertEquals("Registration Successful", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.user("tanvir@mail2.cmch-bd.org");
        assertEquals("Dr. Tanvir Ahmed", user.get("fullname").getAsString());
        assertEquals("3", user.get("department").getAsString());
        // Sreepur of Magura, not the Sreepur of Gazipur listed before it
        assertEquals("4", user.get("division").getAsString());
        assertEquals("7", user.get("district").getAsString());
        assertEquals("9", user.get("upazila").getAsString());
        // Logging in with the new email and password shows that the account works straight away.
        logIn("tanvir@mail2.cmch-bd.org", "tanvir1");
    }

    @Test
    public void unknownNumberOrTypeHidesTheForm() throws Exception {
        RegistrationActivity registration = open();
        verify(registration, "A-31562");
        // Switching the type to BDS and verifying the same number again fails, so the number is
        // checked together with the chosen type.
        click(registration, R.id.bdsRB);
        verify(registration, "A-31562");
        assertEquals("Invalid BMDC Registration Number", ShadowToast.getTextOfLatestToast());
        // A failed check hides the form again and clears the name that the earlier success had
        // filled.
        assertEquals(View.GONE, registration.findViewById(R.id.secondLinearLayout).getVisibility());
        assertEquals("", ((TextView) registration.findViewById(R.id.fullNameEt)).getText().toString());
    }

    @Test
    public void fieldsAreCheckedInOrder() throws Exception {
        // Spoils the fields from the last to the first: each time, the field just spoiled is the
        // first that fails, so its toast must be the one shown.
        Object[][] steps = {
                {R.id.upazilaSpinner, 0, "Please select upazila"},
                {R.id.districtSpinner, 0, "Please select district"},
                {R.id.divisionSpinner, 0, "Please select division"},
                {R.id.passwordEt, "abc", "Password must be 4 character"},
                {R.id.emailEt, "tanvir@example", "Invalid email address"},
                {R.id.mobileEt, "0181900000", "Invalid Mobile Number"},
                {R.id.departmentSpinner, 0, "Please select department"},
                {R.id.institutionEt, "", "Institution is empty"},
                {R.id.designationEt, "", "Designation is empty"},
                {R.id.fullNameEt, "Dr", "Full name must be 3 character"},
        };
        RegistrationActivity registration = filledForm();
        for (Object[] step : steps) {
            // An Integer value is a spinner position and a String is text to type; the field id is
            // always an Integer.
            if (step[1] instanceof Integer) {
                choose(registration, (Integer) step[0], (Integer) step[1]);
            } else {
                type(registration, (Integer) step[0], (String) step[1]);
            }
            click(registration, R.id.registrationBtn);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // Every step failed, so no screen was started and the server holds no user with this
        // email.
        assertNull(shadowOf(registration).getNextStartedActivity());
        assertNull(server.user("tanvir@mail2.cmch-bd.org"));
    }
}
