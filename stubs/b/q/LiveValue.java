package b.q;

/**
 * Stand-in for the lifecycle library's LiveData: a value that each observer gets when it
 * registers; owners only name who observes.
 */
public class LiveValue {

    public Object value;

    public LiveValue(Object value) {
        this.value = value;
    }

    /** Hands the observer the current value at once. */
    public void d(Object owner, p observer) {
        observer.a(value);
    }
}
