package app.icons3

import Q1.h_2
import Vf.l_2
import Vf.m_2
import e1.G_2
import e1.i0_2
import e1.u0_2
import i1.d_2
import i1.f_2
import i1.o_2

val Util.LocationGranted: d_2
    get() = _locationGranted.value

private val _locationGranted: l_2<d_2> = m_2.b {
    d_2.a_2(
        "LocationGranted", h_2(32.0f),
        h_2(33.0f), 32.0f, 33.0f
    ).apply {
        // Rounded square clip
        a("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, f_2().apply {
            // Corner radius 4; y runs 0.5 to 32.5, so the 32-unit square sits centred in the
            // height of 33 given above.
            j(0.0f, 4.5f)
            c(0.0f, 2.291f, 1.791f, 0.5f, 4.0f, 0.5f)
            f(28.0f)
            c(30.209f, 0.5f, 32.0f, 2.291f, 32.0f, 4.5f)
            n(28.5f)
            c(32.0f, 30.709f, 30.209f, 32.5f, 28.0f, 32.5f)
            f(4.0f)
            c(1.791f, 32.5f, 0.0f, 30.709f, 0.0f, 28.5f)
            n(4.5f)
            b()
        }.e())
        // Badge: filled circle with a check mark
        d(f_2().apply {
            // Same radius-7 circle as the BluetoothIssue badge, moved down 0.5 to centre (7, 7.5)
            // so it lies inside the clip above.
            j(14.0f, 7.5f)
            c(14.0f, 11.366f, 10.866f, 14.5f, 7.0f, 14.5f)
            c(3.134f, 14.5f, 0.0f, 11.366f, 0.0f, 7.5f)
            c(0.0f, 3.634f, 3.134f, 0.5f, 7.0f, 0.5f)
            c(10.866f, 0.5f, 14.0f, 3.634f, 14.0f, 7.5f)
            b()
            // Check mark as one closed outline of six points; the long arm runs from (6.111,
            // 10.611) up to (11.444, 5.278).
            j(10.556f, 4.389f)
            h(11.444f, 5.278f)
            h(6.111f, 10.611f)
            h(3.444f, 7.944f)
            h(4.333f, 7.055f)
            h(6.111f, 8.833f)
            h(10.556f, 4.389f)
            b()
        }.e(), i0_2.a.a(), "", u0_2(G_2.b.a()), 1.0f, null, 1.0f, 0.0f, o_2.b(), o_2.c(), 4.0f)
        g()

        // Clips the following strokes away from the badge
        a("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, f_2().apply {
            // Radius-9 arc around (7, 7.5); every y is the BluetoothIssue clip plus 0.5, e.g. 16 →
            // 16.5 and 15.488 → 15.988.
            j(7.0f, 16.5f)
            c(11.971f, 16.5f, 16.0f, 12.471f, 16.0f, 7.5f)
            c(16.0f, 6.448f, 15.819f, 5.438f, 15.488f, 4.5f)
            f(28.0f)
            n(28.5f)
            f(4.0f)
            n(15.988f)
            c(4.938f, 16.319f, 5.948f, 16.5f, 7.0f, 16.5f)
            b()
        }.e())
        d(f_2().apply {
            // The head's left edge at (10, 13.5) lies √45 ≈ 6.7 from the badge centre, inside
            // radius 9, so that stretch is cut.
            j(22.0f, 13.5f)
            c(22.0f, 17.5f, 16.0f, 25.0f, 16.0f, 25.0f)
            c(16.0f, 25.0f, 10.0f, 17.5f, 10.0f, 13.5f)
            c(10.0f, 10.186f, 12.686f, 7.5f, 16.0f, 7.5f)
            c(19.314f, 7.5f, 22.0f, 10.186f, 22.0f, 13.5f)
            b()
        }.e(), o_2.a(), "", null, 1.0f, u0_2(G_2.b.a()), 1.0f, 1.5f, o_2.b(), o_2.c(), 4.0f)
        d(f_2().apply {
            j(14.0f, 13.5f)
            c(14.0f, 14.605f, 14.895f, 15.5f, 16.0f, 15.5f)
            c(17.105f, 15.5f, 18.0f, 14.605f, 18.0f, 13.5f)
            c(18.0f, 12.395f, 17.105f, 11.5f, 16.0f, 11.5f)
            c(14.895f, 11.5f, 14.0f, 12.395f, 14.0f, 13.5f)
            b()
        }.e(), o_2.a(), "", null, 1.0f, u0_2(G_2.b.a()), 1.0f, 1.5f, o_2.b(), o_2.c(), 4.0f)
        g()
    }
        .f()
}
