/*
 * Drives the feedback screen from a logged-in home screen. A sent message must be stored for the
 * user and swap the session token. A blank one must be stopped on the device, and a refused token
 * must end in the server error toast. Each test reaches the screen through the feedback helper and
 * reads its results from the stored token and the server's record of feedback.
 */
package com.obdeto.stg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obdeto.stg.view.FeedBackActivity;
import com.obdeto.stg.view.HomeActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends AppTest {

    /**
     * Needs a home screen that is already shown, and returns the feedback activity that the button
     * started.
     */
    private static FeedBackActivity feedback(HomeActivity home) {
        click(home, R.id.feedbackBtn);
        return next(home, FeedBackActivity.class);
    }

    @Test
    public void messageIsSentWithARefreshedToken() throws Exception {
        FeedBackActivity feedback = feedback(logIn());
        String oldToken = Hawk.get("token");
        type(feedback, R.id.remarksEditText, "Please add a chapter on surgical prophylaxis.");
        click(feedback, R.id.submitBtn);
        waitForReply();
        assertEquals("Feedback send successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        String token = Hawk.get("token");
        // Sending rotates the token: the stored value changes, the new token is live on the server
        // and the old one is not. The "bearer " prefix is cut off before the server is asked.
        assertNotEquals(oldToken, token);
        assertTrue(server.isLive(token.substring("bearer ".length())));
        assertFalse(server.isLive(oldToken.substring("bearer ".length())));
        JsonObject stored = server.feedback().get(0).getAsJsonObject();
        assertEquals("1", stored.get("user_id").getAsString());
        assertEquals("Please add a chapter on surgical prophylaxis.", stored.get("message").getAsString());
    }

    @Test
    public void blankMessageIsNotSent() throws Exception {
        FeedBackActivity feedback = feedback(logIn());
        String token = Hawk.get("token");
        // Spaces alone count as blank: the toast shows, no progress dialog stays up, the token is
        // untouched, nothing reaches the server and the screen stays open.
        type(feedback, R.id.remarksEditText, "   ");
        click(feedback, R.id.submitBtn);
        assertEquals("Please write something first", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(token, Hawk.get("token"));
        assertEquals(0, server.feedback().size());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void refusedTokenEndsInServerError() throws Exception {
        HomeActivity home = logIn();
        // The token is replaced before the feedback screen opens, so the send carries a token the
        // server does not know.
        Hawk.put("token", "bearer expired-token");
        FeedBackActivity feedback = feedback(home);
        type(feedback, R.id.remarksEditText, "Hello");
        click(feedback, R.id.submitBtn);
        waitForReply();
        assertEquals("Something went wrong in server!!!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.feedback().size());
        assertFalse(feedback.isFinishing());
    }
}
