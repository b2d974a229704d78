// Stand-in for the support library's window-delegate base that x extends: the members x overrides.
package android.support.v7.a;

import android.os.Bundle;
import android.view.MenuInflater;

abstract class w
{
    public abstract a a();

    public abstract MenuInflater b();

    public abstract void c(Bundle state);

    public abstract void f();

    public abstract boolean h();

    public abstract void a(CharSequence title);
}
