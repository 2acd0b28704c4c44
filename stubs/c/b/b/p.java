package c.b.b;

/** Stand-in for Volley's Response listener interfaces (shrunk name c.b.b.p). */
public class p {
    /** Response listener: gets the parsed response. */
    public interface b_2<T> {
        void a(T response);
    }

    /** Error listener: gets the error. */
    public interface a_2 {
        void a(t error);
    }
}
