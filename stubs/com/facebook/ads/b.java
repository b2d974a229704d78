// Stand-in for the ad network's error, handed to a listener when a load fails.
package com.facebook.ads;

public class b
{
}
