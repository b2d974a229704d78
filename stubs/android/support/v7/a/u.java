// Stand-in for the support library's activity base, which no registry here serves: hands on to
// android.app.Activity.
package android.support.v7.a;

import android.app.Activity;

public class u extends Activity
{
}
