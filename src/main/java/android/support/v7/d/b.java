/*
 * Attribute table for RecyclerView: the array holds five attribute ids, and each RecyclerView_*
 * constant is an index into it, so RecyclerView_spanCount = 2 selects the third entry.
 */
package android.support.v7.d;

public final class b
{
    public static final int RecyclerView_layoutManager = 1;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_spanCount = 2;
    public static final int RecyclerView_reverseLayout = 3;
    public static final int RecyclerView_stackFromEnd = 4;
    public static final int[] RecyclerView = new int[] { 16842948, 2130772233, 2130772234, 2130772235, 2130772236 };
}
