package com.evtevel.android;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the backend stand-in (stubs/backend, built with the tests) once per test run and points the
 * app's URL setting at it.
 */
public final class TestBackend {
    private static String url;
    private static final StringBuffer console = new StringBuffer();

    private TestBackend() {
    }

    public static synchronized String start() throws Exception {
        if (url != null) return url;
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        PrintStream real = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                real.write(b);
                console.append((char) b);
            }
        }, true));
        Class.forName("BackendServer").getMethod("main", String[].class).invoke(null, (Object) new String[] {String.valueOf(port)});
        url = "http://127.0.0.1:" + port;
        System.setProperty("evtevel.backend", url);
        return url;
    }

    /**
     * Test-only: sets the plan of a backend account as a purchase would (days > 0 paid until today +
     * days, < 0 expired that many days ago, 0 never paid). The stand-in itself never makes one paid.
     */
    public static void setPlan(String email, int days) throws Exception {
        Method acct = Class.forName("BackendServer").getDeclaredMethod("acct", String.class);
        acct.setAccessible(true);
        Object account = acct.invoke(null, email);
        Field paidUntil = account.getClass().getDeclaredField("paidUntil");
        paidUntil.setAccessible(true);
        paidUntil.set(account, days == 0 ? null : LocalDate.now().plusDays(days));
    }

    /** The last PIN the server printed for this e-mail (it prints PINs in place of sending mail). */
    public static String pinFor(String email) throws InterruptedException {
        Pattern pin = Pattern.compile("PIN for " + Pattern.quote(email) + ": (\\d+)");
        for (int i = 0; i < 50; i++) {
            Matcher m = pin.matcher(console);
            String last = null;
            while (m.find()) last = m.group(1);
            if (last != null) return last;
            Thread.sleep(100);
        }
        throw new AssertionError("no PIN printed for " + email);
    }
}
