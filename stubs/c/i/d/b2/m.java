package c.i.d.b2;

import c.i.d.z1.c_2;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.b2.m): the offerwall listener; m(available), k(credits). */
public interface m {
    void m(boolean available);

    void h();

    void c();

    boolean k(int credits, int totalCredits, boolean totalFlag);

    void o(c_2 error);

    void l(c_2 error);
}
