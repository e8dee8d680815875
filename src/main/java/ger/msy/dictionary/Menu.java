package ger.msy.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds the German-to-Malagasy word list that the batch classes pass in, looks German words up in
 * it and starts the program, which reads words from standard input and prints their renderings.
 */
public class Menu {

    /** Each German key with its Malagasy renderings, in the order they were first passed. */
    private static final Map<String, Set<String>> records = new HashMap<>();

    /**
     * Files the Malagasy rendering under its German key exactly as given, with no trimming or
     * folding. A pair that is already held is not stored again.
     */
    static void loadrecords(String german, String malagasy) {
        // The LinkedHashSet keeps renderings in first-load order and drops a pair already held, so
        // running the loaders twice adds nothing.
        records.computeIfAbsent(german, key -> new LinkedHashSet<>()).add(malagasy);
    }

    /** Loads the whole word list by running every batch class. */
    static void loadwordlist() {
        // The order of these calls sets the order of renderings under a shared key.
        OtherRecords.load();
        OtherRecords1.load();
        OtherRecords2.load();
        OtherRecords3.load();
        OtherRecords4.load();
        OtherRecords5.load();
        OtherRecords6.load();
        OtherRecords7.load();
        OtherRecords8.load();
        OtherRecords9.load();
    }

    /**
     * Returns the renderings of a typed German word in the order they were loaded, or an empty
     * list when the word is not held. The word is trimmed and lower-cased, as all keys are.
     */
    static List<String> lookup(String word) {
        // The copy keeps callers from changing the held set. A missing word falls back to an empty
        // set, never null.
        return new ArrayList<>(records.getOrDefault(word.trim().toLowerCase(Locale.GERMAN), Set.of()));
    }

    /**
     * Loads the word list, then reads German words from standard input, one a line, and prints
     * the renderings of each, one a line, until the input ends.
     */
    public static void main(String[] args) throws IOException {
        loadwordlist();
        // Writing UTF-8 lets umlauts and ß print the same whatever the platform default is.
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        out.println("Type a German word and press Enter; end the input to quit.");
        String line;
        // readLine returns null only at end of input, which is the sole way out.
        while ((line = in.readLine()) != null) {
            // A blank or space-only line gets the hint and skips the lookup.
            if (line.isBlank()) {
                out.println("Please type a German word.");
                continue;
            }
            List<String> renderings = lookup(line);
            if (renderings.isEmpty()) {
                out.println("Not found: " + line.trim());
            }
            renderings.forEach(out::println);
        }
    }
}
