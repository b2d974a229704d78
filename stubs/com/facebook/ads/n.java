// Stand-in for the ad network's native ad. The ad network is not rebuilt: a load always fails
// and tells the listener so, and the ad never counts as loaded.
package com.facebook.ads;

import android.content.Context;

public class n implements a_2
{
    private q listener;

    public n(Context context, String placementId)
    {
    }

    public void a(q adListener)
    {
        listener = adListener;
    }

    /** Loads the ad: with no ad network, the listener hears that the load failed. */
    public void a()
    {
        if (listener != null) listener.a(this, new b());
    }

    /** Destroys the ad. */
    public void b()
    {
    }

    /** Whether an ad is loaded: never. */
    public boolean c()
    {
        return false;
    }

    /** Releases the ad's view. */
    public void d()
    {
    }
}
