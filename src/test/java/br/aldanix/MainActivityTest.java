/*
 * Each test starts a fresh MainActivity through a shared Launch, plays words, and compares the
 * printed row line. Together they cover the conversions, the highlight following touches, keypad
 * rules, the round trip to the policy screen, and restoring values after a restart.
 */
package br.aldanix;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Plays touches and key clicks on MainActivity as Launch does, and reads the screen it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{

    /**
     * JUnit builds a new test instance per method, so no Launch state leaks between tests.
     */
    Launch phone = new Launch();

    @Before
    public void start()
    {
        phone.start();
    }

    String after(String keys)
    {
        // Splits on single spaces only, so words need exactly one space between them. An unknown
        // word fails with that word as the message.
        for (String word : keys.split(" "))
        {
            assertTrue(word, phone.play(word));
        }
        return phone.rows();
    }

    @Test
    public void touchedFieldTakesHighlightAndKeypad()
    {
        assertEquals("[cm]= mm= inch= fraction=", phone.rows());
        assertEquals("cm=2.54 mm=25.4 [inch]=1 fraction=1", after("inch 1"));
        assertEquals("cm=2.54 mm=25.4 inch=1 [fraction]=1 /8", after("den 8"));
    }

    @Test
    public void cmConverts()
    {
        // 10/2.54 gives 3.937007874. 0.937 × 64 is about 59.97, which rounds to 60/64, shown
        // reduced as 15/16.
        assertEquals("[cm]=10 mm=100 inch=3.937007874 fraction=3 15/16", after("cm 1 0"));
    }

    @Test
    public void mmConverts()
    {
        assertEquals("cm=10 [mm]=100 inch=3.937007874 fraction=3 15/16", after("mm 1 0 0"));
    }

    @Test
    public void inchConverts()
    {
        assertEquals("cm=6.35 mm=63.5 [inch]=2.5 fraction=2 1/2", after("inch 2 . 5"));
    }

    @Test
    public void wholeInchesWithFractionConvert()
    {
        assertEquals("cm=8.5725 mm=85.725 inch=3.375 [fraction]=3 3/8", after("whole 3 num 3 den 8"));
    }

    @Test
    public void lastSixtyFourthRoundsUpToNextWholeInch()
    {
        // 2.5 cm is 0.98425 in, and × 64 gives 62.99, so it rounds to 63/64. Adding 3 9 makes
        // 2.539 cm, whose 63.97 sixty-fourths round to 64 and carry to a whole 1.
        assertEquals("[cm]=2.5 mm=25 inch=0.984251969 fraction=0 63/64", after("cm 2 . 5"));
        assertEquals("[cm]=2.539 mm=25.39 inch=0.999606299 fraction=1", after("3 9"));
    }

    @Test
    public void keypadRules()
    {
        // A leading "." is shown as "0.", and a second "." is ignored.
        assertEquals("[cm]=0. mm=0 inch=0 fraction=0", after("cm . ."));
        assertEquals("[cm]=0. mm=0 inch=0 fraction=0", after("5 del"));
        // Deleting past "0." empties every row, and a del on an empty field changes nothing.
        assertEquals("[cm]= mm= inch= fraction=", after("del del del"));
        assertEquals("cm= mm= [inch]= fraction=", after("inch 1 2 C"));
    }

    @Test
    public void privacyKeyOpensPolicyAndBackKeepsValue()
    {
        after("cm 1 0 privacy");
        String policy = Launch.text(phone.privacy.get(), R.id.privacyText);
        assertTrue(policy, policy.contains("AdMob"));
        assertEquals("[cm]=10 mm=100 inch=3.937007874 fraction=3 15/16", after("back"));
    }

    @Test
    public void lastValueComesBackAfterRestart()
    {
        assertEquals("[cm]=10 mm=100 inch=3.937007874 fraction=3 15/16", after("cm 1 0 restart"));
        // Clearing before a restart means an empty screen is what comes back.
        assertEquals("[cm]= mm= inch= fraction=", after("C restart"));
    }
}
