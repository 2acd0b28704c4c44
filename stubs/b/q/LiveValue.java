package b.q;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the lifecycle library's LiveData: a value whose observers get it when they
 * register and again on each change. Observers are not removed; owners only name who observes.
 */
public class LiveValue {

    public Object value;
    public final List<p> observers = new ArrayList<>();

    public LiveValue(Object value) {
        this.value = value;
    }

    /** Registers the observer for the owner and hands it the current value at once. */
    public void d(Object owner, p observer) {
        observers.add(observer);
        observer.a(value);
    }

    /** Changes the value and hands it to every observer. */
    public void setValue(Object value) {
        this.value = value;
        for (p observer : new ArrayList<>(observers)) {
            observer.a(value);
        }
    }
}
