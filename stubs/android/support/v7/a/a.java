// Stand-in for the support library's action bar; x reads only its themed context.
package android.support.v7.a;

import android.content.Context;

public abstract class a
{
    public abstract Context c();
}
