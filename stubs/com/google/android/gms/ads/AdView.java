// Stand-in for the Google AdMob SDK's AdView: no ad network is reached here, so loadAd loads
// nothing and the banner strip shows as the plain box that the layout gives it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{

    public AdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Loads and shows nothing in this stub, unlike the AdMob SDK, where loadAd fetches an ad over
     * the network and shows it in the view.
     */
    public void loadAd(AdRequest adRequest)
    {
    }
}
