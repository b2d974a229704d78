// Stand-in for the ad network's settings. With no ad network, a test device changes nothing.
package com.facebook.ads;

public class d
{
    public static void a(String testDeviceHash)
    {
    }
}
