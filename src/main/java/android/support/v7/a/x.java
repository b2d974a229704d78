/*
 * Base for delegates that take over a Window's callback. The constructor saves the window's
 * current callback in c and rejects it if it is already a y. It then installs whatever
 * a(Window.Callback) returns, so a subclass can override that factory. Subclasses implement j(),
 * which is called before a(), b() and l() read f, and they also supply the title, key and menu
 * hooks. p() takes the title from c when c is an Activity, otherwise from the value last passed to
 * a(CharSequence).
 */
package android.support.v7.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.Window;

abstract class x extends w
{
    final Context a;
    final Window b_3;
    final v e;
    final Window.Callback c;
    final Window.Callback d_3;
    a f;
    MenuInflater g_3;
    boolean h;
    boolean i_3;
    boolean j;
    boolean k;
    boolean l_3;
    private CharSequence m;
    private boolean n;

    x(Context context, Window window, v owner)
    {
        this.a = context;
        this.b_3 = window;
        this.e = owner;
        this.c = this.b_3.getCallback();
        // A second install on the same window fails here, before setCallback changes anything on
        // the window.
        if (this.c instanceof y)
            throw new IllegalStateException("AppCompat has already installed itself into the Window");
        // a(Window.Callback) is a virtual call made inside the constructor, so an override runs
        // before the subclass's own field initialisers have run.
        this.d_3 = this.a(this.c);
        this.b_3.setCallback(this.d_3);
    }

    Window.Callback a(Window.Callback callback)
    {
        return new y(this, callback);
    }

    @Override
    public a a()
    {
        this.j();
        return this.f;
    }

    abstract void j();

    @Override
    public MenuInflater b()
    {
        if (this.g_3 == null)
        {
            this.j();
            // The inflater is built once and cached, so later calls return the same object even if
            // f changes after the first call.
            this.g_3 = new android.support.v7.view.i(this.f != null ? this.f.c() : this.a);
        }
        return this.g_3;
    }

    @Override
    public void c(Bundle state)
    {
    }

    @Override
    public void f()
    {
        this.n = true;
    }

    @Override
    public boolean h()
    {
        return false;
    }

    public boolean m()
    {
        return false;
    }

    final Context l()
    {
        Context context = null;
        a actionBar = this.a();
        if (actionBar != null)
            context = actionBar.c();
        // Falls back to the stored context when a() yields null or when its c() returns null.
        return context == null ? this.a : context;
    }

    final a k()
    {
        return this.f;
    }

    @Override
    public final void a(CharSequence title)
    {
        this.m = title;
        this.b(title);
    }

    final boolean n()
    {
        return this.n;
    }

    final Window.Callback o()
    {
        return this.b_3.getCallback();
    }

    final CharSequence p()
    {
        return this.c instanceof Activity ? ((Activity)this.c).getTitle() : this.m;
    }

    abstract void b(CharSequence title);

    abstract android.support.v7.view.b a(android.support.v7.view.c modeCallback);

    abstract boolean a(KeyEvent event);

    abstract boolean a(int keyCode, KeyEvent event);

    abstract boolean b(int featureId, Menu menu);

    abstract void a(int featureId, Menu menu);
}
