/*
 * Stand-in for the app's backend server: reads its seed data, seed.json beside this file (the
 * classpath resource /apiserver/seed.json, or the file stubs/apiserver/seed.json). "{d-N}" in the
 * file becomes the date N days before today, so the seeded records stay recent.
 */
package apiserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Loads seed.json. */
final class Seed {

    private static final Pattern DAYS_AGO = Pattern.compile("\\{d-(\\d+)\\}");

    private Seed() {
    }

    static JsonObject load() throws IOException {
        InputStream in = Seed.class.getResourceAsStream("/apiserver/seed.json");
        if (in == null) {
            File file = new File("stubs/apiserver/seed.json");
            if (!file.isFile()) {
                throw new IOException("seed.json not found (classpath /apiserver/seed.json or " + file.getAbsolutePath() + ")");
            }
            in = new FileInputStream(file);
        }
        String text;
        try (InputStream s = in) {
            text = new String(ApiServer.readAll(s), StandardCharsets.UTF_8);
        }
        LocalDate today = LocalDate.now();
        Matcher m = DAYS_AGO.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, today.minusDays(Long.parseLong(m.group(1))).toString());
        }
        m.appendTail(sb);
        return JsonParser.parseString(sb.toString()).getAsJsonObject();
    }
}
