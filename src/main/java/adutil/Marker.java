package adutil;

/** Selects an overload of a constructor; never instantiated (null is passed). */
public final class Marker {
    private Marker() {
    }
}
