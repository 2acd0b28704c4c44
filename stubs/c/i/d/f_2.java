package c.i.d;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.f_2): holds the WebView user agent a. */
public class f_2 {
    public static final f_2 b = new f_2();
    public String a;
}
