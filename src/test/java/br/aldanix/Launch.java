/*
 * Drives MainActivity under Robolectric from a list of words, where each word becomes a touch on a
 * field, a key click, or a step in the activity lifecycle. After each word it prints a snapshot of
 * the four converter rows. The fields main and privacy hold the controllers that play, rows and
 * MainActivityTest all share. start must run before play or rows, since both read main.get(). The
 * word back only works after privacy has opened the second screen.
 */
package br.aldanix;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the phone's part for the converter. Run it with
 * mvn -q test -Dtest=Launch -Dkeys="cm 1 0 privacy"
 * It starts MainActivity under Robolectric, then plays each word of the keys property as a
 * person's touch and prints the screen after each one.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{

    /**
     * Replaced by start on every restart, so callers fetch main.get() afresh instead of keeping an
     * activity.
     */
    ActivityController<MainActivity> main;
    /**
     * Null unless the policy screen is open; set by the privacy word and cleared by back.
     */
    ActivityController<Privacy> privacy;

    @Test
    public void run()
    {
        start();
        System.out.println("start | " + rows());
        String keys = System.getProperty("keys", "").trim();
        // The isEmpty guard matters because splitting an empty string gives one empty word, which
        // would be printed as unknown. The " +" pattern treats runs of spaces as a single
        // separator.
        for (String word : keys.isEmpty() ? new String[0] : keys.split(" +"))
        {
            if (!play(word))
            {
                System.out.println(word + " | unknown word, skipped");
                continue;
            }
            System.out.println(word + " | " + rows());
            if (word.equals("privacy"))
            {
                // Read from the Privacy activity, which only exists once play has handled this
                // word.
                System.out.println(text(privacy.get(), R.id.privacyText));
            }
        }
    }

    /**
     * Starts MainActivity as Android does.
     */
    public void start()
    {
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Plays one word; false when the word is unknown.
     */
    public boolean play(String word)
    {
        // Fetched on each call because restart swaps in a new controller.
        MainActivity activity = main.get();
        switch (word)
        {
            // Field words send a real down and up touch through touch rather than a click. whole,
            // num and den are the three parts of the fraction row.
            case "cm": touch(activity.findViewById(R.id.editText1)); return true;
            case "mm": touch(activity.findViewById(R.id.editText2)); return true;
            case "inch": touch(activity.findViewById(R.id.editText3)); return true;
            case "whole": touch(activity.findViewById(R.id.editText4)); return true;
            case "num": touch(activity.findViewById(R.id.editText100)); return true;
            case "den": touch(activity.findViewById(R.id.editText101)); return true;
            case "0": return click(activity, R.id.button0);
            case "1": return click(activity, R.id.button1);
            case "2": return click(activity, R.id.button2);
            case "3": return click(activity, R.id.button3);
            case "4": return click(activity, R.id.button4);
            case "5": return click(activity, R.id.button5);
            case "6": return click(activity, R.id.button6);
            case "7": return click(activity, R.id.button7);
            case "8": return click(activity, R.id.button8);
            case "9": return click(activity, R.id.button9);
            // The key ids do not follow their labels: "." is button11, del is button10 and C is
            // button12.
            case ".": return click(activity, R.id.button11);
            case "del": return click(activity, R.id.button10);
            case "C": return click(activity, R.id.button12);
            case "privacy":
                click(activity, R.id.privacy);
                // The Intent fired by the click is caught here and used to build Privacy. The
                // steps follow Android's handoff order: the old screen pauses, the new one is set
                // up and resumed, then the old one stops.
                Intent intent = shadowOf(activity).getNextStartedActivity();
                main.pause();
                privacy = Robolectric.buildActivity(Privacy.class, intent).setup();
                main.stop();
                return true;
            case "back":
                if (privacy == null)
                {
                    // Refused when no policy screen is open, so run logs it as unknown and
                    // MainActivityTest's assertTrue fails.
                    return false;
                }
                // This is the reverse handoff. Clearing privacy afterwards makes a second back
                // return false.
                privacy.pause();
                main.restart().resume();
                privacy.stop().destroy();
                privacy = null;
                return true;
            case "restart":
                // The activity is fully torn down and a new one is built;
                // lastValueComesBackAfterRestart expects the last value to reappear.
                main.pause().stop().destroy();
                start();
                return true;
            default:
                return false;
        }
    }

    /**
     * One line of the converter: each row as label=text, the highlighted label in brackets.
     */
    public String rows()
    {
        MainActivity activity = main.get();
        String whole = text(activity, R.id.editText4);
        String num = text(activity, R.id.editText100);
        String den = text(activity, R.id.editText101);
        // When num and den are both empty, only the whole part is shown. Otherwise the parts are
        // joined as "whole num/den", e.g. whole "1", num "", den "8" gives "1 /8".
        String fraction = num.isEmpty() && den.isEmpty() ? whole : whole + " " + num + "/" + den;
        return label(activity, R.id.textView5) + "=" + text(activity, R.id.editText1)
                + " " + label(activity, R.id.textView6) + "=" + text(activity, R.id.editText2)
                + " " + label(activity, R.id.textView7) + "=" + text(activity, R.id.editText3)
                + " " + label(activity, R.id.textView8) + "=" + fraction;
    }

    /**
     * Takes any Activity, so it can also read Privacy's policy text. The cast fails if the id is
     * not a TextView.
     */
    static String text(android.app.Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String label(MainActivity activity, int id)
    {
        Drawable background = activity.findViewById(id).getBackground();
        // A row counts as highlighted only when its background is a ColorDrawable whose colour
        // equals signbg; any other background reads as plain.
        boolean on = background instanceof ColorDrawable
                && ((ColorDrawable) background).getColor() == activity.getColor(R.color.signbg);
        return on ? "[" + text(activity, id) + "]" : text(activity, id);
    }

    static void touch(View field)
    {
        long now = SystemClock.uptimeMillis();
        // Both events share one timestamp and land at (1,1) inside the view, with meta state 0.
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    static boolean click(MainActivity activity, int id)
    {
        // The result of performClick is ignored, so any key id counts as a known word.
        activity.findViewById(id).performClick();
        return true;
    }
}
