/*
 * Loads a word list from an app asset once, into a set held by one lazily built shared instance,
 * and masks those words in text by scanning it left to right. At each position it tests every
 * prefix up to the longest listed word's length and takes the shortest or the longest hit. A hit
 * is replaced and the scan resumes after it, so matches never overlap. getInstance is the only way
 * to obtain an instance, so it must succeed before any text can be masked.
 */
package com.pritatec.sdk;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * Masks the words listed in the assets file sensitive_words.txt (UTF-8, one word a line).
 */
public final class SensitiveFilterService {
    static final String WORDS_ASSET = "sensitive_words.txt";
    private static SensitiveFilterService instance;

    /**
     * Holds the trimmed, non-blank lines; duplicates collapse, and lookup is exact and
     * case-sensitive.
     */
    private final Set<String> words = new HashSet<>();
    /**
     * Length of the longest listed word; it stays 0 when the asset holds no words, and then
     * matchLength tests no substring at all.
     */
    private int maxLength;

    private SensitiveFilterService(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(WORDS_ASSET), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Surrounding whitespace is dropped and blank lines are skipped, so every stored
                // word has at least one character, matching matchLength starting at length 1.
                String word = line.trim();
                if (!word.isEmpty()) {
                    words.add(word);
                    maxLength = Math.max(maxLength, word.length());
                }
            }
        } catch (IOException e) {
            // A missing or unreadable asset surfaces here unchecked; getInstance then leaves
            // instance null, so the next call reads the asset again.
            throw new UncheckedIOException(e);
        }
    }

    /** The shared instance; the word list is read on the first call. */
    public static synchronized SensitiveFilterService getInstance(Context context) {
        if (instance == null) {
            instance = new SensitiveFilterService(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Replaces each listed word found in txt with replaceChar, once per character. matchType 1
     * takes the shortest listed word that starts at a place, any other value the longest.
     */
    public String replaceSensitiveWord(String txt, int matchType, String replaceChar) {
        StringBuilder out = new StringBuilder(txt.length());
        int i = 0;
        while (i < txt.length()) {
            int length = matchLength(txt, i, matchType);
            // No listed word starts here, so the character is copied and the scan moves on by one.
            if (length == 0) {
                out.append(txt.charAt(i++));
            } else {
                // Example with words ab and abc: in xabcd, matchType 1 gives x**cd and any other
                // value x***d; a two-character replaceChar doubles the masked length.
                for (int k = 0; k < length; k++) {
                    out.append(replaceChar);
                }
                i += length;
            }
        }
        return out.toString();
    }

    private int matchLength(String txt, int start, int matchType) {
        int found = 0;
        // Caps the prefixes tried at the end of the text, so substring never runs past it.
        int longest = Math.min(maxLength, txt.length() - start);
        for (int length = 1; length <= longest; length++) {
            if (words.contains(txt.substring(start, start + length))) {
                found = length;
                // Lengths are tried in rising order, so stopping at the first hit yields the
                // shortest word; otherwise the loop keeps overwriting found and ends with the
                // longest.
                if (matchType == 1) {
                    break;
                }
            }
        }
        return found;
    }
}
