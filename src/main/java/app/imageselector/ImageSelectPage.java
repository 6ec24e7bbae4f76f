package app.imageselector;

/** A page of the image selector, made by ObjectFactory kind 25. */
public final class ImageSelectPage {
}
