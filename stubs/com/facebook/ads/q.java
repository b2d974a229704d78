// Stand-in for the ad network's listener: loaded, failed, clicked, impression and media events.
package com.facebook.ads;

public interface q
{
    void a(a_2 ad);

    void a(a_2 ad, b error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);
}
