package com.obdeto.stg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdeto.stg.view.HomeActivity;
import com.obdeto.stg.view.LoginActivity;
import com.obdeto.stg.view.RegistrationActivity;
import com.obdeto.stg.view.StartActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsLogosAndOpensLogin() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNotNull(((ImageView) start.findViewById(R.id.logoIV)).getDrawable());
        assertNotNull(((ImageView) start.findViewById(R.id.sponsorIv)).getDrawable());
        assertEquals("New here? Register", ((TextView) start.findViewById(R.id.registrationLinkTv)).getText().toString());
        start.findViewById(R.id.login).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        start.findViewById(R.id.registrationLinkTv).performClick();
        assertEquals(RegistrationActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedTokenSkipsToHome() {
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.put("token", "bearer abc");
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, start.isFinishing());
    }
}
