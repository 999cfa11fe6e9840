/*
 * One shared converter holds an ICU transliterator built once, and tokenize walks the input one
 * char at a time, buffering Latin-1 chars and flushing the buffer as a LATIN token before any
 * whitespace, any wider char and at the end. Each wider char becomes a token of its own, holding
 * its transliteration as the target.
 */
package com.velbeno.utility;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Splits text into tokens and gives each Han character its pinyin. Runs of Latin-1 characters
 * stay one LATIN token; whitespace ends a run. A character the transliterator leaves unchanged
 * is UNKNOWN.
 */
public final class PinyinConverter {

    public static final int LATIN = 1;
    public static final int PINYIN = 2;
    public static final int UNKNOWN = 3;

    private static final PinyinConverter INSTANCE = new PinyinConverter();

    /** False when no Han-to-Latin transliterator is present; tokenize then gives no tokens. */
    public final boolean available;
    private final Transliterator transliterator;

    public static class Token {
        public final int type;
        public final String source;
        public final String target;

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    private PinyinConverter() {
        Transliterator made = null;
        try {
            // The chain applies the Names variant of Han-Latin, folds the result to ASCII, then
            // upper-cases it, so a PINYIN target is upper-case ASCII.
            made = Transliterator.getInstance("Han-Latin/Names; Latin-Ascii; Any-Upper");
        } catch (RuntimeException e) {
            // no ICU transliteration data
        }
        transliterator = made;
        available = made != null;
    }

    public static PinyinConverter getInstance() {
        return INSTANCE;
    }

    public ArrayList<Token> tokenize(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (!available || TextUtils.isEmpty(input)) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Whitespace only closes the current run and never becomes a token: "ab cd" gives
            // LATIN "ab" and LATIN "cd".
            if (Character.isWhitespace(c)) {
                addLatin(tokens, latin);
            } else if (c < 256) {
                latin.append(c);
            } else {
                addLatin(tokens, latin);
                String source = String.valueOf(c);
                String target = transliterator.transliterate(source);
                // The type rests only on whether the chain changed the char; the target is kept
                // either way.
                tokens.add(new Token(source.equals(target) ? UNKNOWN : PINYIN, source, target));
            }
        }
        // Flushes a run that reaches the end of the input, such as the "ab" of "中ab".
        addLatin(tokens, latin);
        return tokens;
    }

    private static void addLatin(ArrayList<Token> tokens, StringBuilder latin) {
        if (latin.length() > 0) {
            String text = latin.toString();
            tokens.add(new Token(LATIN, text, text));
            // Emptying the buffer lets the next run start fresh without making a new builder.
            latin.setLength(0);
        }
    }
}
