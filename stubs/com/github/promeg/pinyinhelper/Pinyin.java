/*
 * Stand-in for TinyPinyin's Pinyin (com.github.promeg:tinypinyin, not served by any registry): the
 * members the app calls. A Chinese character is spelled with android.icu's Han-Latin transliteration,
 * tone marks dropped and upper case as TinyPinyin gives it; any other character is returned as it is.
 */
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.Locale;

public final class Pinyin {

    public static final class Config {
    }

    private static Transliterator transliterator;

    public static Config newConfig() {
        return new Config();
    }

    public static synchronized void init(Config config) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
    }

    public static String toPinyin(char c) {
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
            return String.valueOf(c);
        }
        init(null);
        return transliterator.transliterate(String.valueOf(c)).toUpperCase(Locale.ROOT);
    }
}
