/*
 * Holds the edge the floating view starts at and its top margin in dp, which default to LEFT and
 * 64.
 */
package app.dramevel;

public class EdgeConfig {

    public enum Edge {
        LEFT, TOP, RIGHT, BOTTOM;
        public float inset = 0;
    }

    public Edge edge;
    public float margin;

    public EdgeConfig() {
        this.edge = Edge.LEFT;
        this.edge.inset = 0;
        this.margin = 64;
    }
}
