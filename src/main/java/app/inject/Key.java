/*
 * Identifies a binding by a class plus an annotation type, with value equality over both so that
 * keys can serve as map keys. Keys without an annotation use the private NoAnnotation marker.
 */
package app.inject;

import app.prescription.callbacks.ObservationUtils;

import java.lang.annotation.Annotation;

public final class Key<T> {
    private final Class<? extends Annotation> annotationType;
    private final Class<T> type;

    /**
     * Both arguments must be non-null, since equals, hashCode and toString dereference them.
     */
    public Key(final Class<? extends Annotation> annotationType, final Class<T> type) {
        this.annotationType = annotationType;
        this.type = type;
    }

    @Override public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Key<?> other = (Key<?>) o;

        if (!type.equals(other.type)) {
            return false;
        }

        return annotationType.equals(other.annotationType);
    }

    @Override public final int hashCode() {
        // Combines the two hashes as 31 times the type hash plus the annotation hash, matching the
        // fields equals compares.
        int result = type.hashCode();
        result = 31 * result + annotationType.hashCode();
        return result;
    }

    @Override public final String toString() {
        // Unannotated keys print only the class name, so ofType(String.class) prints
        // "java.lang.String"; others print "@", the annotation's name, a space and the class name.
        if (annotationType == NoAnnotation.class) {
            return type.getName();
        } else {
            return ObservationUtils
                    .newBuilder("@")
                    .append(annotationType.getName())
                    .append(" ")
                    .append(type.getName())
                    .toString();
        }
    }

    /**
     * Returns a new key of type {@code <T>} with no annotation created on the specified
     * {@code type} parameter.
     */
    public static <T> Key<T> ofType(final Class<T> type) {
        return new Key<T>(NoAnnotation.class, type);
    }

    /**
     * Being private, this marker is reachable only inside Key, so only ofType and code in this
     * class create unannotated keys.
     */
    private @interface NoAnnotation {
    }
}
