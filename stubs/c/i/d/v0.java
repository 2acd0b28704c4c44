package c.i.d;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.v0): the offerwall manager; f (available) stays false. */
public class v0 {
    public final AtomicBoolean f = new AtomicBoolean(false);
}
