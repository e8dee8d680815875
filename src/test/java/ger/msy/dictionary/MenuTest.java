/*
 * Tests Menu against the full word list, which is loaded once before any test runs. It feeds main
 * scripted input through swapped console streams, checks that lookup trims and lower-cases input,
 * and checks that reloading does not duplicate pairs.
 */
package ger.msy.dictionary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MenuTest {

    @BeforeAll
    static void load() {
        Menu.loadwordlist();
    }

    @Test
    void mainPrintsRenderingsHintAndNotFound() throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            // Three input lines: a held word, a blank line and an unheld word.
            System.setIn(new ByteArrayInputStream("Doof\n \nxyzzy\n".getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
            Menu.main(new String[0]);
        } finally {
            // Restoring in finally keeps the real console for later tests even if main throws.
            System.setIn(in);
            System.setOut(out);
        }
        List<String> lines = bytes.toString(StandardCharsets.UTF_8).lines().toList();
        assertEquals(List.of("adala", "moana", "Please type a German word.", "Not found: xyzzy"),
                lines.subList(1, lines.size()));
    }

    @Test
    void lookupRules() {
        assertEquals(List.of("malazo", "mihavasoka", "tompoko, tianao"), Menu.lookup("verwelken"));
        assertEquals(List.of("tsara indrindra"), Menu.lookup("am besten"));
        // The spaces are trimmed and the German locale lower-cases "Ä" to "ä" before the key is
        // matched.
        assertEquals(List.of("ny hatezerana"), Menu.lookup(" Ärger "));
        // "ß" is not folded to "ss", so these are two separate keys.
        assertEquals(List.of("hanome"), Menu.lookup("zuschuß"));
        assertEquals(List.of("fanampiana"), Menu.lookup("zuschuss"));
        assertTrue(Menu.lookup("xyzzy").isEmpty());
    }

    @Test
    void pairHeldTwiceComesBackOnce() {
        assertEquals(List.of("mahita"), Menu.lookup("abdecken"));
        // Reloading adds the same pair again, but its set keeps only one copy.
        Menu.loadwordlist();
        assertEquals(List.of("mahita"), Menu.lookup("abdecken"));
    }
}
