package c.i.d.v1;

import c.i.d.z1.c_2;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.v1.b_2): a validation result, a valid, b the error. */
public class b_2 {
    public boolean a;
    public c_2 b;
}
