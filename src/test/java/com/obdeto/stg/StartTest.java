/*
 * Checks the launcher. With no stored token it shows both logos and links to login and
 * registration. With a token in Hawk it goes straight to home and closes itself.
 */
package com.obdeto.stg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdeto.stg.view.HomeActivity;
import com.obdeto.stg.view.LoginActivity;
import com.obdeto.stg.view.RegistrationActivity;
import com.obdeto.stg.view.StartActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void launcherShowsLogosAndOpensLoginAndRegistration() throws Exception {
        Activity start = launch();
        assertTrue(start instanceof StartActivity);
        assertNotNull(((ImageView) start.findViewById(R.id.logoIV)).getDrawable());
        assertNotNull(((ImageView) start.findViewById(R.id.sponsorIv)).getDrawable());
        assertEquals("New here? Register", ((TextView) start.findViewById(R.id.registrationLinkTv)).getText().toString());
        // Both links are clicked on the same launcher, and each is checked through the next
        // activity it starts.
        click(start, R.id.login);
        next(start, LoginActivity.class);
        click(start, R.id.registrationLinkTv);
        next(start, RegistrationActivity.class);
    }

    @Test
    public void storedTokenSkipsToHome() throws Exception {
        // The token is stored before launch, so the launcher finds it as it starts.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.put("token", "bearer abc");
        Activity start = launch();
        next(start, HomeActivity.class);
        // Besides opening home, the launcher finishes itself.
        assertTrue(start.isFinishing());
    }
}
