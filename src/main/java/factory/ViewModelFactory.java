/*
 * One class serves two roles by kind. It is a ViewModelProvider.Factory whose create works only
 * for kind 13. It is also a zxing Writer whose encode calls delegate to MultiFormatWriter whatever
 * the kind.
 */
package factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.cache.RequestFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/** Kind 13: the ViewModelProvider factory of a screen's shared RequestFactory; kind 4: a barcode writer. */
public final class ViewModelFactory implements ViewModelProvider.Factory, Writer {
    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Any kind but 13 rejects view model creation outright, before the class is examined.
        if (kind != 13) {
            throw new IllegalStateException("ViewModelFactory kind " + kind + " makes no view models");
        }
        if (modelClass != RequestFactory.class) {
            // Other view models of kind 13 (the trend charts' TrendViewModel) have a no-argument constructor.
            try {
                return modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // Missing or inaccessible constructors and exceptions thrown by the constructor
                // are wrapped in IllegalStateException, with the class in the message.
                throw new IllegalStateException("Cannot create " + modelClass, e);
            }
        }
        // RequestFactory is built directly with new; cast returns it typed as T.
        return modelClass.cast(new RequestFactory());
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        // A new MultiFormatWriter is made on each call and dispatches on format; a WriterException
        // for an unsupported format or bad contents propagates to the caller.
        return new MultiFormatWriter().encode(contents, format, width, height);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        return new MultiFormatWriter().encode(contents, format, width, height, hints);
    }
}
