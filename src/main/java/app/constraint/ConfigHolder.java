package app.constraint;

/** The camera information a feature group is validated against. */
public interface ConfigHolder {
}
