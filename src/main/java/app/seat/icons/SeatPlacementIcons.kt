/*
 * Builds one ImageVector the first time it is read and hands that same cached instance to every
 * caller of the IconScope extension property. The drawing is a left-right symmetric line drawing
 * made only of filled shapes: each path pairs an outer contour with a slightly inset inner one,
 * and the fill shows only in the thin gap between them. All paths sit in one group whose clip
 * rectangle equals the 320 by 480 viewport, which trims every coordinate above y = 0 or below y =
 * 480. The builder calls run in a fixed order: addGroup opens the clipped group, the paths follow
 * in paint order, clearGroup closes the group, and build returns the result.
 */
package app.seat.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.seat.IconScope

/**
 * The getter never uses its IconScope receiver and only returns the shared lazily built vector, so
 * the receiver limits where the property can be written but not what it yields. Every read after
 * the first allocates nothing and returns the identical object, so callers must not expect a fresh
 * copy they could change.
 */
val IconScope.CarOutline: ImageVector
    get() = carOutline

/**
 * Kotlin's lazy in its default synchronized mode runs this block at most once, even when several
 * threads read it first at the same moment, and keeps the result in a top-level private val.
 * Because that value is never rebuilt, any edit to the path data below shows only after the
 * process starts again.
 */
private val carOutline: ImageVector by lazy {
    // The default size in dp equals the viewport in units, so at default size one viewport unit is
    // one dp. At any other size the builder scales x by width / 320 and y by height / 480
    // independently; drawn at 160 by 240 dp, the 0.42-unit band of the first path becomes about
    // 0.21 dp wide, and a size with another aspect ratio stretches the curves unevenly.
    ImageVector.Builder(
        name = "SeatPlacementCarOutline",
        defaultWidth = 320.dp,
        defaultHeight = 480.dp,
        viewportWidth = 320.0f,
        viewportHeight = 480.0f,
    ).apply {
        // Every path below is clipped to the 320x480 viewport.
        addGroup(
            name = "",
            rotate = 0.0f,
            pivotX = 0.0f,
            pivotY = 0.0f,
            scaleX = 1.0f,
            scaleY = 1.0f,
            translationX = 0.0f,
            translationY = 0.0f,
            clipPathData = PathData {
                // The clip rectangle is traced with relative steps from the origin: +320 in x
                // reaches (320, 0), +480 in y reaches (320, 480), −320 in x reaches (0, 480), and
                // close returns to (0, 0). If the viewport size changes, these offsets must change
                // with it, or parts of the drawing would be cut off or coordinates now outside the
                // viewport would show.
                moveTo(0f, 0f)
                horizontalLineToRelative(320f)
                verticalLineToRelative(480f)
                horizontalLineToRelative(-320f)
                close()
            },
        )
        // A tall narrow ring on the right, between x ≈ 276 and 285 and from y ≈ 43 down to y ≈
        // 311; the next path mirrors it about x = 160. Every path in this group uses the same fill
        // constant, fillAlpha 1, no stroke and a stroke width of 0, so the cap, join and miter
        // settings have nothing to act on. Changing the colour therefore means editing the Color
        // argument in every addPath.
        addPath(
            pathData = PathData {
                // The outer contour starts at the lower tip, climbs the left edge with cubic
                // curves to (280.82, 45.55), steps to the top corner (284.91, 42.94), then runs
                // down the right edge near x = 284.2 and curls back to the start. On screen, where
                // y grows downward, that is a clockwise trace.
                moveTo(275.95f, 304.27f)
                lineTo(276.02f, 304.15f)
                curveTo(277.31f, 301.7f, 277.61f, 295.7f, 277.89f, 289.89f)
                curveTo(277.96f, 288.61f, 278f, 287.35f, 278.07f, 286.14f)
                curveTo(278.56f, 277.84f, 280.8f, 47.87f, 280.82f, 45.55f)
                // A verticalLineTo keeps the current x and sets only y, so this is a 0.11-unit
                // step from y 45.55 to 45.44 at x 280.82 that squares off the top end before the
                // line to the corner.
                verticalLineTo(45.44f)
                lineTo(284.91f, 42.94f)
                verticalLineTo(43.31f)
                curveTo(284.86f, 53.46f, 284.72f, 63.96f, 284.59f, 73.23f)
                curveTo(284.45f, 82.1f, 284.36f, 89.76f, 284.36f, 95.62f)
                curveTo(284.36f, 112.93f, 284.26f, 205.46f, 284.19f, 260.73f)
                curveTo(284.17f, 283.77f, 284.15f, 300.12f, 284.15f, 301.4f)
                curveTo(284.15f, 305.85f, 284.01f, 310.67f, 282.37f, 311.22f)
                curveTo(281.67f, 311.45f, 280.89f, 310.94f, 279.92f, 309.7f)
                curveTo(278.81f, 308.28f, 277.4f, 306.33f, 276.02f, 304.36f)
                lineTo(275.95f, 304.27f)
                close()
                // The inner contour starts just inside the top, runs down the left edge, across
                // the bottom and back up the right edge: the opposite turn to the outer one. Under
                // the default nonzero rule their winding numbers cancel inside, so only the gap
                // fills. At y ≈ 95.62 the outer right edge sits at x = 284.36 and the inner at
                // 283.94, which gives a 0.42-unit band. Reversing the point order of either
                // contour would fill the whole strip solid.
                moveTo(281.24f, 45.69f)
                curveTo(281.17f, 51.95f, 278.99f, 277.95f, 278.49f, 286.18f)
                curveTo(278.42f, 287.4f, 278.35f, 288.66f, 278.3f, 289.92f)
                curveTo(278.02f, 295.67f, 277.73f, 301.63f, 276.43f, 304.22f)
                curveTo(277.77f, 306.15f, 279.16f, 308.05f, 280.24f, 309.45f)
                curveTo(281.07f, 310.51f, 281.74f, 310.99f, 282.23f, 310.83f)
                curveTo(283.73f, 310.32f, 283.73f, 304.32f, 283.73f, 301.4f)
                curveTo(283.73f, 300.12f, 283.73f, 283.77f, 283.78f, 260.73f)
                curveTo(283.85f, 205.46f, 283.94f, 112.93f, 283.94f, 95.62f)
                curveTo(283.94f, 89.76f, 284.05f, 82.1f, 284.17f, 73.23f)
                curveTo(284.31f, 64.08f, 284.45f, 53.74f, 284.49f, 43.67f)
                lineTo(281.24f, 45.67f)
                verticalLineTo(45.69f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // The left twin of the previous ring, mirrored about x = 160 to within a few hundredths:
        // the outer top corner 35.09 pairs with 320 − 284.91 = 35.09, and the bottom tip 44.08
        // with 320 − 275.95 = 44.05. Editing one side without the matching change on the other
        // breaks the symmetry.
        addPath(
            pathData = PathData {
                // This outer contour starts at the top corner, runs across to (39.18, 45.46), down
                // the edge near x = 41 to the bottom tip and back up near x = 35.7. It still turns
                // clockwise on screen, like its twin, even though it starts at a different point.
                moveTo(35.09f, 42.96f)
                lineTo(39.18f, 45.46f)
                verticalLineTo(45.58f)
                curveTo(39.2f, 47.89f, 41.42f, 277.86f, 41.93f, 286.16f)
                curveTo(42f, 287.37f, 42.07f, 288.66f, 42.14f, 289.94f)
                curveTo(42.41f, 295.72f, 42.71f, 301.7f, 44.01f, 304.15f)
                lineTo(44.08f, 304.27f)
                lineTo(44.01f, 304.36f)
                curveTo(42.6f, 306.36f, 41.19f, 308.3f, 40.1f, 309.7f)
                curveTo(39.13f, 310.96f, 38.32f, 311.45f, 37.65f, 311.22f)
                curveTo(36.01f, 310.67f, 35.88f, 306.08f, 35.88f, 301.43f)
                curveTo(35.88f, 300.14f, 35.88f, 283.8f, 35.83f, 260.76f)
                curveTo(35.76f, 205.48f, 35.67f, 112.96f, 35.67f, 95.65f)
                curveTo(35.67f, 89.78f, 35.55f, 82.14f, 35.44f, 73.3f)
                curveTo(35.3f, 64.03f, 35.16f, 53.51f, 35.11f, 43.33f)
                verticalLineTo(42.96f)
                horizontalLineTo(35.09f)
                close()
                // The inner contour runs across the top, down the outer edge and up the inner one,
                // turning counterclockwise, so it cancels the outer fill. At y ≈ 95.6 the edges
                // sit at x 35.67 and 36.06, a band of about 0.39 units.
                moveTo(38.76f, 45.69f)
                lineTo(35.51f, 43.7f)
                curveTo(35.55f, 53.76f, 35.69f, 64.13f, 35.83f, 73.27f)
                curveTo(35.97f, 82.12f, 36.06f, 89.78f, 36.06f, 95.62f)
                curveTo(36.06f, 112.93f, 36.15f, 205.46f, 36.22f, 260.73f)
                curveTo(36.25f, 283.77f, 36.27f, 300.12f, 36.27f, 301.4f)
                curveTo(36.27f, 304.29f, 36.27f, 310.3f, 37.77f, 310.8f)
                curveTo(38.26f, 310.96f, 38.95f, 310.48f, 39.76f, 309.43f)
                curveTo(40.8f, 308.08f, 42.18f, 306.17f, 43.57f, 304.2f)
                curveTo(42.28f, 301.61f, 41.97f, 295.67f, 41.7f, 289.92f)
                curveTo(41.63f, 288.64f, 41.58f, 287.37f, 41.49f, 286.14f)
                curveTo(41f, 277.91f, 38.81f, 51.91f, 38.76f, 45.65f)
                verticalLineTo(45.69f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // A wide band along the bottom from x 58.95 to 260.49; the two ends average to (58.95 +
        // 260.49) / 2 = 159.72, the x where both long edges reach their lowest points, so this
        // shape is centred on 159.72 rather than 160. Its upper edge already dips to y 483.14 and
        // its lower edge to 493.27, both past the viewport's 480, so the clip keeps only the two
        // end sections that stay above y = 480.
        addPath(
            pathData = PathData {
                // The outer contour runs right along the upper edge through (159.72, 483.14) to
                // the right tip at (260.49, 471.7), steps to (260.12, 472.5), then returns left
                // along the lower curve through (159.72, 493.27) to the start.
                moveTo(58.95f, 471.7f)
                lineTo(59.81f, 471.92f)
                curveTo(60.04f, 471.99f, 83.97f, 478.46f, 104.21f, 480.98f)
                curveTo(122.37f, 483.23f, 140.18f, 483.18f, 154.48f, 483.14f)
                curveTo(156.3f, 483.14f, 158.04f, 483.14f, 159.72f, 483.14f)
                curveTo(161.41f, 483.14f, 163.16f, 483.14f, 164.97f, 483.14f)
                curveTo(179.27f, 483.18f, 197.08f, 483.23f, 215.24f, 480.98f)
                curveTo(235.5f, 478.46f, 259.4f, 471.99f, 259.64f, 471.92f)
                lineTo(260.49f, 471.7f)
                lineTo(260.12f, 472.5f)
                curveTo(260.12f, 472.5f, 254.79f, 483.96f, 240.83f, 486.89f)
                curveTo(226.99f, 489.78f, 179.24f, 493.27f, 159.72f, 493.27f)
                curveTo(140.2f, 493.27f, 92.45f, 489.78f, 78.61f, 486.89f)
                curveTo(64.64f, 483.98f, 59.37f, 472.61f, 59.32f, 472.5f)
                lineTo(58.95f, 471.7f)
                close()
                // The inner contour starts at the right end and follows both long edges just
                // inside the outer ones, for example y 483.98 against 483.14 at the middle of the
                // upper edge, a band of 0.84 units.
                moveTo(258.97f, 472.98f)
                curveTo(254.37f, 474.19f, 233.42f, 479.56f, 215.35f, 481.8f)
                curveTo(197.12f, 484.08f, 179.31f, 484.01f, 164.99f, 483.98f)
                curveTo(163.16f, 483.98f, 161.43f, 483.98f, 159.75f, 483.98f)
                curveTo(158.06f, 483.98f, 156.3f, 483.98f, 154.5f, 483.98f)
                curveTo(140.18f, 484.03f, 122.35f, 484.08f, 104.14f, 481.8f)
                curveTo(86.08f, 479.56f, 65.15f, 474.19f, 60.53f, 472.98f)
                curveTo(62f, 475.59f, 67.43f, 483.71f, 78.8f, 486.07f)
                curveTo(92.59f, 488.96f, 140.25f, 492.42f, 159.75f, 492.42f)
                curveTo(179.24f, 492.42f, 226.9f, 488.96f, 240.69f, 486.07f)
                curveTo(252.08f, 483.68f, 257.49f, 475.57f, 258.97f, 472.98f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // A curved sliver on the right that rises from (276.57, 463.46) to the point (300.02,
        // 382.68). The short lineTo and verticalLineTo steps at each end make the tips square
        // rather than pointed.
        addPath(
            pathData = PathData {
                moveTo(276.57f, 463.46f)
                lineTo(276.71f, 463.24f)
                curveTo(287.33f, 444.62f, 291.22f, 408.01f, 292.67f, 394.21f)
                curveTo(292.83f, 392.72f, 292.95f, 391.52f, 293.06f, 390.65f)
                curveTo(293.62f, 385.95f, 296.99f, 383.8f, 299.72f, 382.79f)
                lineTo(300.02f, 382.68f)
                verticalLineTo(382.97f)
                curveTo(299.37f, 399f, 298.65f, 411.04f, 297.92f, 417.77f)
                curveTo(296.21f, 433.43f, 288.49f, 451.48f, 278.26f, 463.76f)
                lineTo(278.16f, 463.86f)
                lineTo(276.57f, 463.44f)
                verticalLineTo(463.46f)
                close()
                // The inner contour starts at the top tip (299.56, 383.3), 0.46 units inside the
                // outer tip at x 300.02, and returns along the inner side of the curve.
                moveTo(299.56f, 383.3f)
                curveTo(296.99f, 384.3f, 293.96f, 386.39f, 293.46f, 390.7f)
                curveTo(293.36f, 391.55f, 293.23f, 392.74f, 293.06f, 394.23f)
                curveTo(291.61f, 407.99f, 287.75f, 444.44f, 277.19f, 463.19f)
                lineTo(278f, 463.4f)
                curveTo(288.14f, 451.18f, 295.79f, 433.27f, 297.48f, 417.73f)
                curveTo(298.22f, 411.06f, 298.93f, 399.14f, 299.56f, 383.27f)
                verticalLineTo(383.3f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // The left twin of the previous sliver. Pairs of matching x values add up to about 320.1,
        // for example 300.02 + 20.07 = 320.09 and 276.57 + 43.55 = 320.12, so the mirror line sits
        // near x = 160.05 rather than exactly at 160.
        addPath(
            pathData = PathData {
                moveTo(20.07f, 382.7f)
                lineTo(20.38f, 382.81f)
                curveTo(23.1f, 383.8f, 26.47f, 385.98f, 27.05f, 390.68f)
                curveTo(27.14f, 391.52f, 27.28f, 392.72f, 27.44f, 394.23f)
                curveTo(28.9f, 408.01f, 32.78f, 444.64f, 43.41f, 463.26f)
                lineTo(43.55f, 463.49f)
                lineTo(41.95f, 463.9f)
                lineTo(41.86f, 463.81f)
                curveTo(31.63f, 451.52f, 23.91f, 433.48f, 22.2f, 417.82f)
                curveTo(21.46f, 411.08f, 20.74f, 399.04f, 20.1f, 383.02f)
                verticalLineTo(382.72f)
                lineTo(20.07f, 382.7f)
                close()
                moveTo(42.88f, 463.19f)
                curveTo(32.32f, 444.44f, 28.46f, 407.98f, 27.01f, 394.23f)
                curveTo(26.84f, 392.74f, 26.73f, 391.55f, 26.61f, 390.7f)
                curveTo(26.1f, 386.39f, 23.08f, 384.3f, 20.51f, 383.29f)
                curveTo(21.14f, 399.14f, 21.85f, 411.06f, 22.59f, 417.75f)
                curveTo(24.28f, 433.3f, 31.93f, 451.2f, 42.07f, 463.42f)
                lineTo(42.88f, 463.21f)
                verticalLineTo(463.19f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // The largest lower shape, a U-shaped band whose outer edge runs from x ≈ 34.5 on the left
        // around to x ≈ 288.7 on the right and down to y 482.74 at x 160.81; each arm rises to a
        // tip near y 328. Both sub-paths trace the full U, the second one inset by a fraction of a
        // unit, so what shows is a thin outline around the band rather than the band itself.
        addPath(
            pathData = PathData {
                // The first contour climbs the outer left edge to the tip at (57.22, 328.39),
                // comes back down the inner edge, crosses the middle at (160.81, 475.04), climbs
                // to the right tip (264.4, 328.39), then runs down the outer right edge and back
                // along the bottom through (160.81, 482.74). At the middle the band between 475.04
                // and 482.74 is 7.7 units deep.
                moveTo(34.54f, 381.35f)
                curveTo(34.54f, 370.04f, 36.43f, 363.92f, 39.06f, 357.11f)
                curveTo(42.85f, 347.26f, 51.93f, 331.05f, 55.67f, 328.57f)
                curveTo(56.23f, 328.2f, 56.74f, 328.16f, 57.22f, 328.39f)
                curveTo(59.65f, 329.65f, 59.97f, 339.05f, 59.99f, 340.9f)
                // A flat 0.41-unit step from x 59.99 back to 59.58 at y 340.9 forms the square end
                // of the left arm's tip; the right arm ends the same way where x goes from 262.04
                // to 261.62.
                horizontalLineTo(59.58f)
                curveTo(59.51f, 339.92f, 59.49f, 339.25f, 59.49f, 338.86f)
                curveTo(59.32f, 338.06f, 58.65f, 335.84f, 57.64f, 335.7f)
                curveTo(56.99f, 335.61f, 56.23f, 336.41f, 55.4f, 337.99f)
                curveTo(47.27f, 353.77f, 42.18f, 365f, 40.66f, 370.52f)
                curveTo(38.6f, 378.04f, 39.46f, 386.21f, 41.01f, 401.04f)
                lineTo(41.38f, 404.68f)
                curveTo(43.34f, 423.69f, 47.94f, 447.65f, 54.5f, 452.58f)
                curveTo(61.63f, 457.96f, 88.73f, 468.71f, 107.4f, 471.3f)
                curveTo(125.95f, 473.87f, 147.6f, 475.04f, 160.81f, 475.04f)
                curveTo(174.02f, 475.04f, 195.65f, 473.9f, 214.22f, 471.3f)
                curveTo(232.86f, 468.71f, 259.98f, 457.96f, 267.12f, 452.58f)
                curveTo(273.66f, 447.65f, 278.28f, 423.69f, 280.24f, 404.68f)
                lineTo(280.61f, 401.04f)
                curveTo(282.16f, 386.21f, 283.02f, 378.04f, 280.96f, 370.52f)
                curveTo(279.04f, 363.53f, 271.9f, 348.97f, 266.22f, 337.99f)
                curveTo(265.41f, 336.41f, 264.63f, 335.61f, 263.98f, 335.7f)
                curveTo(262.96f, 335.84f, 262.32f, 338.06f, 262.13f, 338.91f)
                curveTo(262.13f, 339.28f, 262.11f, 339.96f, 262.04f, 341.02f)
                horizontalLineTo(261.62f)
                curveTo(261.62f, 339.83f, 261.9f, 329.69f, 264.4f, 328.39f)
                curveTo(264.88f, 328.14f, 265.39f, 328.2f, 265.94f, 328.57f)
                curveTo(269.69f, 331.05f, 278.77f, 347.28f, 282.58f, 357.11f)
                curveTo(286.41f, 367.11f, 288.72f, 375.55f, 285.74f, 401.08f)
                lineTo(285.53f, 402.83f)
                curveTo(282.58f, 428.32f, 280.24f, 448.47f, 271.9f, 455.99f)
                curveTo(263.01f, 464.02f, 234.2f, 475.45f, 215.84f, 478.23f)
                curveTo(197.33f, 481.02f, 184.76f, 482.74f, 160.81f, 482.74f)
                curveTo(136.85f, 482.74f, 124.29f, 481.02f, 105.78f, 478.23f)
                curveTo(87.42f, 475.45f, 58.61f, 464.02f, 49.71f, 455.99f)
                curveTo(41.38f, 448.47f, 39.04f, 428.32f, 36.08f, 402.83f)
                lineTo(35.88f, 401.08f)
                curveTo(34.93f, 392.99f, 34.51f, 386.6f, 34.51f, 381.35f)
                horizontalLineTo(34.54f)
                close()
                // The second contour starts at the left tip and runs in the opposite order: down
                // the outer left edge, along the outer bottom through (160.83, 482.36), up the
                // right arm, then back along the inner edge through (160.88, 475.52). With the
                // first contour's edges at 482.74 and 475.04, the visible lines are 0.38 and 0.48
                // units thick; the outer one, below 480, is clipped near the middle.
                moveTo(59.39f, 337.14f)
                curveTo(59.09f, 333.45f, 58.38f, 329.46f, 57.04f, 328.75f)
                curveTo(56.69f, 328.57f, 56.34f, 328.64f, 55.93f, 328.92f)
                curveTo(52.23f, 331.37f, 43.25f, 347.48f, 39.46f, 357.27f)
                curveTo(35.65f, 367.2f, 33.36f, 375.61f, 36.32f, 401.04f)
                lineTo(36.52f, 402.78f)
                curveTo(39.48f, 428.2f, 41.81f, 448.27f, 50.02f, 455.69f)
                curveTo(58.86f, 463.69f, 87.55f, 475.07f, 105.85f, 477.84f)
                curveTo(124.33f, 480.64f, 136.88f, 482.36f, 160.83f, 482.36f)
                curveTo(184.79f, 482.36f, 197.31f, 480.64f, 215.81f, 477.84f)
                curveTo(234.11f, 475.07f, 262.83f, 463.69f, 271.67f, 455.69f)
                curveTo(279.9f, 448.27f, 282.23f, 428.2f, 285.16f, 402.78f)
                lineTo(285.37f, 401.04f)
                curveTo(288.33f, 375.59f, 286.04f, 367.2f, 282.23f, 357.27f)
                curveTo(278.46f, 347.48f, 269.45f, 331.37f, 265.76f, 328.92f)
                curveTo(265.34f, 328.64f, 264.97f, 328.59f, 264.65f, 328.75f)
                curveTo(263.29f, 329.46f, 262.59f, 333.45f, 262.29f, 337.17f)
                curveTo(262.64f, 336.3f, 263.19f, 335.4f, 263.98f, 335.31f)
                curveTo(264.83f, 335.2f, 265.71f, 336.02f, 266.64f, 337.83f)
                curveTo(272.32f, 348.84f, 279.48f, 363.44f, 281.4f, 370.46f)
                curveTo(283.48f, 378.04f, 282.62f, 386.25f, 281.08f, 401.13f)
                lineTo(280.7f, 404.77f)
                curveTo(279.99f, 411.68f, 276.02f, 446.48f, 267.42f, 452.96f)
                curveTo(260.24f, 458.38f, 233.05f, 469.17f, 214.34f, 471.79f)
                curveTo(195.76f, 474.35f, 174.09f, 475.52f, 160.88f, 475.52f)
                curveTo(147.66f, 475.52f, 126f, 474.38f, 107.42f, 471.79f)
                curveTo(88.71f, 469.2f, 61.5f, 458.38f, 54.33f, 452.96f)
                curveTo(45.76f, 446.5f, 41.77f, 411.7f, 41.05f, 404.77f)
                lineTo(40.68f, 401.13f)
                curveTo(39.13f, 386.25f, 38.28f, 378.07f, 40.36f, 370.48f)
                curveTo(42.28f, 363.46f, 49.44f, 348.86f, 55.12f, 337.86f)
                curveTo(56.04f, 336.04f, 56.92f, 335.22f, 57.78f, 335.33f)
                curveTo(58.56f, 335.45f, 59.09f, 336.32f, 59.46f, 337.17f)
                lineTo(59.39f, 337.14f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // A tall panel on the right, between x ≈ 257.9 and 301.7 and from y 165.34 down to about
        // 335.4. Its band is about 0.84 units wide, for example 298.89 against 298.05 on the top
        // right corner, about twice the width of the rings near the top of the file.
        addPath(
            pathData = PathData {
                moveTo(257.93f, 270.36f)
                curveTo(257.93f, 262.48f, 258.39f, 224.49f, 258.83f, 187.65f)
                // From (258.83, 187.65) the top edge is built only of straight segments: up to
                // (258.92, 179.6), (262.11, 179.16), (279.87, 174.51), across to x 284.01, then
                // (291.03, 172.13), (295.86, 165.34) and across to x 298.89. This gives a stepped
                // outline instead of a smooth curve.
                lineTo(258.92f, 179.6f)
                lineTo(262.11f, 179.16f)
                lineTo(279.87f, 174.51f)
                horizontalLineTo(284.01f)
                lineTo(291.03f, 172.13f)
                lineTo(295.86f, 165.34f)
                horizontalLineTo(298.89f)
                lineTo(299.39f, 265.46f)
                // The right edge bows out past x = 301 between y 265 and 335 before the bottom
                // edge curves back toward the left side at (268.02, 305.53).
                curveTo(299.39f, 265.62f, 301.43f, 286f, 301.7f, 308.37f)
                curveTo(301.77f, 314.43f, 301.7f, 323.8f, 301.54f, 334.81f)
                verticalLineTo(335.2f)
                horizontalLineTo(301.15f)
                curveTo(297.87f, 335.38f, 293.13f, 335.29f, 289.69f, 334.46f)
                curveTo(284.17f, 333.13f, 271.88f, 312.8f, 268.02f, 305.53f)
                curveTo(263.49f, 297.02f, 258.11f, 277.19f, 257.97f, 271.74f)
                curveTo(257.97f, 271.51f, 257.97f, 271.07f, 257.97f, 270.43f)
                lineTo(257.93f, 270.36f)
                close()
                // The inner contour repeats the stepped top just inside the outer one, for example
                // (291.56, 172.79) against (291.03, 172.13), then runs down the right side and
                // back up the left.
                moveTo(259.75f, 180.31f)
                lineTo(259.66f, 187.65f)
                curveTo(259.17f, 227.49f, 258.69f, 268.69f, 258.78f, 271.65f)
                curveTo(258.94f, 277.03f, 264.26f, 296.66f, 268.74f, 305.07f)
                curveTo(273.57f, 314.15f, 285.1f, 332.45f, 289.88f, 333.59f)
                curveTo(293.09f, 334.37f, 297.5f, 334.48f, 300.69f, 334.33f)
                curveTo(300.87f, 323.5f, 300.92f, 314.27f, 300.85f, 308.3f)
                curveTo(300.6f, 285.98f, 298.56f, 265.64f, 298.56f, 265.43f)
                lineTo(298.05f, 166.12f)
                horizontalLineTo(296.3f)
                lineTo(291.56f, 172.79f)
                lineTo(284.1f, 175.31f)
                horizontalLineTo(279.94f)
                lineTo(262.29f, 179.97f)
                lineTo(259.78f, 180.31f)
                horizontalLineTo(259.75f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // The left twin of the right panel, mirrored about x = 160: 320 − 298.89 = 21.11 against
        // the 21.09 here, and 320 − 258.92 = 61.08 against 61.06. Its outer contour starts at the
        // lower left, (18.25, 313.95), rather than at the matching point of its twin.
        addPath(
            pathData = PathData {
                moveTo(18.25f, 313.95f)
                curveTo(18.25f, 311.83f, 18.25f, 309.96f, 18.27f, 308.33f)
                curveTo(18.53f, 285.98f, 20.56f, 265.6f, 20.58f, 265.39f)
                lineTo(21.09f, 165.32f)
                horizontalLineTo(24.12f)
                lineTo(28.95f, 172.1f)
                lineTo(35.97f, 174.49f)
                horizontalLineTo(40.22f)
                lineTo(57.92f, 179.16f)
                lineTo(61.06f, 179.6f)
                lineTo(61.15f, 187.65f)
                curveTo(61.63f, 227.49f, 62.12f, 268.71f, 62.03f, 271.67f)
                curveTo(61.87f, 277.13f, 56.48f, 296.96f, 51.98f, 305.46f)
                curveTo(48.12f, 312.73f, 35.81f, 333.06f, 30.31f, 334.39f)
                curveTo(26.87f, 335.22f, 22.13f, 335.31f, 18.85f, 335.13f)
                horizontalLineTo(18.46f)
                verticalLineTo(334.71f)
                curveTo(18.32f, 326.69f, 18.25f, 319.54f, 18.25f, 313.92f)
                verticalLineTo(313.95f)
                close()
                moveTo(21.92f, 166.14f)
                lineTo(21.42f, 265.43f)
                curveTo(21.42f, 265.69f, 19.38f, 286.02f, 19.11f, 308.35f)
                curveTo(19.04f, 314.31f, 19.11f, 323.53f, 19.27f, 334.37f)
                curveTo(22.45f, 334.53f, 26.87f, 334.42f, 30.08f, 333.64f)
                curveTo(34.86f, 332.49f, 46.39f, 314.2f, 51.22f, 305.12f)
                curveTo(55.7f, 296.68f, 61.03f, 277.08f, 61.17f, 271.69f)
                curveTo(61.27f, 268.73f, 60.76f, 227.54f, 60.3f, 187.69f)
                lineTo(60.2f, 180.36f)
                lineTo(57.73f, 180.01f)
                lineTo(40.04f, 175.36f)
                horizontalLineTo(35.74f)
                lineTo(28.42f, 172.84f)
                lineTo(23.68f, 166.17f)
                horizontalLineTo(21.92f)
                verticalLineTo(166.14f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // A small lower-right shape between x ≈ 253.8 and 286.2 and from y 421.3 down to 471.21.
        // Its left twin is the next path, mirrored about x ≈ 160.81 rather than 160: 282.67 +
        // 38.95 = 321.62 and 253.75 + 67.87 = 321.62.
        addPath(
            pathData = PathData {
                moveTo(253.75f, 465.73f)
                lineTo(254.07f, 465.6f)
                curveTo(262.13f, 461.98f, 268.32f, 458.4f, 271.51f, 455.53f)
                curveTo(277.8f, 449.85f, 280.47f, 436.55f, 282.42f, 423f)
                lineTo(282.67f, 421.3f)
                // The curve arrives at the top point (282.67, 421.3) and a straight line leaves it
                // toward (283.22, 422.91), so the top is a sharp corner rather than a smooth turn.
                lineTo(283.22f, 422.91f)
                curveTo(284.15f, 425.52f, 286.2f, 432.08f, 285.83f, 436.07f)
                curveTo(285.35f, 441.04f, 279.07f, 461.72f, 277.17f, 463.6f)
                curveTo(275.35f, 465.41f, 262.89f, 470.94f, 262.36f, 471.17f)
                // The bottom edge is a flat line at y 471.21 from x 262.2 across to 255.34,
                // followed by a straight slant up to (253.77, 465.73).
                lineTo(262.2f, 471.21f)
                horizontalLineTo(255.34f)
                lineTo(253.77f, 465.73f)
                horizontalLineTo(253.75f)
                close()
                // The inner contour starts at its own top point (282.99, 424.86), about 3.6 units
                // below the outer top, and closes at the bottom at y 470.41, 0.8 units above the
                // outer bottom.
                moveTo(282.99f, 424.86f)
                curveTo(281.03f, 437.93f, 278.28f, 450.54f, 272.09f, 456.15f)
                curveTo(268.9f, 459.04f, 262.76f, 462.62f, 254.76f, 466.22f)
                lineTo(255.96f, 470.41f)
                horizontalLineTo(262.11f)
                curveTo(266.57f, 468.44f, 275.23f, 464.4f, 276.59f, 463.05f)
                curveTo(278.21f, 461.45f, 284.49f, 441.25f, 285f, 436.02f)
                curveTo(285.3f, 432.86f, 283.99f, 427.93f, 282.99f, 424.88f)
                verticalLineTo(424.86f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // The left twin of the previous shape. Its bottom edge runs from (66.3, 471.24) to (59.28,
        // 471.19), a 0.05-unit drop over 7 units, which matches the flat y = 471.21 edge on the
        // right.
        addPath(
            pathData = PathData {
                moveTo(35.74f, 435.02f)
                curveTo(35.74f, 430.98f, 37.56f, 425.34f, 38.39f, 422.93f)
                lineTo(38.95f, 421.33f)
                lineTo(39.2f, 423.02f)
                curveTo(41.14f, 436.55f, 43.82f, 449.87f, 50.11f, 455.56f)
                curveTo(53.27f, 458.42f, 59.46f, 462f, 67.55f, 465.62f)
                lineTo(67.87f, 465.76f)
                lineTo(66.3f, 471.24f)
                lineTo(59.28f, 471.19f)
                curveTo(58.75f, 470.96f, 46.3f, 465.44f, 44.47f, 463.63f)
                curveTo(42.6f, 461.77f, 36.32f, 441.07f, 35.81f, 436.09f)
                curveTo(35.78f, 435.75f, 35.76f, 435.38f, 35.76f, 435.02f)
                horizontalLineTo(35.74f)
                close()
                moveTo(38.63f, 424.86f)
                curveTo(37.66f, 427.91f, 36.29f, 432.84f, 36.62f, 436.02f)
                curveTo(37.12f, 441.25f, 43.43f, 461.45f, 45.02f, 463.05f)
                curveTo(46.39f, 464.4f, 55.05f, 468.44f, 59.51f, 470.41f)
                horizontalLineTo(65.65f)
                lineTo(66.86f, 466.22f)
                curveTo(58.86f, 462.62f, 52.72f, 459.04f, 49.53f, 456.15f)
                curveTo(43.32f, 450.54f, 40.57f, 437.95f, 38.63f, 424.86f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // A small four-sided piece on the left with corners near (39.71, 160.96), (58.26, 169.19),
        // (58.38, 190.38) and (40.01, 188.45), about 18.6 units wide and 29 tall. Its band is
        // about 0.85 units wide: 40.57 − 39.71 = 0.86 on the left and 58.26 − 57.43 = 0.83 on the
        // right.
        addPath(
            pathData = PathData {
                moveTo(39.71f, 160.96f)
                lineTo(58.26f, 169.19f)
                verticalLineTo(179.55f)
                curveTo(58.26f, 181.39f, 58.31f, 184.48f, 58.38f, 189.92f)
                verticalLineTo(190.38f)
                lineTo(40.01f, 188.45f)
                verticalLineTo(188.08f)
                // The left edge is a near-vertical curve from y 188.08 up to 161.58 that drifts
                // only 0.28 units in x over 26.5 units in y.
                curveTo(39.92f, 179.35f, 39.83f, 170.45f, 39.73f, 161.58f)
                verticalLineTo(160.94f)
                lineTo(39.71f, 160.96f)
                close()
                // The inner contour runs across the top from right to left, down the left side and
                // back along the bottom, the reverse of the outer one's clockwise turn, so the two
                // cancel inside and only the band fills.
                moveTo(57.43f, 169.72f)
                lineTo(40.57f, 162.22f)
                curveTo(40.66f, 170.75f, 40.75f, 179.3f, 40.84f, 187.72f)
                lineTo(57.55f, 189.46f)
                curveTo(57.48f, 184.32f, 57.43f, 181.34f, 57.43f, 179.55f)
                verticalLineTo(169.72f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // A thin left sliver from x 41.1 to 58.52 and only about 2.7 units tall, running between y
        // 275.13 and 279.81. Its inner opening is just 278.89 − 277.86 = 1.03 units tall at the
        // left end, so any change of scale makes the filled band a large share of the whole shape.
        addPath(
            pathData = PathData {
                moveTo(41.1f, 277.13f)
                lineTo(58.52f, 275.13f)
                lineTo(58.47f, 275.64f)
                curveTo(58.4f, 276.53f, 58.31f, 277.24f, 58.22f, 277.81f)
                lineTo(58.17f, 278.14f)
                lineTo(41.14f, 279.81f)
                verticalLineTo(279.37f)
                curveTo(41.14f, 278.78f, 41.12f, 278.16f, 41.1f, 277.52f)
                verticalLineTo(277.15f)
                verticalLineTo(277.13f)
                close()
                // The inner contour runs from (57.59, 276.07) to the left end and back, with the
                // last curve bringing y from 277.38 up to 276.07 on the right side.
                moveTo(57.59f, 276.07f)
                lineTo(41.95f, 277.86f)
                curveTo(41.95f, 278.23f, 41.95f, 278.57f, 41.95f, 278.89f)
                lineTo(57.43f, 277.38f)
                curveTo(57.48f, 277.01f, 57.52f, 276.58f, 57.59f, 276.07f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // The right twin of the small four-sided piece: 320 − 39.71 = 280.29 against the 280.31
        // here, and 320 − 58.38 = 261.62 exactly.
        addPath(
            pathData = PathData {
                moveTo(261.62f, 190.38f)
                verticalLineTo(189.92f)
                curveTo(261.71f, 184.51f, 261.76f, 181.39f, 261.76f, 179.55f)
                verticalLineTo(169.19f)
                lineTo(280.31f, 160.96f)
                lineTo(280.01f, 188.47f)
                lineTo(261.62f, 190.4f)
                verticalLineTo(190.38f)
                close()
                moveTo(262.59f, 169.72f)
                verticalLineTo(179.55f)
                curveTo(262.59f, 181.34f, 262.55f, 184.32f, 262.48f, 189.46f)
                lineTo(279.18f, 187.72f)
                lineTo(279.46f, 162.22f)
                lineTo(262.59f, 169.72f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // The right twin of the thin sliver: 320 − 58.52 = 261.48 against the 261.51 here, and 320
        // − 41.1 = 278.9 against 278.93.
        addPath(
            pathData = PathData {
                moveTo(261.51f, 275.13f)
                lineTo(278.93f, 277.13f)
                lineTo(278.88f, 279.81f)
                lineTo(261.86f, 278.14f)
                lineTo(261.81f, 277.81f)
                curveTo(261.72f, 277.24f, 261.62f, 276.48f, 261.55f, 275.64f)
                lineTo(261.51f, 275.13f)
                close()
                moveTo(278.07f, 277.86f)
                lineTo(262.43f, 276.07f)
                curveTo(262.48f, 276.55f, 262.52f, 277.01f, 262.59f, 277.38f)
                lineTo(278.07f, 278.89f)
                verticalLineTo(277.86f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // A wide top shape between x 54.27 and 266.68 whose outer edge peaks at (160.02, −25.17)
        // and whose bottom corners sit near y 76.6. Everything above y = 0 falls outside the clip,
        // so what shows starts where the side edges cross y = 0 and ends at the bottom arc. The
        // band is about 0.8 units wide, for example 64.4 against 63.6 at the middle of the bottom
        // arc.
        addPath(
            pathData = PathData {
                moveTo(54.27f, 1.26f)
                curveTo(54.27f, -4.54f, 58.33f, -11.37f, 65.91f, -13.68f)
                curveTo(67.25f, -14.1f, 68.66f, -14.46f, 70.14f, -14.83f)
                curveTo(71.18f, -15.11f, 72.26f, -15.36f, 73.37f, -15.68f)
                curveTo(93.26f, -21.18f, 138.93f, -25.17f, 160.02f, -25.17f)
                curveTo(181.12f, -25.17f, 226.79f, -21.18f, 246.68f, -15.68f)
                curveTo(247.79f, -15.38f, 248.85f, -15.11f, 249.91f, -14.83f)
                curveTo(251.39f, -14.46f, 252.8f, -14.1f, 254.14f, -13.68f)
                curveTo(262.59f, -11.09f, 266.68f, -2.89f, 265.62f, 3.23f)
                // Each side is one straight line; on the right it runs from (265.62, 3.23) to
                // (252.41, 72.22), 13.2 units across over 69 units down, and the left side leans
                // the same way mirrored.
                lineTo(252.41f, 72.22f)
                curveTo(252.08f, 73.89f, 251.16f, 75.29f, 249.79f, 76.09f)
                curveTo(248.43f, 76.89f, 246.79f, 77.08f, 245.15f, 76.57f)
                // From the corner at (245.15, 76.57) the bottom edge rises to (160.05, 64.4) and
                // falls again to (74.94, 76.57), so the bottom edge bows up by 76.57 − 64.4 =
                // 12.17 units at the middle.
                curveTo(224.87f, 70.41f, 201.61f, 64.4f, 160.05f, 64.4f)
                curveTo(118.49f, 64.4f, 95.22f, 70.41f, 74.94f, 76.57f)
                curveTo(73.3f, 77.08f, 71.66f, 76.89f, 70.3f, 76.09f)
                curveTo(68.93f, 75.27f, 68.01f, 73.89f, 67.69f, 72.22f)
                lineTo(54.47f, 3.23f)
                curveTo(54.36f, 2.59f, 54.31f, 1.93f, 54.31f, 1.26f)
                horizontalLineTo(54.27f)
                close()
                // The inner contour starts at the right end of the top, just below the outer one,
                // and runs the opposite way around so that the two contours cancel inside.
                moveTo(264.93f, 1.24f)
                curveTo(264.93f, -4.22f, 261.07f, -10.68f, 253.86f, -12.88f)
                curveTo(252.52f, -13.29f, 251.13f, -13.64f, 249.68f, -14.01f)
                curveTo(248.62f, -14.28f, 247.53f, -14.56f, 246.42f, -14.85f)
                curveTo(226.6f, -20.33f, 181.05f, -24.3f, 160f, -24.3f)
                curveTo(138.96f, -24.3f, 93.4f, -20.33f, 73.58f, -14.85f)
                curveTo(72.47f, -14.56f, 71.38f, -14.28f, 70.34f, -14.01f)
                curveTo(68.87f, -13.64f, 67.48f, -13.27f, 66.16f, -12.88f)
                curveTo(58.15f, -10.43f, 54.27f, -2.68f, 55.26f, 3.1f)
                lineTo(68.47f, 72.06f)
                curveTo(68.75f, 73.5f, 69.54f, 74.69f, 70.71f, 75.38f)
                curveTo(71.87f, 76.07f, 73.28f, 76.21f, 74.66f, 75.79f)
                curveTo(94.99f, 69.63f, 118.33f, 63.6f, 160f, 63.6f)
                curveTo(201.68f, 63.6f, 225.01f, 69.63f, 245.34f, 75.79f)
                curveTo(246.75f, 76.23f, 248.15f, 76.07f, 249.29f, 75.38f)
                curveTo(250.44f, 74.69f, 251.25f, 73.5f, 251.53f, 72.06f)
                lineTo(264.74f, 3.1f)
                curveTo(264.86f, 2.5f, 264.9f, 1.88f, 264.9f, 1.24f)
                horizontalLineTo(264.93f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // A lower-right wedge between x 245.08 and 274.42 and from y 405.92 down to 459.04: a
        // curve from the left corner up to the top point, a straight edge to the right corner,
        // then a curve and a line back to the left. Its band is about 0.9 units wide, 274.42
        // against 273.52 at the right corner.
        addPath(
            pathData = PathData {
                moveTo(245.08f, 418.19f)
                lineTo(245.34f, 418.03f)
                curveTo(251.02f, 414.54f, 255.43f, 406.66f, 255.48f, 406.59f)
                lineTo(255.85f, 405.92f)
                // This straight edge runs from the top point (255.85, 405.92) to (274.42, 439.92),
                // 18.6 units across over 34 units down.
                lineTo(274.42f, 439.92f)
                lineTo(274.38f, 440.08f)
                curveTo(272.27f, 446.84f, 269.96f, 451.22f, 267.51f, 453.06f)
                curveTo(265.48f, 454.59f, 261.67f, 456.63f, 256.8f, 458.83f)
                lineTo(256.36f, 459.04f)
                lineTo(256.22f, 458.58f)
                lineTo(245.08f, 418.16f)
                verticalLineTo(418.19f)
                close()
                // The inner contour starts at its own top point (255.85, 407.64), 1.72 units below
                // the outer top, and follows the edges in the opposite order.
                moveTo(255.85f, 407.64f)
                curveTo(254.67f, 409.61f, 250.88f, 415.48f, 246.05f, 418.58f)
                lineTo(256.89f, 457.92f)
                curveTo(261.51f, 455.81f, 265.09f, 453.86f, 267.01f, 452.42f)
                curveTo(269.29f, 450.7f, 271.49f, 446.52f, 273.52f, 440.01f)
                lineTo(255.85f, 407.62f)
                verticalLineTo(407.64f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // A lower-right arm between x 259.22 and 279.71 that rises from (259.22, 399.89) to the
        // tip (264.6, 340.24) and bulges to its widest at x 279.71 near y 380.8. Its band there is
        // 279.71 − 279.3 = 0.41 units.
        addPath(
            pathData = PathData {
                moveTo(259.22f, 399.89f)
                verticalLineTo(399.82f)
                curveTo(260.63f, 385.36f, 263.96f, 350.67f, 264.56f, 341f)
                lineTo(264.6f, 340.24f)
                lineTo(264.95f, 340.93f)
                curveTo(272.34f, 355.39f, 277.19f, 366.12f, 278.58f, 371.19f)
                curveTo(279.36f, 374.05f, 279.71f, 377.04f, 279.71f, 380.82f)
                curveTo(279.71f, 385.98f, 279.07f, 392.19f, 278.16f, 400.81f)
                lineTo(277.8f, 404.45f)
                curveTo(277.38f, 408.49f, 276.85f, 412.71f, 276.08f, 417.71f)
                curveTo(275.79f, 419.72f, 274.72f, 421.33f, 273.48f, 421.58f)
                curveTo(272.78f, 421.72f, 271.74f, 421.53f, 270.63f, 419.82f)
                lineTo(259.22f, 399.92f)
                verticalLineTo(399.89f)
                close()
                // The inner contour starts at its own tip (264.93, 341.78) and comes back through
                // the lower point (271, 419.59), inside the outer point at (270.63, 419.82).
                moveTo(264.93f, 341.78f)
                curveTo(264.21f, 352.37f, 261.02f, 385.66f, 259.66f, 399.8f)
                lineTo(271f, 419.59f)
                curveTo(271.77f, 420.78f, 272.6f, 421.33f, 273.38f, 421.17f)
                curveTo(274.42f, 420.94f, 275.39f, 419.47f, 275.67f, 417.64f)
                curveTo(276.41f, 412.64f, 276.96f, 408.44f, 277.38f, 404.41f)
                lineTo(277.75f, 400.76f)
                curveTo(278.65f, 392.17f, 279.3f, 385.95f, 279.3f, 380.82f)
                curveTo(279.3f, 377.06f, 278.95f, 374.12f, 278.19f, 371.3f)
                curveTo(276.82f, 366.35f, 272.14f, 355.88f, 264.95f, 341.8f)
                lineTo(264.93f, 341.78f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // The left twin of the wedge, mirrored about x ≈ 160.83: 274.42 + 47.24 = 321.66 and
        // 245.08 + 76.58 = 321.66.
        addPath(
            pathData = PathData {
                moveTo(47.24f, 439.94f)
                lineTo(47.33f, 439.78f)
                lineTo(65.82f, 405.92f)
                lineTo(66.19f, 406.59f)
                curveTo(66.19f, 406.59f, 70.64f, 414.54f, 76.33f, 418.03f)
                lineTo(76.58f, 418.19f)
                lineTo(76.49f, 418.48f)
                lineTo(65.31f, 459.06f)
                lineTo(64.87f, 458.86f)
                curveTo(59.97f, 456.66f, 56.16f, 454.59f, 54.15f, 453.08f)
                curveTo(51.7f, 451.22f, 49.39f, 446.87f, 47.29f, 440.1f)
                lineTo(47.24f, 439.94f)
                close()
                moveTo(65.82f, 407.64f)
                lineTo(48.14f, 440.04f)
                curveTo(50.18f, 446.55f, 52.37f, 450.72f, 54.66f, 452.44f)
                curveTo(56.58f, 453.88f, 60.16f, 455.83f, 64.78f, 457.94f)
                lineTo(75.61f, 418.6f)
                curveTo(70.78f, 415.51f, 66.99f, 409.64f, 65.82f, 407.66f)
                verticalLineTo(407.64f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // The left twin of the arm, mirrored about the same x ≈ 160.83: 279.71 + 41.95 = 321.66
        // and 264.6 + 57.06 = 321.66.
        addPath(
            pathData = PathData {
                moveTo(41.95f, 380.82f)
                curveTo(41.95f, 377.04f, 42.3f, 374.05f, 43.08f, 371.19f)
                curveTo(44.47f, 366.12f, 49.3f, 355.37f, 56.71f, 340.93f)
                lineTo(57.06f, 340.24f)
                lineTo(57.11f, 341f)
                curveTo(57.71f, 350.67f, 61.03f, 385.36f, 62.42f, 399.82f)
                verticalLineTo(399.89f)
                lineTo(62.4f, 399.94f)
                lineTo(51.03f, 419.79f)
                curveTo(49.92f, 421.53f, 48.88f, 421.72f, 48.19f, 421.58f)
                curveTo(46.97f, 421.33f, 45.88f, 419.72f, 45.58f, 417.71f)
                curveTo(44.84f, 412.75f, 44.31f, 408.54f, 43.87f, 404.45f)
                lineTo(43.5f, 400.81f)
                curveTo(42.6f, 392.19f, 41.95f, 385.98f, 41.95f, 380.82f)
                close()
                moveTo(56.74f, 341.78f)
                curveTo(49.55f, 355.85f, 44.84f, 366.33f, 43.5f, 371.28f)
                curveTo(42.74f, 374.1f, 42.39f, 377.06f, 42.39f, 380.8f)
                curveTo(42.39f, 385.93f, 43.04f, 392.14f, 43.94f, 400.74f)
                lineTo(44.31f, 404.39f)
                curveTo(44.72f, 408.47f, 45.28f, 412.68f, 46.02f, 417.61f)
                curveTo(46.3f, 419.45f, 47.24f, 420.92f, 48.31f, 421.14f)
                curveTo(49.09f, 421.3f, 49.92f, 420.76f, 50.71f, 419.56f)
                lineTo(62.05f, 399.78f)
                curveTo(60.69f, 385.63f, 57.5f, 352.35f, 56.78f, 341.75f)
                lineTo(56.74f, 341.78f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // A lower middle band from x 87.28 to 234.59, centred on x ≈ 160.85; the two ends of its
        // top edge give (87.51 + 234.2) / 2 = 160.855. The top edge sags from y 435.45 at the ends
        // to 442.74 at the middle, and the bottom edge reaches 472.54. The band is about 0.4 units
        // wide, 443.15 against 442.74 at the top.
        addPath(
            pathData = PathData {
                moveTo(87.28f, 460.55f)
                curveTo(87.28f, 460.05f, 87.35f, 459.54f, 87.51f, 459.02f)
                // The left side is one straight line from (87.51, 459.02) up to (91.55, 435.38), 4
                // units across over 23.6 up.
                lineTo(91.55f, 435.38f)
                lineTo(91.78f, 435.45f)
                curveTo(102.06f, 438.82f, 126.34f, 442.74f, 160.85f, 442.74f)
                curveTo(195.37f, 442.74f, 219.65f, 438.82f, 229.93f, 435.45f)
                lineTo(230.16f, 435.38f)
                lineTo(234.2f, 459.04f)
                curveTo(234.59f, 460.37f, 234.46f, 461.7f, 233.85f, 462.8f)
                curveTo(233.23f, 463.92f, 232.15f, 464.73f, 230.74f, 465.11f)
                curveTo(223.78f, 467.06f, 218.45f, 468.28f, 213.92f, 468.9f)
                // The bottom edge meets itself at (160.85, 472.54) from two halves that mirror
                // each other about x = 160.85, for example 213.92 + 107.79 = 321.71.
                curveTo(198.58f, 471.03f, 176.22f, 472.27f, 160.85f, 472.54f)
                curveTo(145.49f, 472.27f, 123.13f, 471.03f, 107.79f, 468.9f)
                curveTo(103.26f, 468.28f, 97.93f, 467.06f, 90.97f, 465.11f)
                curveTo(89.56f, 464.73f, 88.48f, 463.92f, 87.85f, 462.8f)
                curveTo(87.48f, 462.14f, 87.28f, 461.36f, 87.28f, 460.55f)
                close()
                // The inner contour starts at the upper-left corner and goes down the left side
                // first, the reverse of the outer one, which starts at the lower left and goes up.
                moveTo(91.85f, 435.93f)
                lineTo(87.9f, 459.11f)
                curveTo(87.53f, 460.39f, 87.65f, 461.58f, 88.2f, 462.59f)
                curveTo(88.78f, 463.6f, 89.77f, 464.34f, 91.07f, 464.7f)
                curveTo(98f, 466.65f, 103.33f, 467.84f, 107.81f, 468.46f)
                curveTo(123.13f, 470.59f, 145.47f, 471.83f, 160.81f, 472.11f)
                curveTo(176.15f, 471.83f, 198.49f, 470.59f, 213.8f, 468.46f)
                curveTo(218.31f, 467.84f, 223.62f, 466.65f, 230.55f, 464.7f)
                curveTo(231.87f, 464.34f, 232.86f, 463.6f, 233.42f, 462.57f)
                curveTo(233.97f, 461.56f, 234.09f, 460.37f, 233.72f, 459.11f)
                lineTo(229.77f, 435.91f)
                curveTo(219.32f, 439.26f, 195.11f, 443.15f, 160.79f, 443.15f)
                curveTo(126.46f, 443.15f, 102.25f, 439.28f, 91.8f, 435.91f)
                lineTo(91.85f, 435.93f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // A broad lower shape centred near x = 160.85: its upper edge runs from arm tips near y
        // 335 down through (76.33, 418.05) and (87.6, 433.5) to (160.85, 442.56) and back up on
        // the right, while its lower edge reaches (160.93, 475.68). The second contour traces the
        // same outline inset, so the visible lines are 443.29 − 442.56 = 0.73 units thick at the
        // top and 475.68 − 474.81 = 0.87 at the bottom.
        addPath(
            pathData = PathData {
                moveTo(38.86f, 380.84f)
                curveTo(38.86f, 376.94f, 39.2f, 373.62f, 40.1f, 370.39f)
                curveTo(42.02f, 363.35f, 49.21f, 348.75f, 54.89f, 337.74f)
                curveTo(55.86f, 335.84f, 56.81f, 334.99f, 57.75f, 335.13f)
                curveTo(59.37f, 335.36f, 60.06f, 338.48f, 60.13f, 338.82f)
                // The inner edge of the left arm runs from (60.13, 338.82) down to (66.23,
                // 406.68), then kinks through (76.33, 418.05) into the long upper arc; the right
                // arm does the same through (255.5, 406.68) and (245.38, 418.05).
                curveTo(60.13f, 344.25f, 65.98f, 404.02f, 66.23f, 406.68f)
                curveTo(66.69f, 407.48f, 70.94f, 414.75f, 76.33f, 418.05f)
                lineTo(76.44f, 418.12f)
                lineTo(76.49f, 418.23f)
                curveTo(76.54f, 418.35f, 81.8f, 430.02f, 87.6f, 433.5f)
                curveTo(93.86f, 437.26f, 120.73f, 442.56f, 160.85f, 442.56f)
                curveTo(200.98f, 442.56f, 227.83f, 437.26f, 234.11f, 433.5f)
                curveTo(239.91f, 430.02f, 245.15f, 418.35f, 245.22f, 418.23f)
                lineTo(245.27f, 418.12f)
                lineTo(245.38f, 418.05f)
                curveTo(250.77f, 414.75f, 255.02f, 407.48f, 255.5f, 406.68f)
                curveTo(255.76f, 404.02f, 261.6f, 344.23f, 261.6f, 338.89f)
                curveTo(261.69f, 338.45f, 262.36f, 335.33f, 263.98f, 335.11f)
                curveTo(264.93f, 334.97f, 265.87f, 335.84f, 266.84f, 337.72f)
                curveTo(272.53f, 348.75f, 279.69f, 363.35f, 281.63f, 370.39f)
                curveTo(283.71f, 378.02f, 282.85f, 386.23f, 281.31f, 401.13f)
                lineTo(280.94f, 404.78f)
                curveTo(280.22f, 411.7f, 276.22f, 446.57f, 267.58f, 453.1f)
                curveTo(260.4f, 458.54f, 233.14f, 469.36f, 214.4f, 471.95f)
                curveTo(195.81f, 474.52f, 174.14f, 475.68f, 160.93f, 475.68f)
                curveTo(147.71f, 475.68f, 126.02f, 474.54f, 107.44f, 471.95f)
                curveTo(88.71f, 469.36f, 61.45f, 458.51f, 54.27f, 453.1f)
                curveTo(45.63f, 446.57f, 41.63f, 411.7f, 40.91f, 404.78f)
                lineTo(40.54f, 401.13f)
                curveTo(39.64f, 392.53f, 39f, 386.16f, 39f, 380.84f)
                horizontalLineTo(38.86f)
                close()
                // The second contour starts at the left kink (75.77, 418.67), goes up the arm,
                // round the outside and along the lower edge, then back along the upper edge
                // through (160.83, 443.29), the reverse order of the first contour.
                moveTo(75.77f, 418.67f)
                curveTo(69.95f, 415.02f, 65.63f, 407.32f, 65.45f, 407f)
                lineTo(65.4f, 406.84f)
                curveTo(65.15f, 404.29f, 59.3f, 344.37f, 59.3f, 338.89f)
                curveTo(59.12f, 338.02f, 58.45f, 336.05f, 57.64f, 335.93f)
                curveTo(57.11f, 335.86f, 56.37f, 336.64f, 55.63f, 338.11f)
                curveTo(47.52f, 353.86f, 42.41f, 365.09f, 40.91f, 370.59f)
                curveTo(38.86f, 378.07f, 39.71f, 386.23f, 41.26f, 401.02f)
                lineTo(41.63f, 404.66f)
                curveTo(43.59f, 423.62f, 48.17f, 447.51f, 54.66f, 452.42f)
                curveTo(61.77f, 457.78f, 88.85f, 468.53f, 107.47f, 471.1f)
                curveTo(126.02f, 473.67f, 147.64f, 474.81f, 160.83f, 474.81f)
                curveTo(174.02f, 474.81f, 195.65f, 473.67f, 214.2f, 471.1f)
                curveTo(232.82f, 468.51f, 259.87f, 457.78f, 267.01f, 452.42f)
                curveTo(273.5f, 447.51f, 278.1f, 423.64f, 280.04f, 404.66f)
                lineTo(280.4f, 401.02f)
                curveTo(281.95f, 386.21f, 282.81f, 378.04f, 280.75f, 370.57f)
                curveTo(279.27f, 365.14f, 274.05f, 353.61f, 266.04f, 338.06f)
                curveTo(265.27f, 336.6f, 264.56f, 335.82f, 264.03f, 335.88f)
                curveTo(263.22f, 336f, 262.55f, 337.97f, 262.36f, 338.91f)
                curveTo(262.36f, 344.37f, 256.52f, 404.23f, 256.26f, 406.77f)
                lineTo(256.22f, 406.93f)
                curveTo(256.03f, 407.25f, 251.69f, 414.98f, 245.89f, 418.6f)
                curveTo(245.29f, 419.91f, 240.28f, 430.66f, 234.5f, 434.12f)
                curveTo(228.15f, 437.93f, 201.1f, 443.29f, 160.83f, 443.29f)
                curveTo(120.57f, 443.29f, 93.51f, 437.93f, 87.16f, 434.12f)
                curveTo(81.39f, 430.66f, 76.37f, 419.91f, 75.77f, 418.6f)
                verticalLineTo(418.67f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // A left shape between x 34.86 and 65.72 that reaches from y −19.25 down to 108.56; the
        // part above y = 0 is clipped away. Its band is about 0.86 units wide, for example 40.57 −
        // 39.71 at the short vertical edge near y 22 to 40.
        addPath(
            pathData = PathData {
                moveTo(34.86f, 41.43f)
                lineTo(39.71f, 39.57f)
                verticalLineTo(22.97f)
                curveTo(38.93f, 23.34f, 37.42f, 24.05f, 35.55f, 24.95f)
                lineTo(34.95f, 25.24f)
                verticalLineTo(24.58f)
                curveTo(35.16f, 12.11f, 35.65f, 3.37f, 36.48f, -2.13f)
                lineTo(41.24f, -14.72f)
                curveTo(42.51f, -16.34f, 44.01f, -17.7f, 45.86f, -18.91f)
                lineTo(46.39f, -19.25f)
                lineTo(46.5f, -18.64f)
                // This one straight line runs from (46.5, −18.64) to (65.72, 85.54), 19.2 units
                // across over 104 down, and forms the long outer slant of the shape.
                lineTo(65.72f, 85.54f)
                lineTo(65.52f, 85.7f)
                curveTo(58.22f, 91.06f, 58.26f, 98.01f, 58.28f, 104.7f)
                verticalLineTo(108.56f)
                // From the bottom tip at y 108.56 a second straight line climbs back to (47.08,
                // 58.6), 11.2 units across over 50 up, before the edge steps left and up toward
                // the start.
                lineTo(47.08f, 58.6f)
                horizontalLineTo(38.69f)
                lineTo(38.58f, 45.78f)
                lineTo(34.91f, 43.54f)
                verticalLineTo(41.43f)
                horizontalLineTo(34.86f)
                close()
                // The inner contour starts at the top of the short vertical edge, (40.57, 21.69),
                // and follows the outer edges in the opposite order.
                moveTo(40.57f, 21.69f)
                verticalLineTo(40.17f)
                lineTo(35.72f, 42.03f)
                verticalLineTo(43.1f)
                lineTo(39.39f, 45.35f)
                lineTo(39.5f, 57.82f)
                horizontalLineTo(47.73f)
                lineTo(47.8f, 58.14f)
                lineTo(57.45f, 101.13f)
                curveTo(57.64f, 95.6f, 58.7f, 89.8f, 64.78f, 85.24f)
                lineTo(45.76f, -17.81f)
                curveTo(44.26f, -16.76f, 42.99f, -15.59f, 41.93f, -14.21f)
                lineTo(37.26f, -1.88f)
                curveTo(36.48f, 3.4f, 35.99f, 11.88f, 35.81f, 23.96f)
                curveTo(38.28f, 22.77f, 39.97f, 21.99f, 39.97f, 21.99f)
                lineTo(40.57f, 21.71f)
                verticalLineTo(21.69f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // A left piece that reaches the viewport's left edge: the outer contour starts at x = −0,
        // which draws at the same place as 0, and extends right to x 40.59. The band is about 0.88
        // units wide, 40.59 against 39.71 at the right edge.
        addPath(
            pathData = PathData {
                // The contour starts on the left edge at y 58.9 and goes straight up to 58.3
                // before the first curve.
                moveTo(-0f, 58.9f)
                verticalLineTo(58.3f)
                // Both control points share x = 0 with the start, so the curve leaves the edge
                // straight upward. At its midpoint the cubic Bézier gives x = (0 + 0 + 0 + 1.87) /
                // 8 = 0.23 and y = (58.3 + 3·58.05 + 3·51.84 + 47.02) / 8 = 54.37, so it is still
                // hugging the edge halfway along before turning toward (1.87, 47.02).
                curveTo(-0f, 58.05f, -0f, 51.84f, 1.87f, 47.02f)
                curveTo(3.42f, 42.96f, 9.01f, 39.32f, 14.44f, 35.79f)
                curveTo(15.62f, 35.03f, 16.77f, 34.28f, 17.88f, 33.52f)
                curveTo(23.93f, 29.39f, 39.83f, 22.06f, 39.99f, 21.99f)
                lineTo(40.59f, 21.71f)
                verticalLineTo(40.19f)
                // The lower edge steps left from the vertical edge at x 40.59 to (31.53, 43.63),
                // drops to 46.95 and then runs as one straight line to (0.05, 58.92), about 31.5
                // units across over 12 down.
                lineTo(31.53f, 43.63f)
                verticalLineTo(46.95f)
                lineTo(0.05f, 58.92f)
                lineTo(-0f, 58.9f)
                close()
                // The inner contour starts at the top right, (39.73, 23), and returns along the
                // upper curve toward x = 0.85 before coming back along the straight lower edge.
                moveTo(39.73f, 23f)
                curveTo(36.78f, 24.37f, 23.68f, 30.56f, 18.34f, 34.18f)
                curveTo(17.23f, 34.94f, 16.08f, 35.7f, 14.9f, 36.48f)
                curveTo(9.61f, 39.94f, 4.11f, 43.52f, 2.66f, 47.32f)
                curveTo(1.2f, 51.15f, 0.92f, 56.01f, 0.85f, 57.71f)
                lineTo(30.66f, 46.38f)
                verticalLineTo(43.06f)
                lineTo(39.71f, 39.62f)
                verticalLineTo(23.02f)
                lineTo(39.73f, 23f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // A long left strip from x 28.42 to about 58.98 and from y 41.41 down to about 319.8, with
        // a notch near y 275 to 304. Its edge near x = 39 to 44 follows almost the same curve as
        // the left ring's outer contour, for example (41.93, 286.14) here against (41.93, 286.16)
        // there, so the two outlines lie nearly on top of each other along that length.
        addPath(
            pathData = PathData {
                moveTo(28.42f, 47.44f)
                lineTo(30.89f, 46.5f)
                verticalLineTo(43.17f)
                lineTo(35.51f, 41.41f)
                verticalLineTo(41.7f)
                curveTo(35.51f, 42.21f, 35.51f, 42.69f, 35.51f, 43.19f)
                lineTo(39.18f, 45.44f)
                verticalLineTo(45.56f)
                curveTo(39.2f, 47.87f, 41.42f, 277.84f, 41.93f, 286.14f)
                curveTo(42f, 287.35f, 42.07f, 288.64f, 42.14f, 289.92f)
                curveTo(42.41f, 295.47f, 42.69f, 301.2f, 43.87f, 303.83f)
                curveTo(47.52f, 298.58f, 55.7f, 286.27f, 57.48f, 278.57f)
                curveTo(57.59f, 278.09f, 57.68f, 277.38f, 57.8f, 276.46f)
                // The edge rises to a sharp point at (57.98, 274.65) and drops straight to (58.22,
                // 276.46); the matching point on the right twin is (262.04, 274.61), and 320 −
                // 57.98 = 262.02.
                lineTo(57.98f, 274.65f)
                lineTo(58.22f, 276.46f)
                curveTo(58.22f, 276.46f, 58.98f, 283.25f, 54.22f, 292.12f)
                curveTo(49.34f, 301.17f, 37.24f, 317.06f, 34.74f, 319.06f)
                curveTo(34.01f, 319.65f, 33.22f, 319.79f, 32.46f, 319.42f)
                curveTo(30.03f, 318.28f, 28.65f, 312.5f, 28.65f, 303.56f)
                // The left edge drops almost straight from y 303.56 to 95.12 with all points
                // between x 28.48 and 28.65, and a straight line then takes it the rest of the way
                // to y 47.44.
                curveTo(28.65f, 294.62f, 28.55f, 179.4f, 28.48f, 95.12f)
                lineTo(28.44f, 47.44f)
                horizontalLineTo(28.42f)
                close()
                // The inner contour starts at the small step near the top, (31.3, 43.47), and lies
                // about 0.4 units inside the outer one, for example x 28.88 against 28.48 at y
                // 95.12.
                moveTo(31.3f, 43.47f)
                verticalLineTo(46.79f)
                lineTo(28.83f, 47.73f)
                lineTo(28.88f, 95.12f)
                curveTo(28.95f, 179.4f, 29.04f, 294.8f, 29.04f, 303.56f)
                curveTo(29.04f, 316.38f, 31.76f, 318.67f, 32.6f, 319.06f)
                curveTo(33.2f, 319.33f, 33.82f, 319.24f, 34.44f, 318.74f)
                curveTo(36.89f, 316.77f, 48.95f, 300.95f, 53.8f, 291.94f)
                curveTo(56.76f, 286.43f, 57.57f, 281.78f, 57.75f, 279.05f)
                curveTo(55.74f, 286.98f, 47.47f, 299.36f, 43.99f, 304.36f)
                lineTo(43.78f, 304.64f)
                lineTo(43.62f, 304.34f)
                curveTo(42.28f, 301.79f, 41.98f, 295.77f, 41.7f, 289.94f)
                curveTo(41.63f, 288.66f, 41.58f, 287.4f, 41.49f, 286.16f)
                curveTo(41.01f, 277.93f, 38.81f, 51.93f, 38.76f, 45.67f)
                lineTo(35.09f, 43.42f)
                verticalLineTo(43.31f)
                curveTo(35.09f, 42.87f, 35.09f, 42.44f, 35.09f, 42f)
                lineTo(31.3f, 43.45f)
                verticalLineTo(43.47f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // A small left piece between x 21.44 and 35.67 and from y 6.4 down to 32.05, closed on the
        // left by a near-vertical line from (21.81, 32.05) to (21.92, 9.4). Its band is 35.67 −
        // 34.81 = 0.86 units wide on the right edge.
        addPath(
            pathData = PathData {
                moveTo(21.44f, 6.4f)
                lineTo(28.69f, 9.97f)
                lineTo(35.67f, 11.26f)
                verticalLineTo(24.92f)
                lineTo(35.44f, 25.04f)
                curveTo(31.76f, 26.8f, 26.52f, 29.39f, 22.43f, 31.71f)
                lineTo(21.81f, 32.05f)
                lineTo(21.92f, 9.4f)
                curveTo(21.92f, 9.4f, 21.78f, 8.6f, 21.58f, 7.18f)
                lineTo(21.46f, 6.4f)
                horizontalLineTo(21.44f)
                close()
                // The inner contour starts at the top right (34.81, 11.95) and runs back along the
                // top edge first, opposite to the outer contour's left-to-right start.
                moveTo(34.81f, 11.95f)
                lineTo(28.35f, 10.75f)
                lineTo(22.48f, 7.87f)
                curveTo(22.62f, 8.83f, 22.71f, 9.36f, 22.71f, 9.36f)
                lineTo(22.62f, 30.65f)
                curveTo(26.54f, 28.48f, 31.33f, 26.09f, 34.81f, 24.42f)
                verticalLineTo(11.97f)
                verticalLineTo(11.95f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // A tall left panel from x 18.23 to about 62.07 and from y 41.15 down to about 335.3.
        // Below y ≈ 187 its right edge and bottom follow the panel two paths after the first ring
        // nearly point for point, for example (62, 271.69) here against (62.03, 271.67) there, so
        // the two outlines overlap along that stretch.
        addPath(
            pathData = PathData {
                moveTo(18.25f, 313.94f)
                curveTo(18.25f, 311.83f, 18.25f, 309.95f, 18.27f, 308.33f)
                curveTo(18.53f, 285.98f, 20.56f, 265.59f, 20.58f, 265.39f)
                // The left edge is one straight line from (20.58, 265.39) up to (21.69, 49.8),
                // 215.6 units tall and leaning just 1.11 units in x.
                lineTo(21.69f, 49.8f)
                lineTo(30.66f, 46.38f)
                verticalLineTo(43.06f)
                lineTo(35.65f, 41.15f)
                verticalLineTo(43.1f)
                lineTo(39.32f, 45.35f)
                lineTo(39.43f, 58.1f)
                lineTo(47.66f, 57.8f)
                // From the step at (47.66, 57.8) a straight line runs down to (58.15, 104.57),
                // after which a curve turns the edge straight downward at x 60.34.
                lineTo(58.15f, 104.57f)
                curveTo(58.56f, 105.09f, 60.34f, 107.87f, 60.34f, 116.81f)
                curveTo(60.34f, 116.99f, 60.34f, 117.17f, 60.34f, 117.38f)
                curveTo(60.34f, 123.04f, 60.71f, 154.08f, 61.1f, 186.91f)
                curveTo(61.59f, 227.13f, 62.07f, 268.71f, 62f, 271.69f)
                curveTo(61.84f, 277.15f, 56.46f, 296.98f, 51.96f, 305.48f)
                curveTo(48.1f, 312.75f, 35.78f, 333.09f, 30.29f, 334.42f)
                curveTo(26.84f, 335.24f, 22.11f, 335.33f, 18.83f, 335.15f)
                horizontalLineTo(18.43f)
                verticalLineTo(334.74f)
                curveTo(18.3f, 326.71f, 18.23f, 319.56f, 18.23f, 313.94f)
                horizontalLineTo(18.25f)
                close()
                // The inner contour starts at the top of the long left edge, (22.52, 50.35), 0.83
                // units inside the outer edge, and runs down it first.
                moveTo(22.52f, 50.35f)
                lineTo(21.42f, 265.41f)
                curveTo(21.42f, 265.66f, 19.38f, 286f, 19.1f, 308.33f)
                curveTo(19.04f, 314.29f, 19.1f, 323.5f, 19.27f, 334.35f)
                curveTo(22.45f, 334.51f, 26.87f, 334.39f, 30.08f, 333.61f)
                curveTo(34.86f, 332.47f, 46.39f, 314.17f, 51.22f, 305.1f)
                curveTo(55.7f, 296.66f, 61.03f, 277.06f, 61.17f, 271.67f)
                curveTo(61.26f, 268.71f, 60.76f, 227.13f, 60.27f, 186.91f)
                curveTo(59.88f, 153.35f, 59.51f, 121.67f, 59.51f, 117.04f)
                curveTo(59.51f, 116.94f, 59.51f, 116.88f, 59.51f, 116.79f)
                curveTo(59.51f, 107.32f, 57.5f, 105.05f, 57.48f, 105.02f)
                lineTo(57.41f, 104.93f)
                verticalLineTo(104.82f)
                lineTo(47.01f, 58.62f)
                lineTo(38.63f, 58.92f)
                lineTo(38.49f, 45.78f)
                lineTo(34.81f, 43.54f)
                verticalLineTo(42.32f)
                lineTo(31.49f, 43.58f)
                verticalLineTo(46.91f)
                lineTo(22.5f, 50.32f)
                lineTo(22.52f, 50.35f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // A wide band that peaks at y −183.24, far above the viewport; only its two lower legs, up
        // to y 28.29 on the right and 28.27 on the left, fall inside the clip. On the left the
        // visible leg runs between x ≈ 28.4 and 36 from y 0 down to about 28, and the right leg
        // mirrors it near x 284 to 291.6.
        addPath(
            pathData = PathData {
                moveTo(28.37f, 9.61f)
                curveTo(28.37f, 9.06f, 29.22f, -45.57f, 29.8f, -55.68f)
                curveTo(30.29f, -64.01f, 33.82f, -120.45f, 35.07f, -126f)
                curveTo(35.3f, -126.98f, 40.7f, -150.37f, 54.57f, -160.25f)
                curveTo(66.35f, -168.66f, 83.53f, -178.61f, 111.95f, -181.02f)
                curveTo(138.29f, -183.26f, 148.84f, -183.24f, 158.15f, -183.24f)
                // The flat segment from x 158.15 through 160 to 161.85 at y −183.24 is symmetric
                // about x = 160; like the rest of the peak it lies entirely outside the clip.
                horizontalLineTo(160f)
                horizontalLineTo(161.85f)
                curveTo(171.16f, -183.24f, 181.72f, -183.24f, 208.05f, -181.02f)
                curveTo(236.47f, -178.61f, 253.65f, -168.66f, 265.43f, -160.25f)
                curveTo(279.3f, -150.37f, 284.73f, -126.98f, 284.93f, -126f)
                curveTo(286.18f, -120.52f, 289.74f, -63.59f, 290.2f, -55.68f)
                curveTo(290.8f, -45.57f, 291.63f, 9.06f, 291.63f, 9.61f)
                // The right leg ends with a vertical edge down to y 28.29 and a short curve back
                // to x 284.54, which gives its bottom end a slanted cut.
                verticalLineTo(28.29f)
                lineTo(291.31f, 28.13f)
                curveTo(289.23f, 27.08f, 286.94f, 25.95f, 284.54f, 24.78f)
                lineTo(284.42f, 24.74f)
                verticalLineTo(24.6f)
                curveTo(284.31f, 17.4f, 284.1f, 11.56f, 283.8f, 6.72f)
                curveTo(283.75f, -3.94f, 283.52f, -31.29f, 282.37f, -55.27f)
                curveTo(280.89f, -86.54f, 278.58f, -117.44f, 277.01f, -127.12f)
                curveTo(275.32f, -137.64f, 267.19f, -150.66f, 258.53f, -156.79f)
                curveTo(253.01f, -160.68f, 247.53f, -164.17f, 244.94f, -163.3f)
                curveTo(244.16f, -163.02f, 243.65f, -162.38f, 243.33f, -161.32f)
                curveTo(242.61f, -158.92f, 243.97f, -149.31f, 245.54f, -138.17f)
                curveTo(246.86f, -128.91f, 248.34f, -118.41f, 249.01f, -109.44f)
                curveTo(250.3f, -92.55f, 252.13f, -45.64f, 252.64f, -31.66f)
                verticalLineTo(-31.31f)
                lineTo(252.34f, -31.45f)
                curveTo(233.28f, -39.93f, 183.38f, -40.85f, 162.82f, -40.85f)
                curveTo(131.15f, -40.85f, 98.92f, -40.12f, 77.67f, -34.71f)
                curveTo(74.25f, -33.84f, 70.88f, -32.76f, 67.59f, -31.47f)
                lineTo(67.29f, -31.36f)
                verticalLineTo(-31.68f)
                curveTo(67.83f, -45.6f, 69.63f, -92.36f, 70.94f, -109.44f)
                curveTo(71.64f, -118.41f, 73.12f, -128.91f, 74.41f, -138.15f)
                curveTo(75.98f, -149.29f, 77.34f, -158.89f, 76.63f, -161.3f)
                curveTo(76.3f, -162.36f, 75.77f, -163f, 75.01f, -163.27f)
                curveTo(72.42f, -164.17f, 66.95f, -160.66f, 61.43f, -156.76f)
                curveTo(52.76f, -150.64f, 44.66f, -137.62f, 42.95f, -127.1f)
                curveTo(41.37f, -117.4f, 39.09f, -86.5f, 37.59f, -55.25f)
                curveTo(36.45f, -31.41f, 36.22f, -3.96f, 36.15f, 6.72f)
                curveTo(35.83f, 11.53f, 35.62f, 17.38f, 35.53f, 24.58f)
                verticalLineTo(24.72f)
                lineTo(35.41f, 24.76f)
                curveTo(32.97f, 25.93f, 30.7f, 27.05f, 28.65f, 28.11f)
                lineTo(28.35f, 28.27f)
                verticalLineTo(9.61f)
                horizontalLineTo(28.37f)
                close()
                // The inner contour starts at the right leg, (291.22, 9.61), about 0.41 units
                // inside the outer edge, and runs the opposite way around the band.
                moveTo(291.22f, 9.61f)
                curveTo(291.22f, 9.06f, 290.36f, -45.55f, 289.78f, -55.66f)
                curveTo(289f, -69.1f, 285.7f, -120.79f, 284.54f, -125.9f)
                curveTo(284.31f, -126.89f, 278.93f, -150.11f, 265.2f, -159.9f)
                curveTo(253.47f, -168.27f, 236.35f, -178.2f, 208.03f, -180.6f)
                curveTo(181.69f, -182.83f, 171.16f, -182.83f, 161.87f, -182.83f)
                horizontalLineTo(160.02f)
                horizontalLineTo(158.18f)
                curveTo(148.89f, -182.83f, 138.33f, -182.83f, 112.02f, -180.6f)
                curveTo(83.7f, -178.2f, 66.6f, -168.27f, 54.84f, -159.9f)
                curveTo(41.12f, -150.11f, 35.72f, -126.89f, 35.51f, -125.9f)
                curveTo(34.35f, -120.84f, 31.05f, -69.1f, 30.26f, -55.66f)
                curveTo(29.66f, -45.55f, 28.83f, 9.06f, 28.83f, 9.61f)
                verticalLineTo(27.6f)
                curveTo(30.79f, 26.62f, 32.92f, 25.56f, 35.21f, 24.46f)
                curveTo(35.32f, 17.31f, 35.53f, 11.51f, 35.83f, 6.72f)
                curveTo(35.88f, -3.99f, 36.13f, -31.43f, 37.26f, -55.27f)
                curveTo(38.74f, -86.54f, 41.05f, -117.47f, 42.62f, -127.17f)
                curveTo(44.33f, -137.78f, 52.53f, -150.92f, 61.27f, -157.11f)
                curveTo(67.76f, -161.69f, 72.61f, -164.56f, 75.22f, -163.66f)
                curveTo(76.12f, -163.34f, 76.74f, -162.61f, 77.09f, -161.42f)
                curveTo(77.83f, -158.94f, 76.54f, -149.75f, 74.89f, -138.1f)
                curveTo(73.58f, -128.84f, 72.1f, -118.36f, 71.43f, -109.42f)
                curveTo(70.14f, -92.5f, 68.36f, -46.31f, 67.8f, -32f)
                curveTo(70.99f, -33.24f, 74.29f, -34.29f, 77.62f, -35.14f)
                curveTo(98.92f, -40.55f, 131.19f, -41.29f, 162.89f, -41.29f)
                curveTo(183.38f, -41.29f, 232.93f, -40.37f, 252.27f, -31.98f)
                curveTo(251.74f, -46.35f, 249.93f, -92.64f, 248.64f, -109.4f)
                curveTo(247.95f, -118.34f, 246.47f, -128.84f, 245.18f, -138.08f)
                curveTo(243.54f, -149.72f, 242.22f, -158.92f, 242.98f, -161.39f)
                curveTo(243.33f, -162.59f, 243.95f, -163.32f, 244.85f, -163.64f)
                curveTo(247.46f, -164.53f, 252.31f, -161.67f, 258.8f, -157.08f)
                curveTo(267.56f, -150.92f, 275.74f, -137.76f, 277.45f, -127.14f)
                curveTo(279.02f, -117.44f, 281.31f, -86.52f, 282.81f, -55.25f)
                curveTo(283.94f, -31.27f, 284.17f, -3.89f, 284.24f, 6.74f)
                curveTo(284.56f, 11.53f, 284.77f, 17.33f, 284.86f, 24.49f)
                curveTo(287.13f, 25.59f, 289.25f, 26.64f, 291.22f, 27.63f)
                verticalLineTo(9.61f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // The right twin of the long left strip: 320 − 28.42 = 291.58 against the 291.61 here, and
        // 320 − 57.98 = 262.02 against the notch point 262.04.
        addPath(
            pathData = PathData {
                // The outer contour starts at the notch, (261.79, 277.7), rather than at the top
                // of the strip as its left twin does, so editing both together needs care to match
                // the points.
                moveTo(261.79f, 277.7f)
                curveTo(261.79f, 276.97f, 261.83f, 276.55f, 261.83f, 276.48f)
                lineTo(262.04f, 274.61f)
                lineTo(262.25f, 276.48f)
                curveTo(262.34f, 277.38f, 262.45f, 278.09f, 262.57f, 278.59f)
                curveTo(264.35f, 286.3f, 272.5f, 298.61f, 276.18f, 303.86f)
                curveTo(277.36f, 301.22f, 277.63f, 295.49f, 277.91f, 289.92f)
                curveTo(277.98f, 288.64f, 278.02f, 287.37f, 278.09f, 286.16f)
                curveTo(278.58f, 277.86f, 280.82f, 47.89f, 280.84f, 45.58f)
                verticalLineTo(45.46f)
                lineTo(284.52f, 43.22f)
                verticalLineTo(41.45f)
                lineTo(289.09f, 43.19f)
                verticalLineTo(46.52f)
                lineTo(291.61f, 47.48f)
                verticalLineTo(47.62f)
                lineTo(291.54f, 120.02f)
                curveTo(291.47f, 198.26f, 291.4f, 295.67f, 291.4f, 303.58f)
                curveTo(291.4f, 312.52f, 290.01f, 318.32f, 287.59f, 319.45f)
                curveTo(286.85f, 319.79f, 286.04f, 319.68f, 285.3f, 319.08f)
                curveTo(282.83f, 317.09f, 270.7f, 301.2f, 265.83f, 292.14f)
                curveTo(262.22f, 285.45f, 261.79f, 280.04f, 261.79f, 277.7f)
                close()
                moveTo(281.24f, 45.69f)
                curveTo(281.17f, 51.95f, 278.99f, 277.95f, 278.49f, 286.18f)
                curveTo(278.42f, 287.4f, 278.35f, 288.66f, 278.3f, 289.92f)
                curveTo(278.02f, 295.77f, 277.72f, 301.79f, 276.39f, 304.34f)
                lineTo(276.22f, 304.64f)
                lineTo(276.04f, 304.36f)
                curveTo(272.53f, 299.34f, 264.23f, 286.94f, 262.25f, 279.01f)
                curveTo(262.43f, 281.71f, 263.22f, 286.37f, 266.2f, 291.91f)
                curveTo(271.05f, 300.95f, 283.11f, 316.74f, 285.56f, 318.71f)
                curveTo(286.18f, 319.22f, 286.8f, 319.33f, 287.4f, 319.03f)
                curveTo(288.24f, 318.64f, 290.96f, 316.35f, 290.96f, 303.54f)
                curveTo(290.96f, 295.63f, 291.05f, 198.24f, 291.1f, 119.97f)
                lineTo(291.17f, 47.71f)
                lineTo(288.65f, 46.75f)
                verticalLineTo(43.42f)
                lineTo(284.91f, 42f)
                verticalLineTo(43.4f)
                lineTo(281.24f, 45.65f)
                verticalLineTo(45.69f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // The right twin of the small top-left piece: 320 − 21.44 = 298.56 against the 298.54
        // here, and 320 − 35.67 = 284.33 against 284.31.
        addPath(
            pathData = PathData {
                moveTo(284.31f, 24.92f)
                verticalLineTo(11.26f)
                lineTo(291.29f, 9.97f)
                lineTo(298.54f, 6.4f)
                lineTo(298.42f, 7.18f)
                curveTo(298.19f, 8.65f, 298.05f, 9.47f, 298.05f, 9.47f)
                lineTo(298.17f, 32.05f)
                lineTo(297.55f, 31.71f)
                curveTo(293.48f, 29.42f, 288.21f, 26.8f, 284.54f, 25.04f)
                lineTo(284.31f, 24.92f)
                close()
                moveTo(285.14f, 11.95f)
                verticalLineTo(24.4f)
                curveTo(288.63f, 26.09f, 293.43f, 28.48f, 297.34f, 30.63f)
                lineTo(297.22f, 9.42f)
                curveTo(297.22f, 9.42f, 297.32f, 8.83f, 297.48f, 7.87f)
                lineTo(291.49f, 10.8f)
                lineTo(285.14f, 11.97f)
                verticalLineTo(11.95f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // The right twin of the tall left panel: 320 − 58.15 = 261.85 against the 261.79 here, and
        // 320 − 47.66 = 272.34 against 272.27. Its lower part overlaps the right panel drawn
        // earlier in the same way the left one overlaps its panel.
        addPath(
            pathData = PathData {
                moveTo(257.93f, 270.36f)
                curveTo(257.93f, 262.45f, 258.39f, 224.08f, 258.83f, 186.89f)
                curveTo(259.22f, 153.33f, 259.66f, 121.62f, 259.59f, 117.04f)
                verticalLineTo(116.79f)
                curveTo(259.59f, 107.84f, 261.35f, 105.09f, 261.79f, 104.54f)
                lineTo(272.27f, 57.77f)
                lineTo(280.5f, 58.07f)
                lineTo(280.61f, 45.33f)
                lineTo(284.29f, 43.08f)
                verticalLineTo(41.13f)
                lineTo(289.27f, 43.03f)
                verticalLineTo(46.36f)
                lineTo(298.24f, 49.77f)
                verticalLineTo(50.05f)
                lineTo(299.35f, 265.41f)
                curveTo(299.35f, 265.57f, 301.38f, 285.95f, 301.66f, 308.33f)
                curveTo(301.73f, 314.38f, 301.66f, 323.76f, 301.5f, 334.76f)
                verticalLineTo(335.15f)
                horizontalLineTo(301.1f)
                curveTo(297.82f, 335.33f, 293.09f, 335.24f, 289.64f, 334.42f)
                curveTo(284.12f, 333.09f, 271.83f, 312.75f, 267.98f, 305.48f)
                curveTo(263.45f, 296.98f, 258.07f, 277.15f, 257.93f, 271.69f)
                curveTo(257.93f, 271.46f, 257.93f, 271.03f, 257.93f, 270.39f)
                verticalLineTo(270.36f)
                close()
                moveTo(260.42f, 117.36f)
                curveTo(260.42f, 123.02f, 260.05f, 154.06f, 259.66f, 186.89f)
                curveTo(259.17f, 227.1f, 258.67f, 268.67f, 258.76f, 271.65f)
                curveTo(258.92f, 277.04f, 264.23f, 296.66f, 268.71f, 305.07f)
                curveTo(273.54f, 314.15f, 285.07f, 332.45f, 289.85f, 333.59f)
                curveTo(293.06f, 334.37f, 297.48f, 334.49f, 300.66f, 334.33f)
                curveTo(300.85f, 323.51f, 300.89f, 314.27f, 300.83f, 308.3f)
                curveTo(300.57f, 285.98f, 298.54f, 265.64f, 298.54f, 265.43f)
                lineTo(297.43f, 50.32f)
                lineTo(288.44f, 46.91f)
                verticalLineTo(43.58f)
                lineTo(285.12f, 42.32f)
                verticalLineTo(43.54f)
                lineTo(281.44f, 45.78f)
                lineTo(281.31f, 58.92f)
                lineTo(272.92f, 58.62f)
                lineTo(262.52f, 104.93f)
                lineTo(262.43f, 105.02f)
                curveTo(262.43f, 105.02f, 260.38f, 107.34f, 260.4f, 117.01f)
                verticalLineTo(117.36f)
                horizontalLineTo(260.42f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // The full outer body outline, centred on x = 160 with its top at (160, −200) and its
        // bottom at (160, 495.65). Both ends lie outside the 0 to 480 clip, so only the side walls
        // and their curves show. The band is about 0.83 units wide, for example 20.63 against
        // 21.46 at y ≈ 265.4.
        addPath(
            pathData = PathData {
                moveTo(18.3f, 313.9f)
                curveTo(18.3f, 311.83f, 18.3f, 309.95f, 18.32f, 308.33f)
                curveTo(18.57f, 285.98f, 20.61f, 265.6f, 20.63f, 265.39f)
                lineTo(21.74f, 49.77f)
                lineTo(30.68f, 46.38f)
                verticalLineTo(43.06f)
                // Near the top of the left wall the outline jogs out from x ≈ 21.7 to 39.73
                // between y 23 and 46, returns to (21.83, 32.05) and continues up; the right wall
                // jogs the same way to x 280.24.
                lineTo(39.73f, 39.62f)
                verticalLineTo(23.02f)
                curveTo(37.4f, 24.12f, 28.62f, 28.25f, 22.45f, 31.71f)
                lineTo(21.83f, 32.05f)
                lineTo(21.95f, 9.42f)
                curveTo(21.9f, 9.26f, 17.88f, -14.81f, 18.37f, -37.94f)
                curveTo(18.9f, -62.84f, 20.4f, -99.22f, 21.95f, -114.58f)
                curveTo(23.59f, -131.02f, 30.86f, -153.65f, 42.92f, -164.53f)
                curveTo(42.95f, -164.6f, 52.53f, -178.79f, 62.49f, -183.93f)
                curveTo(83.23f, -194.59f, 116.04f, -200f, 160f, -200f)
                curveTo(203.96f, -200f, 236.79f, -194.59f, 257.51f, -183.93f)
                curveTo(267.49f, -178.79f, 277.05f, -164.6f, 277.15f, -164.46f)
                curveTo(289.14f, -153.67f, 296.41f, -131.04f, 298.05f, -114.6f)
                curveTo(299.58f, -99.24f, 301.1f, -62.88f, 301.63f, -37.96f)
                curveTo(302.12f, -14.81f, 298.1f, 9.24f, 298.05f, 9.47f)
                lineTo(298.17f, 32.05f)
                lineTo(297.55f, 31.71f)
                curveTo(291.4f, 28.25f, 282.58f, 24.1f, 280.24f, 23f)
                verticalLineTo(39.59f)
                lineTo(289.3f, 43.03f)
                verticalLineTo(46.36f)
                lineTo(298.26f, 49.77f)
                verticalLineTo(50.05f)
                lineTo(299.37f, 265.41f)
                curveTo(299.37f, 265.57f, 301.4f, 285.95f, 301.68f, 308.33f)
                // Below y 308 the right wall curves inward to (298.1, 417.82) and then sweeps down
                // and across to (263.4, 476.51), and the left wall mirrors this.
                curveTo(301.93f, 330.57f, 300.41f, 396.71f, 298.1f, 417.82f)
                curveTo(295.81f, 438.68f, 281.91f, 467.02f, 263.4f, 476.51f)
                curveTo(262.55f, 477.43f, 251.94f, 488.41f, 230.3f, 491.32f)
                curveTo(206.76f, 494.48f, 175.36f, 495.65f, 160f, 495.65f)
                curveTo(144.64f, 495.65f, 113.24f, 494.51f, 89.7f, 491.32f)
                curveTo(68.03f, 488.41f, 57.45f, 477.45f, 56.6f, 476.51f)
                curveTo(38.09f, 467.02f, 24.19f, 438.68f, 21.9f, 417.82f)
                curveTo(19.75f, 398.24f, 18.3f, 340.06f, 18.3f, 313.9f)
                close()
                // The inner contour starts at the left wall, (22.57, 50.32), and runs down it
                // first, where the outer contour runs up; that reverse turn makes only the gap
                // between them fill.
                moveTo(22.57f, 50.32f)
                lineTo(21.46f, 265.41f)
                curveTo(21.46f, 265.66f, 19.43f, 286f, 19.15f, 308.33f)
                curveTo(18.9f, 330.57f, 20.42f, 396.64f, 22.73f, 417.73f)
                curveTo(25f, 438.38f, 38.74f, 466.47f, 57.06f, 475.8f)
                lineTo(57.18f, 475.89f)
                curveTo(57.27f, 476.01f, 67.64f, 487.49f, 89.82f, 490.47f)
                curveTo(113.31f, 493.64f, 144.66f, 494.78f, 160f, 494.78f)
                curveTo(175.34f, 494.78f, 206.69f, 493.64f, 230.18f, 490.47f)
                curveTo(252.38f, 487.49f, 262.73f, 476.01f, 262.82f, 475.89f)
                lineTo(262.94f, 475.8f)
                curveTo(281.24f, 466.47f, 295f, 438.38f, 297.24f, 417.73f)
                curveTo(299.55f, 396.64f, 301.08f, 330.61f, 300.83f, 308.33f)
                curveTo(300.57f, 286f, 298.54f, 265.66f, 298.54f, 265.46f)
                lineTo(297.43f, 50.35f)
                lineTo(288.44f, 46.93f)
                verticalLineTo(43.61f)
                lineTo(279.39f, 40.17f)
                verticalLineTo(21.69f)
                lineTo(279.99f, 21.97f)
                curveTo(279.99f, 21.97f, 290.2f, 26.69f, 297.34f, 30.63f)
                lineTo(297.22f, 9.42f)
                curveTo(297.27f, 9.13f, 301.29f, -14.85f, 300.8f, -37.92f)
                curveTo(300.27f, -62.79f, 298.77f, -99.15f, 297.22f, -114.49f)
                curveTo(295.61f, -130.76f, 288.42f, -153.19f, 276.52f, -163.91f)
                curveTo(276.36f, -164.14f, 266.91f, -178.15f, 257.12f, -183.2f)
                curveTo(236.81f, -193.65f, 203.22f, -199.18f, 160f, -199.18f)
                curveTo(116.78f, -199.18f, 83.19f, -193.65f, 62.86f, -183.2f)
                curveTo(53.09f, -178.18f, 43.64f, -164.14f, 43.52f, -164.01f)
                curveTo(31.56f, -153.21f, 24.37f, -130.79f, 22.75f, -114.51f)
                curveTo(21.23f, -99.17f, 19.71f, -62.84f, 19.17f, -37.94f)
                curveTo(18.69f, -14.88f, 22.71f, 9.1f, 22.75f, 9.33f)
                lineTo(22.66f, 30.61f)
                curveTo(29.8f, 26.66f, 39.85f, 22.01f, 39.97f, 21.97f)
                lineTo(40.57f, 21.69f)
                verticalLineTo(40.17f)
                lineTo(31.51f, 43.61f)
                verticalLineTo(46.93f)
                lineTo(22.57f, 50.32f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // Point for point the same contours as the previous path, for example both start at (18.3,
        // 313.9) and peak at (160, −200), added as a separate layer painted above it.
        addPath(
            pathData = PathData {
                moveTo(18.3f, 313.9f)
                curveTo(18.3f, 311.83f, 18.3f, 309.95f, 18.32f, 308.33f)
                curveTo(18.57f, 285.98f, 20.61f, 265.6f, 20.63f, 265.39f)
                lineTo(21.74f, 49.77f)
                lineTo(30.68f, 46.38f)
                verticalLineTo(43.06f)
                lineTo(39.73f, 39.62f)
                verticalLineTo(23.02f)
                curveTo(37.4f, 24.12f, 28.62f, 28.25f, 22.45f, 31.71f)
                lineTo(21.83f, 32.05f)
                lineTo(21.95f, 9.42f)
                curveTo(21.9f, 9.26f, 17.88f, -14.81f, 18.37f, -37.94f)
                curveTo(18.9f, -62.84f, 20.4f, -99.22f, 21.95f, -114.58f)
                curveTo(23.59f, -131.02f, 30.86f, -153.65f, 42.92f, -164.53f)
                curveTo(42.95f, -164.6f, 52.53f, -178.79f, 62.49f, -183.93f)
                curveTo(83.23f, -194.59f, 116.04f, -200f, 160f, -200f)
                curveTo(203.96f, -200f, 236.79f, -194.59f, 257.51f, -183.93f)
                curveTo(267.49f, -178.79f, 277.05f, -164.6f, 277.15f, -164.46f)
                curveTo(289.14f, -153.67f, 296.41f, -131.04f, 298.05f, -114.6f)
                curveTo(299.58f, -99.24f, 301.1f, -62.88f, 301.63f, -37.96f)
                curveTo(302.12f, -14.81f, 298.1f, 9.24f, 298.05f, 9.47f)
                lineTo(298.17f, 32.05f)
                lineTo(297.55f, 31.71f)
                curveTo(291.4f, 28.25f, 282.58f, 24.1f, 280.24f, 23f)
                verticalLineTo(39.59f)
                lineTo(289.3f, 43.03f)
                verticalLineTo(46.36f)
                lineTo(298.26f, 49.77f)
                verticalLineTo(50.05f)
                lineTo(299.37f, 265.41f)
                curveTo(299.37f, 265.57f, 301.4f, 285.95f, 301.68f, 308.33f)
                curveTo(301.93f, 330.57f, 300.41f, 396.71f, 298.1f, 417.82f)
                curveTo(295.81f, 438.68f, 281.91f, 467.02f, 263.4f, 476.51f)
                curveTo(262.55f, 477.43f, 251.94f, 488.41f, 230.3f, 491.32f)
                curveTo(206.76f, 494.48f, 175.36f, 495.65f, 160f, 495.65f)
                curveTo(144.64f, 495.65f, 113.24f, 494.51f, 89.7f, 491.32f)
                curveTo(68.03f, 488.41f, 57.45f, 477.45f, 56.6f, 476.51f)
                curveTo(38.09f, 467.02f, 24.19f, 438.68f, 21.9f, 417.82f)
                curveTo(19.75f, 398.24f, 18.3f, 340.06f, 18.3f, 313.9f)
                close()
                moveTo(22.57f, 50.32f)
                lineTo(21.46f, 265.41f)
                curveTo(21.46f, 265.66f, 19.43f, 286f, 19.15f, 308.33f)
                curveTo(18.9f, 330.57f, 20.42f, 396.64f, 22.73f, 417.73f)
                curveTo(25f, 438.38f, 38.74f, 466.47f, 57.06f, 475.8f)
                lineTo(57.18f, 475.89f)
                curveTo(57.27f, 476.01f, 67.64f, 487.49f, 89.82f, 490.47f)
                curveTo(113.31f, 493.64f, 144.66f, 494.78f, 160f, 494.78f)
                curveTo(175.34f, 494.78f, 206.69f, 493.64f, 230.18f, 490.47f)
                curveTo(252.38f, 487.49f, 262.73f, 476.01f, 262.82f, 475.89f)
                lineTo(262.94f, 475.8f)
                curveTo(281.24f, 466.47f, 295f, 438.38f, 297.24f, 417.73f)
                curveTo(299.55f, 396.64f, 301.08f, 330.61f, 300.83f, 308.33f)
                curveTo(300.57f, 286f, 298.54f, 265.66f, 298.54f, 265.46f)
                lineTo(297.43f, 50.35f)
                lineTo(288.44f, 46.93f)
                verticalLineTo(43.61f)
                lineTo(279.39f, 40.17f)
                verticalLineTo(21.69f)
                lineTo(279.99f, 21.97f)
                curveTo(279.99f, 21.97f, 290.2f, 26.69f, 297.34f, 30.63f)
                lineTo(297.22f, 9.42f)
                curveTo(297.27f, 9.13f, 301.29f, -14.85f, 300.8f, -37.92f)
                curveTo(300.27f, -62.79f, 298.77f, -99.15f, 297.22f, -114.49f)
                curveTo(295.61f, -130.76f, 288.42f, -153.19f, 276.52f, -163.91f)
                curveTo(276.36f, -164.14f, 266.91f, -178.15f, 257.12f, -183.2f)
                curveTo(236.81f, -193.65f, 203.22f, -199.18f, 160f, -199.18f)
                curveTo(116.78f, -199.18f, 83.19f, -193.65f, 62.86f, -183.2f)
                curveTo(53.09f, -178.18f, 43.64f, -164.14f, 43.52f, -164.01f)
                curveTo(31.56f, -153.21f, 24.37f, -130.79f, 22.75f, -114.51f)
                curveTo(21.23f, -99.17f, 19.71f, -62.84f, 19.17f, -37.94f)
                curveTo(18.69f, -14.88f, 22.71f, 9.1f, 22.75f, 9.33f)
                lineTo(22.66f, 30.61f)
                curveTo(29.8f, 26.66f, 39.85f, 22.01f, 39.97f, 21.97f)
                lineTo(40.57f, 21.69f)
                verticalLineTo(40.17f)
                lineTo(31.51f, 43.61f)
                verticalLineTo(46.93f)
                lineTo(22.57f, 50.32f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // The right twin of the piece that reached the left edge: 320 − 40.59 = 279.41 matches
        // exactly, and its curve ends on the right viewport edge at x = 320, so anything drawn
        // further right would be clipped.
        addPath(
            pathData = PathData {
                moveTo(279.41f, 40.17f)
                verticalLineTo(21.69f)
                lineTo(280.01f, 21.96f)
                curveTo(280.17f, 22.03f, 296.07f, 29.37f, 302.12f, 33.5f)
                curveTo(303.23f, 34.25f, 304.38f, 35.01f, 305.56f, 35.77f)
                curveTo(310.97f, 39.3f, 316.56f, 42.94f, 318.13f, 47f)
                // Both last points sit on x = 320, so the curve meets the right edge running
                // straight down, mirroring the start of its left twin at x = 0.
                curveTo(319.98f, 51.81f, 320f, 58.03f, 320f, 58.28f)
                verticalLineTo(58.87f)
                lineTo(288.51f, 46.91f)
                verticalLineTo(43.58f)
                lineTo(279.46f, 40.14f)
                lineTo(279.41f, 40.17f)
                close()
                moveTo(280.24f, 23f)
                verticalLineTo(39.59f)
                lineTo(289.3f, 43.03f)
                verticalLineTo(46.36f)
                lineTo(319.1f, 57.68f)
                curveTo(319.05f, 55.99f, 318.75f, 51.13f, 317.3f, 47.3f)
                curveTo(315.84f, 43.49f, 310.37f, 39.92f, 305.05f, 36.45f)
                curveTo(303.88f, 35.67f, 302.7f, 34.92f, 301.61f, 34.16f)
                curveTo(296.27f, 30.54f, 283.18f, 24.35f, 280.22f, 22.97f)
                lineTo(280.24f, 23f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // The right twin of the left shape that reached up to y −19.25: 320 − 65.72 = 254.28
        // against the 254.32 here, and 320 − 46.39 = 273.61 against 273.66. As with its twin, the
        // part above y = 0 is clipped.
        addPath(
            pathData = PathData {
                moveTo(254.32f, 85.56f)
                lineTo(254.37f, 85.31f)
                lineTo(273.66f, -19.23f)
                lineTo(274.19f, -18.89f)
                curveTo(276.02f, -17.7f, 277.54f, -16.32f, 278.81f, -14.69f)
                lineTo(278.88f, -14.58f)
                lineTo(283.57f, -2.2f)
                curveTo(284.4f, 3.37f, 284.91f, 12.11f, 285.09f, 24.6f)
                verticalLineTo(25.27f)
                lineTo(284.49f, 24.97f)
                curveTo(282.6f, 24.05f, 281.07f, 23.34f, 280.29f, 22.97f)
                verticalLineTo(39.57f)
                lineTo(285.19f, 41.43f)
                verticalLineTo(43.54f)
                lineTo(281.49f, 45.78f)
                lineTo(281.38f, 58.6f)
                horizontalLineTo(272.99f)
                lineTo(261.79f, 108.55f)
                verticalLineTo(104.7f)
                curveTo(261.83f, 98.01f, 261.85f, 91.04f, 254.58f, 85.7f)
                lineTo(254.37f, 85.54f)
                lineTo(254.32f, 85.56f)
                close()
                moveTo(274.24f, -17.83f)
                lineTo(255.22f, 85.22f)
                curveTo(261.3f, 89.78f, 262.39f, 95.58f, 262.55f, 101.1f)
                lineTo(272.27f, 57.8f)
                horizontalLineTo(280.5f)
                lineTo(280.61f, 45.33f)
                lineTo(284.29f, 43.08f)
                verticalLineTo(42f)
                lineTo(279.39f, 40.14f)
                verticalLineTo(21.67f)
                lineTo(279.99f, 21.94f)
                curveTo(279.99f, 21.94f, 281.7f, 22.72f, 284.19f, 23.94f)
                curveTo(283.98f, 11.83f, 283.5f, 3.35f, 282.71f, -1.99f)
                lineTo(278.07f, -14.23f)
                curveTo(276.99f, -15.61f, 275.74f, -16.78f, 274.24f, -17.83f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // An arch band centred near x = 160: its outer edge rises from the left legs up through
        // (159.98, −37.27) and back down the right legs to about y 305, and its inner edge runs
        // through (159.96, 68.66). The part above y = 0 is clipped, so the arch shows only between
        // y 0 and about 68.7 at the middle, plus the two legs.
        addPath(
            pathData = PathData {
                moveTo(34.86f, 41.43f)
                lineTo(39.71f, 39.57f)
                verticalLineTo(22.97f)
                curveTo(38.93f, 23.34f, 37.42f, 24.05f, 35.53f, 24.95f)
                lineTo(34.93f, 25.24f)
                verticalLineTo(24.58f)
                curveTo(35.16f, 10.32f, 35.78f, 0.87f, 36.82f, -4.31f)
                curveTo(39.83f, -19.14f, 48.7f, -21.46f, 64.8f, -25.65f)
                curveTo(67.11f, -26.25f, 69.56f, -26.89f, 72.17f, -27.62f)
                curveTo(92.38f, -33.22f, 138.65f, -37.27f, 159.98f, -37.27f)
                curveTo(181.3f, -37.27f, 227.57f, -33.22f, 247.79f, -27.62f)
                curveTo(250.4f, -26.91f, 252.85f, -26.27f, 255.15f, -25.65f)
                curveTo(271.26f, -21.46f, 280.15f, -19.14f, 283.13f, -4.31f)
                curveTo(284.17f, 0.87f, 284.79f, 10.32f, 285f, 24.58f)
                verticalLineTo(25.24f)
                lineTo(284.4f, 24.95f)
                curveTo(282.51f, 24.03f, 280.98f, 23.32f, 280.2f, 22.95f)
                verticalLineTo(39.55f)
                lineTo(285.1f, 41.41f)
                verticalLineTo(43.52f)
                lineTo(281.4f, 45.76f)
                curveTo(281.31f, 54.22f, 279.16f, 277.95f, 278.65f, 286.14f)
                curveTo(278.58f, 287.35f, 278.51f, 288.61f, 278.46f, 289.87f)
                curveTo(278.19f, 295.74f, 277.89f, 301.79f, 276.52f, 304.39f)
                lineTo(276.2f, 304.98f)
                lineTo(275.81f, 304.43f)
                curveTo(272.25f, 299.32f, 263.75f, 286.62f, 261.9f, 278.66f)
                // The inner side of the right leg climbs from y 278.66 to 197.69 almost straight
                // up near x 261, then continues up to y 104.98 before the inner arch.
                curveTo(260.21f, 271.39f, 260.98f, 225.27f, 261.44f, 197.69f)
                curveTo(261.58f, 189.28f, 261.69f, 182.65f, 261.69f, 179.51f)
                verticalLineTo(104.98f)
                // From (261.74, 104.98) the inner arch curves to (243.77, 80.63) and then across
                // to the middle at (159.96, 68.66), with a matching curve on the left.
                curveTo(261.74f, 95.3f, 261.79f, 86.18f, 243.77f, 80.63f)
                curveTo(224.04f, 74.58f, 201.31f, 68.66f, 159.96f, 68.66f)
                curveTo(118.6f, 68.66f, 95.87f, 74.58f, 76.14f, 80.63f)
                curveTo(58.12f, 86.16f, 58.17f, 95.28f, 58.22f, 104.98f)
                verticalLineTo(106.38f)
                verticalLineTo(179.49f)
                curveTo(58.22f, 182.63f, 58.33f, 189.28f, 58.47f, 197.67f)
                curveTo(58.93f, 225.22f, 59.69f, 271.37f, 58.01f, 278.64f)
                curveTo(56.18f, 286.6f, 47.68f, 299.32f, 44.1f, 304.41f)
                lineTo(43.71f, 304.96f)
                lineTo(43.39f, 304.36f)
                curveTo(42.02f, 301.79f, 41.72f, 295.74f, 41.44f, 289.87f)
                curveTo(41.38f, 288.59f, 41.33f, 287.33f, 41.24f, 286.09f)
                curveTo(40.75f, 277.88f, 38.58f, 54.15f, 38.51f, 45.72f)
                lineTo(34.84f, 43.47f)
                verticalLineTo(41.36f)
                lineTo(34.86f, 41.43f)
                close()
                // The second contour starts at the top of the left leg, (40.57, 21.69), and sits
                // 0.75 units inside the arch's inner edge at the middle, 67.91 against 68.66.
                moveTo(40.57f, 21.69f)
                verticalLineTo(40.17f)
                lineTo(35.72f, 42.03f)
                verticalLineTo(43.1f)
                lineTo(39.39f, 45.35f)
                verticalLineTo(45.58f)
                curveTo(39.41f, 47.89f, 41.63f, 277.86f, 42.14f, 286.16f)
                curveTo(42.21f, 287.37f, 42.28f, 288.66f, 42.35f, 289.94f)
                curveTo(42.6f, 295.24f, 42.88f, 300.72f, 43.92f, 303.42f)
                curveTo(47.66f, 298.01f, 55.54f, 286.07f, 57.27f, 278.55f)
                curveTo(58.93f, 271.39f, 58.17f, 225.32f, 57.71f, 197.78f)
                curveTo(57.57f, 189.37f, 57.45f, 182.72f, 57.45f, 179.58f)
                verticalLineTo(105.05f)
                curveTo(57.45f, 95.51f, 57.36f, 85.63f, 75.98f, 79.92f)
                curveTo(95.78f, 73.85f, 118.58f, 67.91f, 160.05f, 67.91f)
                curveTo(201.51f, 67.91f, 224.32f, 73.85f, 244.11f, 79.92f)
                curveTo(262.73f, 85.63f, 262.64f, 95.51f, 262.64f, 105.05f)
                verticalLineTo(106.45f)
                verticalLineTo(179.55f)
                curveTo(262.64f, 182.7f, 262.52f, 189.34f, 262.39f, 197.76f)
                curveTo(261.92f, 225.29f, 261.16f, 271.35f, 262.83f, 278.52f)
                curveTo(264.56f, 286.04f, 272.43f, 297.99f, 276.18f, 303.4f)
                curveTo(277.22f, 300.67f, 277.47f, 295.19f, 277.75f, 289.87f)
                curveTo(277.82f, 288.59f, 277.86f, 287.33f, 277.93f, 286.11f)
                curveTo(278.42f, 277.81f, 280.66f, 47.87f, 280.68f, 45.53f)
                verticalLineTo(45.3f)
                lineTo(284.36f, 43.06f)
                verticalLineTo(41.98f)
                lineTo(279.46f, 40.12f)
                verticalLineTo(21.64f)
                lineTo(280.06f, 21.92f)
                curveTo(280.06f, 21.92f, 281.77f, 22.7f, 284.26f, 23.91f)
                curveTo(284.03f, 10.09f, 283.43f, 0.9f, 282.42f, -4.17f)
                curveTo(279.53f, -18.5f, 270.84f, -20.77f, 255.04f, -24.87f)
                curveTo(252.73f, -25.47f, 250.26f, -26.11f, 247.65f, -26.84f)
                curveTo(227.48f, -32.41f, 181.32f, -36.45f, 160.05f, -36.45f)
                curveTo(138.77f, -36.45f, 92.61f, -32.41f, 72.45f, -26.84f)
                curveTo(69.84f, -26.11f, 67.36f, -25.47f, 65.05f, -24.87f)
                curveTo(49.28f, -20.77f, 40.57f, -18.5f, 37.68f, -4.15f)
                curveTo(36.66f, 0.9f, 36.06f, 10.07f, 35.83f, 23.91f)
                curveTo(38.3f, 22.72f, 39.99f, 21.94f, 39.99f, 21.94f)
                lineTo(40.59f, 21.67f)
                lineTo(40.57f, 21.69f)
                close()
            },
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color(4285229931)),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
        )
        // This closes the group that addGroup opened, so a path added after this line would no
        // longer be clipped by the 320 by 480 rectangle. The build call after it turns the builder
        // into the ImageVector that lazy stores.
        clearGroup()
    }.build()
}
