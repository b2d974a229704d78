// Stand-in for the support library's delegate owner that x keeps; x calls none of its members.
package android.support.v7.a;

interface v
{
}
