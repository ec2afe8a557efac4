/*
 * Checks the reset-password flow for an account the backend already knows. The flow goes from the
 * e-mail screen through the PIN and a new password to the done screen.
 */
package com.evtevel.android;

import org.junit.Test;

public class AccountForgotPasswordTest extends AccountTestBase {
    @Test
    public void forgotPasswordThenPinThenNewPasswordThenDone() throws Exception {
        String mail = "forgot" + System.nanoTime() + "@mail.example";
        // A sign-up request sent straight to the backend creates the account that the reset is
        // started for.
        post("sign-up", "{\"email\":\"" + mail + "\"}");
        click(R.id.loginBtn);
        waitFor(R.id.loginFragment);
        click(R.id.forgetPassButton);
        waitFor(R.id.forgetPasswordFragment);
        type(R.id.emailET, mail);
        click(R.id.forgetPassButton);
        waitFor(R.id.forgetPasswordPinFragment);
        Thread.sleep(500); // the reset PIN's console line follows the sign-up one
        // Enters the PIN that TestBackend reports for this address after the wait above.
        typePin(TestBackend.pinFor(mail));
        click(R.id.submitButton);
        waitFor(R.id.forgetPasswordCreateFragment);
        type(R.id.passwordedit, "newpass1");
        type(R.id.confirmPasswordedit, "newpass1");
        click(R.id.confirmButton);
        waitFor(R.id.signUpDoneFragment);
    }
}
