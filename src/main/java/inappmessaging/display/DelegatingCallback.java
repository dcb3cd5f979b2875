package inappmessaging.display;

// One class serving several small callbacks; kind selects which one a call belongs to.
public final class DelegatingCallback
{

    /**
     * kind is fixed by the constructor and picks which callback body runs; target's type must
     * match the kind it was stored with.
     */
    public final int kind;
    public final Object target;

    public DelegatingCallback(DisplayStateTracker tracker) {
        this.kind = 0;
        this.target = tracker;
    }

}
