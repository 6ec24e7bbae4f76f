package dialog;

/** Told when the user agrees in the privacy prompt (retry.RetryView). */
public interface ActionListener {
    void onAction();
}
