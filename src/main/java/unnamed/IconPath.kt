/*
 * Collects vector path nodes into the list a, one node per call and in call order, so a path is
 * built up step by step.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathNode

/** A material icon's path in the short form its builder calls take; [a] holds the nodes. */
class IconPath {
    @JvmField val a: MutableList<PathNode> = ArrayList()

    /**
     * i starts a new subpath; g and e draw to absolute points, while h and f draw by offsets from
     * the current point.
     */
    fun i(x: Float, y: Float) { a.add(PathNode.MoveTo(x, y)) }
    fun g(x: Float, y: Float) { a.add(PathNode.LineTo(x, y)) }
    fun h(dx: Float, dy: Float) { a.add(PathNode.RelativeLineTo(dx, dy)) }
    fun e(x: Float) { a.add(PathNode.HorizontalTo(x)) }
    fun f(dx: Float) { a.add(PathNode.RelativeHorizontalTo(dx)) }
    /**
     * c and d add cubic curves, absolute and relative; l adds a relative smooth curve whose first
     * control point reflects the previous one; b closes the subpath.
     */
    fun c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { a.add(PathNode.CurveTo(x1, y1, x2, y2, x3, y3)) }
    fun d(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { a.add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3)) }
    fun l(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { a.add(PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2)) }
    fun b() { a.add(PathNode.Close) }
}
