/*
 * Shows the message as a short toast when run with kind 1; any other kind does nothing.
 */
package app.store;

import android.content.Context;
import android.widget.Toast;

/** Main-thread message; kind 1 shows the text as a short toast. */
public final class MessageTask implements Runnable {
    public final Context context;
    public final int kind;
    public final String message;

    public MessageTask(Context context, int kind, String message) {
        this.context = context;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                // Toast.makeText needs a thread with a Looper, so run() belongs on the main
                // thread.
                Toast.makeText(this.context, this.message, Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
