/*
 * Declares no methods. It is the parameter type of ImagePaintView's listener setter.
 */
package com.nortaza.caizhantong.module.imageselector.paint;

public interface ImagePaintListener {
}
