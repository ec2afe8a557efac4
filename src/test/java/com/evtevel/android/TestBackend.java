package com.evtevel.android;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Starts the backend stand-in (stubs/backend) once per test run and points the app's URL setting at it. */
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
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process p = new ProcessBuilder(java, "stubs/backend/BackendServer.java", String.valueOf(port))
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = out.readLine()) != null && !line.contains("listening")) console.append(line).append('\n');
        Thread reader = new Thread(() -> {
            try {
                String l;
                while ((l = out.readLine()) != null) console.append(l).append('\n');
            } catch (Exception ignored) {
            }
        });
        reader.setDaemon(true);
        reader.start();
        url = "http://127.0.0.1:" + port;
        System.setProperty("evtevel.backend", url);
        return url;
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
