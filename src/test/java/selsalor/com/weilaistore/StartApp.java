/*
 * Runs the app under Robolectric with native graphics and a paused main looper so that a step file
 * can drive it outside a device. start() launches through AppDriver and prints the first screen.
 * It then reads the file named by the steps system property and takes its lines in order: each is
 * expanded, split into a command, an argument and the rest, passed to one AppDriver call, and
 * echoed with the resulting screen. Output goes both to stdout and to target/start/screen.txt.
 */
package selsalor.com.weilaistore;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start command (build/start): launches the app's launcher activity with the backend running,
 * plays the steps of an optional file (one a line, see README), prints the screen after each and
 * saves a screenshot of the last one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {
    /**
     * Matches a token such as $sms{42} and captures the digits, here 42, for
     * AppDriver.server().lastCode.
     */
    private static final Pattern SMS = Pattern.compile("\\$sms\\{(\\d+)}");

    @Test
    public void start() throws Exception {
        File dir = new File("target/start");
        dir.mkdirs();
        PrintStream out = new PrintStream(new File(dir, "screen.txt"), "UTF-8");
        AppDriver app = new AppDriver().launch();
        // With the property unset the list is empty, so the run only prints the launch screen and
        // saves the final screenshot.
        String stepsFile = System.getProperty("steps", "");
        List<String> steps = stepsFile.isEmpty() ? Collections.<String>emptyList()
                : Files.readAllLines(new File(stepsFile).toPath(), StandardCharsets.UTF_8);
        print(out, "> start\n" + app.screen());
        for (String line : steps) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped without being echoed.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            Matcher m = SMS.matcher(line);
            // The matcher is rebuilt after each replace because the line has changed; replace
            // swaps every copy of the same token at once.
            while (m.find()) {
                line = line.replace(m.group(), AppDriver.server().lastCode(m.group(1)));
                m = SMS.matcher(line);
            }
            // A limit of 3 keeps spaces in the rest: "type ed_name a b" gives the command type,
            // the argument ed_name and the rest "a b". Missing parts become "".
            String[] w = line.split("\\s+", 3);
            String arg = w.length > 1 ? w[1] : "";
            String rest = w.length > 2 ? w[2] : "";
            switch (w[0]) {
                case "tap": app.tap(arg); break;
                case "type": app.type(arg, rest); break;
                // Boolean.parseBoolean yields true only for "true" in any case, so any other text
                // unchecks.
                case "check": app.check(arg, Boolean.parseBoolean(rest)); break;
                case "back": app.back(); break;
                case "swipe": app.swipe(arg); break;
                case "pull": app.pull(arg); break;
                case "end": app.scrollToEnd(arg); break;
                // The argument and the rest are joined again so that every whitespace-separated
                // path becomes one file.
                case "pick": app.pick(files(arg + " " + rest)); break;
                case "allow": app.allow(); break;
                case "date":
                    // Expects ISO yyyy-MM-dd; getMonthValue passes the month as 1 to 12.
                    LocalDate d = LocalDate.parse(arg);
                    app.date(d.getYear(), d.getMonthValue(), d.getDayOfMonth());
                    break;
                case "time":
                    LocalTime t = LocalTime.parse(arg);
                    app.time(t.getHour(), t.getMinute());
                    break;
                case "shot": app.screenshot(new File(arg)); break;
                case "wait": Thread.sleep(Long.parseLong(arg)); app.settle(); break;
                case "broadcast": app.broadcast(broadcast(arg, rest)); break;
                // "server down" passes true; any other argument passes false.
                case "server": app.down("down".equals(arg)); break;
                case "open": app.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), arg)); break;
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            print(out, "> " + line + "\n" + app.screen());
        }
        File shot = app.screenshot(new File(dir, "screen.png"));
        print(out, "screenshot: " + shot.getAbsolutePath());
        out.close();
    }

    /**
     * Splits on whitespace after trimming. An empty argument and rest give " ", which trims to ""
     * and yields one File with an empty path.
     */
    private static File[] files(String paths) {
        String[] names = paths.trim().split("\\s+");
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = new File(names[i]);
        }
        return files;
    }

    private static Intent broadcast(String action, String extras) {
        Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Each key=value token becomes a string extra, split at its first '=', so "a=b=c" gives
        // key a and value "b=c". Tokens without '=' or starting with it (eq 0) are skipped.
        for (String pair : extras.split("\\s+")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return intent;
    }

    private static void print(PrintStream file, String text) {
        System.out.println(text);
        file.println(text);
    }
}
