/*
 * Shows the privacy policy layout full screen, with the window's title bar removed.
 */
package br.aldanix;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Shows the app's privacy policy, opened by MainActivity's Privacy key.
 */
public class Privacy extends Activity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before any content is set, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);
    }
}
