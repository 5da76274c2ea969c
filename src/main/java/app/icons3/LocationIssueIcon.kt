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

val Util.LocationIssue: d_2
    get() = _locationIssue.value

private val _locationIssue: l_2<d_2> = m_2.b {
    d_2.a_2("LocationIssue", h_2(32.0f),
        h_2(33.0f), 32.0f, 33.0f).apply {
        // Rounded square clip
        a("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, f_2().apply {
            // Same rounded square as LocationGranted: corner radius 4, y from 0.5 to 32.5 within
            // the height of 33.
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
        // Badge: filled circle with an exclamation mark
        d(f_2().apply {
            // The BluetoothIssue badge with every y raised by 0.5 (e.g. 14.0 → 14.5, 9.766 →
            // 10.266); keep both in step if the mark changes.
            j(7.0f, 14.5f)
            c(10.866f, 14.5f, 14.0f, 11.366f, 14.0f, 7.5f)
            c(14.0f, 3.634f, 10.866f, 0.5f, 7.0f, 0.5f)
            c(3.134f, 0.5f, 0.0f, 3.134f, 0.0f, 7.5f)
            c(0.0f, 11.366f, 3.134f, 14.5f, 7.0f, 14.5f)
            b()
            j(6.395f, 10.266f)
            c(6.227f, 10.443f, 6.143f, 10.656f, 6.143f, 10.904f)
            c(6.143f, 11.028f, 6.166f, 11.144f, 6.213f, 11.252f)
            c(6.259f, 11.36f, 6.322f, 11.453f, 6.4f, 11.53f)
            c(6.479f, 11.608f, 6.57f, 11.67f, 6.673f, 11.716f)
            c(6.777f, 11.762f, 6.886f, 11.786f, 7.0f, 11.786f)
            c(7.236f, 11.786f, 7.438f, 11.697f, 7.606f, 11.519f)
            c(7.773f, 11.341f, 7.857f, 11.128f, 7.857f, 10.881f)
            c(7.857f, 10.633f, 7.772f, 10.424f, 7.6f, 10.254f)
            c(7.429f, 10.084f, 7.229f, 9.999f, 7.0f, 9.999f)
            c(6.765f, 9.999f, 6.563f, 10.088f, 6.395f, 10.266f)
            b()
            // Bar from y 3.5 to 9.14, 1.286 wide, ending about 0.86 above the dot's top at 9.999.
            j(6.357f, 9.14f)
            f(7.643f)
            n(3.5f)
            f(6.357f)
            n(9.14f)
            b()
        }.e(), i0_2.a.a(), "", u0_2(G_2.b.a()), 1.0f, null, 1.0f, 0.0f, o_2.b(), o_2.c(), 4.0f)
        g()

        // Clips the following strokes away from the badge
        a("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, f_2().apply {
            // Radius-9 arc around the badge centre (7, 7.5), 2 units wider than the badge;
            // identical to LocationGranted's clip.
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
            // Pin and ring as in LocationDefault; the left edge at (10, 13.5) lies √45 ≈ 6.7 from
            // (7, 7.5), inside radius 9, so that stretch is cut away.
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
