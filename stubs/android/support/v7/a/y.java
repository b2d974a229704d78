// Stand-in for the support library's window-callback wrapper that x installs: forwards every call
// to the callback it wraps.
package android.support.v7.a;

import android.view.Window;
import android.view.WindowCallbackWrapper;

class y extends WindowCallbackWrapper
{
    y(x delegate, Window.Callback callback)
    {
        super(callback);
    }
}
