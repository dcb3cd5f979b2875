package markers;

/** Selects an overload of a constructor; never instantiated (null is passed). */
public final class FinishMarker {
    private FinishMarker() {
    }
}
