// Stand-in for the support library's action mode, named in x's signatures only.
package android.support.v7.view;

public abstract class b
{
}
