/*
 * Glide rewinder factory whose type code, fixed at construction, selects both the data class it
 * declares and the rewinder it builds. 0 selects ByteBuffer, 1 delegates to a new registry, and
 * any other value selects ParcelFileDescriptor.
 */
package app.data;

import app.handler.ActionHandler;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.DataRewinderRegistry;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.nio.ByteBuffer;

public final class RewinderFactory implements DataRewinder.Factory {

    public final int type;

    public RewinderFactory(int type) {
        this.type = type;
    }

    @Override
    public final Class getDataClass() {
        switch (this.type) {
            case 0:
                return ByteBuffer.class;
            case 1:
                // Type 1 declares no data class, so getDataClass throws for it.
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final DataRewinder build(Object obj) {
        switch (this.type) {
            case 0:
                // Each cast throws ClassCastException if obj is not the class matching this type.
                return new ActionHandler((ByteBuffer) obj, 3);
            case 1:
                return new DataRewinderRegistry().build(obj);
            default:
                return new ParcelFileDescriptorRewinder((ParcelFileDescriptor) obj);
        }
    }
}
