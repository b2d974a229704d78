// Stand-in for the support library's action mode callback, named in x's signatures only.
package android.support.v7.view;

public interface c
{
}
