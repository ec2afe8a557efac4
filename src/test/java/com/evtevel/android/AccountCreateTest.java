/*
 * Drives the sign-up screens through the helpers of AccountTestBase. One test walks through create
 * account, PIN and password, entering a wrong value at each step first. The other leaves sign-up
 * as a guest.
 */
package com.evtevel.android;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class AccountCreateTest extends AccountTestBase {
    @Test
    public void createAccountThenPinThenPasswordThenDone() throws Exception {
        // The nanoTime suffix gives each run a fresh address, so the backend holds no account from
        // an earlier test.
        String mail = "new" + System.nanoTime() + "@mail.example";
        click(R.id.loginBtn);
        waitFor(R.id.loginFragment);
        click(R.id.gotosignupbutton);
        waitFor(R.id.createaccountFragment);
        click(R.id.createAccountButton);
        waitForWarning(R.id.emailEmptyWarning, string(R.string.email_field_is_empty));
        type(R.id.emailET, mail);
        click(R.id.createAccountButton);
        waitFor(R.id.createAccountPinFragment);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS); // the resend countdown runs out
        assertTrue(view(R.id.resendOtopButton).isEnabled());
        String pin = TestBackend.pinFor(mail);
        // Picks a PIN that differs from the issued one: 1111 if the issued PIN is 0000, otherwise
        // 0000.
        typePin(pin.equals("0000") ? "1111" : "0000");
        click(R.id.submitButton);
        // The backend's rejection text appears in the same warning view the empty e-mail check
        // used.
        waitForWarning(R.id.emailEmptyWarning, "Invalid token");
        typePin(pin);
        click(R.id.submitButton);
        waitFor(R.id.createPasswordFragment);
        type(R.id.passwordedit, "secret1");
        type(R.id.confirmPasswordedit, "secret2");
        click(R.id.confirmButton);
        // Mismatched passwords must stop on this screen with the warning, before the matching
        // retry.
        waitForWarning(R.id.passEmptyWarn, string(R.string.password_and_confirm_password_do_not_match));
        type(R.id.confirmPasswordedit, "secret1");
        click(R.id.confirmButton);
        waitFor(R.id.signUpDoneFragment);
        click(R.id.doneButton);
        waitFor(R.id.loginFragment);
    }

    @Test
    public void continueAsGuestGoesHome() throws Exception {
        click(R.id.loginBtn);
        waitFor(R.id.loginFragment);
        click(R.id.gotosignupbutton);
        waitFor(R.id.createaccountFragment);
        click(R.id.goTOGuestButton);
        waitFor(R.id.homeFragment);
    }
}
