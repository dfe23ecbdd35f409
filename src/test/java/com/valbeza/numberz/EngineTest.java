/*
 * Checks Engine's static helpers without any Android setup. It covers scoring a guess by shared
 * digits and by digits in place, the three secret makers, the digit joiner and addFive.
 * assertSecretOfLevel is also used by GameTest to check secrets carried in intents.
 */
package com.valbeza.numberz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EngineTest {

    /** Easy: 1 to 4, each once; medium: four different digits of 1-7; hard: four different of 0-9. */
    static void assertSecretOfLevel(int level, String secret) {
        // Allowed range per level: EASY gives '1'..'4', MIDIUM gives '1'..'7' and HARD gives
        // '0'..'9', so only HARD allows a zero.
        char low = level == Engine.HARD ? '0' : '1';
        char high = level == Engine.EASY ? '4' : level == Engine.MIDIUM ? '7' : '9';
        assertEquals(secret, 4, secret.length());
        // Four distinct chars in a four-char string means no digit repeats.
        assertEquals(secret, 4, secret.chars().distinct().count());
        for (char digit : secret.toCharArray()) {
            assertTrue(secret, digit >= low && digit <= high);
        }
    }

    @Test
    public void accuracyCountsSharedDigitsAndOrderThosePlaced() {
        assertEquals(4, Engine.getAccuracy("1234", "4321"));
        assertEquals(0, Engine.getOrder("1234", "4321"));
        // In 1243 the 1 and 2 keep their places while 3 and 4 swap, so accuracy is 4 and order is
        // 2.
        assertEquals(4, Engine.getAccuracy("1234", "1243"));
        assertEquals(2, Engine.getOrder("1234", "1243"));
        // Only 0 and 5 occur in both strings, so accuracy is 2. On the next line only the leading
        // 0 shares its place, so order is 1.
        assertEquals(2, Engine.getAccuracy("0596", "5081"));
        assertEquals(1, Engine.getOrder("0596", "0781"));
        assertEquals(0, Engine.getAccuracy("1234", "5678"));
    }

    @Test
    public void secretMakersGiveFourDifferentDigitsOfTheirLevel() {
        for (int i = 0; i < 50; i++) {
            assertSecretOfLevel(Engine.EASY, Engine.getString(Engine.getEasyArray()));
        }
        for (int i = 0; i < 3; i++) {
            assertSecretOfLevel(Engine.MIDIUM, Engine.getString(Engine.getMediumArray()));
            assertSecretOfLevel(Engine.HARD, Engine.getString(Engine.getHardArray()));
        }
    }

    @Test
    public void getStringJoinsTheDigitsAndAddFiveAddsFive() {
        assertEquals("0529", Engine.getString(new int[] {0, 5, 2, 9}));
        assertEquals(25, Engine.addFive(20));
    }
}
