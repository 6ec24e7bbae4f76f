package app.constraint;

/** The parts a scheme is built from: four segments, the start and end status and the processor. */
public final class SchemeBuilder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object startStatus;
    public Object endStatus;
    public Object processor;
}
