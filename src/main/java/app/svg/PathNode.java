/*
 * Holds one SVG path command as its letter and numbers. toPath turns an array of these nodes into
 * an android Path by writing them back out as path-data text and parsing that text with
 * PathParser.
 */
package app.svg;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/** One command of SVG path data: its letter and its numbers. */
public final class PathNode {
    public final char type;
    public final float[] params;

    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathNode(PathNode other) {
        this.type = other.type;
        // Clones params so that changing the copy's numbers leaves the source node as it was.
        this.params = other.params.clone();
    }

    /** Appends the nodes' commands to the path. */
    public static void toPath(PathNode[] nodes, Path path) {
        StringBuilder data = new StringBuilder();
        for (PathNode node : nodes) {
            data.append(node.type);
            for (int i = 0; i < node.params.length; i++) {
                // Writes a comma before every number except the first, so a node 'L' with {3.0,
                // 4.0} becomes "L3.0,4.0 ".
                data.append(i == 0 ? "" : ",").append(node.params[i]);
            }
            data.append(' ');
        }
        Path parsed = PathParser.createPathFromPathData(data.toString().trim());
        // When parsing gives null, nothing is added to the path.
        if (parsed != null) {
            path.addPath(parsed);
        }
    }
}
