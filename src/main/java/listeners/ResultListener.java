package listeners;

/** Told which entry of the avatar popup was chosen. */
public interface ResultListener {
    void onSelectImage();

    void onSaveImage();
}
