package b.q;

/** Stand-in for the lifecycle library's Observer (shrunk name b.q.p). */
public interface p {

    void a(Object value);
}
