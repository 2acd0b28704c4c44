package androidx.lifecycle;

/** Stand-in for the lifecycle library's Observer: gets each value of the data it observes. */
public interface Observer<T> {

    void onChanged(T value);
}
