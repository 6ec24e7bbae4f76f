package app.constraint;

/** Told the index that a delayed UI task carries. */
public interface IndexCallback {
    void onIndex(int index);
}
