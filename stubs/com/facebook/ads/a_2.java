// Stand-in for the ad network's ad type. The ad network is not rebuilt: no ad is ever served.
package com.facebook.ads;

public interface a_2
{
}
