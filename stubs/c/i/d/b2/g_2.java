package c.i.d.b2;

import c.i.d.z1.c_2;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.b2.g_2): the interstitial listener. */
public interface g_2 {
    void d();

    void g();

    void p();

    void e();

    void f();

    void a(c_2 error);

    void b(c_2 error);
}
