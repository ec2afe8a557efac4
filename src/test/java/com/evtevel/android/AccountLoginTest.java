/*
 * Checks the login screen in three ways: empty fields, a verified account, and an unverified one.
 * It also checks the guest exit. Each account is prepared by posting straight to the backend.
 */
package com.evtevel.android;

import static org.junit.Assert.assertTrue;

import com.evtevel.android.session.SessionManager;
import org.junit.Test;

public class AccountLoginTest extends AccountTestBase {
    @Test
    public void emptyFieldWarnsThenEmailAndPasswordLogIn() throws Exception {
        String mail = "login" + System.nanoTime() + "@mail.example";
        // These three calls create and verify an account with the password secret1, in the order
        // sign-up, token, password.
        post("sign-up", "{\"email\":\"" + mail + "\"}");
        post("token-verification", "{\"email\":\"" + mail + "\",\"token\":\"" + TestBackend.pinFor(mail) + "\"}");
        post("create-password-while-sign-up", "{\"email\":\"" + mail + "\",\"password\":\"secret1\",\"confirmPassword\":\"secret1\"}");
        click(R.id.loginBtn);
        waitFor(R.id.loginFragment);
        click(R.id.loginButton);
        // With both fields empty, the login button must show the warning rather than send a
        // request.
        waitForWarning(R.id.passwordEmptyWaringin, string(R.string.email_or_password_field_is_empty));
        type(R.id.emailET, mail);
        type(R.id.passwordedit, "secret1");
        click(R.id.loginButton);
        waitFor(R.id.homeFragment);
        // Reaching home is not enough: the session must also record the login.
        assertTrue(SessionManager.INSTANCE.isLoggedIn());
    }

    @Test
    public void unverifiedAccountResendsPinAndOpensPinScreen() throws Exception {
        String mail = "unverified" + System.nanoTime() + "@mail.example";
        // Only sign-up is posted, so the PIN is never verified. Logging in with any password must
        // then lead to the PIN screen, not home.
        post("sign-up", "{\"email\":\"" + mail + "\"}");
        click(R.id.loginBtn);
        waitFor(R.id.loginFragment);
        type(R.id.emailET, mail);
        type(R.id.passwordedit, "whatever");
        click(R.id.loginButton);
        waitFor(R.id.createAccountPinFragment);
    }

    @Test
    public void continueAsGuestGoesHome() throws Exception {
        click(R.id.loginBtn);
        waitFor(R.id.loginFragment);
        click(R.id.goTOGuestButton);
        waitFor(R.id.homeFragment);
    }
}
