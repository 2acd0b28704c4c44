package androidx.lifecycle;

/**
 * Stand-in for the lifecycle library's MutableLiveData: a value that each observer gets when it
 * registers; owners only name who observes.
 */
public class MutableLiveData<T> {

    public T value;

    public MutableLiveData(T value) {
        this.value = value;
    }

    /** Hands the observer the current value at once. */
    public void observe(Object owner, Observer<? super T> observer) {
        // Called once, at once; AndroidX delivers only while the owner is active and again on each
        // change.
        observer.onChanged(value);
    }
}
